/*
 * Shows the order goods one row each, with name, count and price. setList swaps the list and
 * rebinds every row, and a null list gives no rows.
 */
package com.qualelin.client.kinclient.shop.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.juize.tools.views.pulltorefresh.adapter.BaseRecyclerViewHolder;
import com.qualelin.client.R;
import com.qualelin.client.kinclient.shop.data.OrderGoodsInfo;

import java.util.List;

// 确认订单的商品列表
public class ConfirmOrderRecyclerAdapter extends RecyclerView.Adapter {

    private List<OrderGoodsInfo> mList;

    public void setList(List<OrderGoodsInfo> list) {
        // Keeps the caller's list itself, so later changes to that list appear only after another
        // notify.
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, the item loses its root layout params, so full width and
        // wrapped height are set here instead.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_recycler_item_order_goods, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new GoodsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((GoodsViewHolder) holder).showView(mList.get(position));
    }

    @Override
    public int getItemCount() {
        // The list is null before the first setList, and that counts as empty.
        return mList == null ? 0 : mList.size();
    }

    // 商品
    class GoodsViewHolder extends BaseRecyclerViewHolder {

        private TextView tv_name;
        private TextView tv_count;
        private TextView tv_price;

        public GoodsViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_count = itemView.findViewById(R.id.tv_count);
            tv_price = itemView.findViewById(R.id.tv_price);
        }

        public void showView(OrderGoodsInfo info) {
            tv_name.setText(info.getName());
            // A count of 2 shows as "×2".
            tv_count.setText("×" + info.getCount());
            // Always two decimals: 45.5 shows as "¥45.50" and 12 as "¥12.00".
            tv_price.setText(String.format("¥%.2f", info.getPrice()));
        }
    }
}
