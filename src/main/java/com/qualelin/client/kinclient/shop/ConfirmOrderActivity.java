/*
 * Lists the goods that the launching intent carries under EXTRA_GOODS and, on submit, returns that
 * same extra with RESULT_OK. ButterKnife binds the views and click handlers in onCreate and
 * releases them in onDestroy. reload reads the intent again on every call, so tapping the
 * failed-state view retries once the extra has been set. A missing or empty list hides the content
 * and shows the failed state.
 */
package com.qualelin.client.kinclient.shop;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.juize.tools.utils.VisibleUtil;
import com.juize.tools.views.loadstate.LoadStateView;
import com.qualelin.client.R;
import com.qualelin.client.kinclient.shop.adapter.ConfirmOrderRecyclerAdapter;
import com.qualelin.client.kinclient.shop.data.OrderGoodsInfo;

import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

// 确认订单：要买的商品由启动的Intent带来，提交时原样交回
public class ConfirmOrderActivity extends Activity {

    /**
     * Key for both the incoming goods and the returned result.
     */
    public static final String EXTRA_GOODS = "goods";

    @BindView(R.id.id_action_bar)
    View vActionBar;
    @BindView(R.id.tv_action_bar_title)
    TextView tvActionTitle;
    @BindView(R.id.layout_loading_status)
    LoadStateView mLoadStateView;
    @BindView(R.id.layout_ui_container)
    View mUiContainer;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private Unbinder mUnbinder;
    private ConfirmOrderRecyclerAdapter mAdapter = new ConfirmOrderRecyclerAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_order);
        // Binds the views before any field below is used; until this runs, the bound fields are
        // null.
        mUnbinder = ButterKnife.bind(this);
        tvActionTitle.setText("确认订单");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        reload();
    }

    @Override
    protected void onDestroy() {
        // Clears the bound fields and click handlers.
        mUnbinder.unbind();
        super.onDestroy();
    }

    @OnClick(R.id.layout_loading_status)
    void reload() {
        // Unchecked cast: the extra must hold a List of OrderGoodsInfo.
        List<OrderGoodsInfo> goods = (List<OrderGoodsInfo>) getIntent().getSerializableExtra(EXTRA_GOODS);
        if (goods == null || goods.isEmpty()) {
            VisibleUtil.gone(mUiContainer);
            mLoadStateView.showFailed();
            return;
        }
        mAdapter.setList(goods);
        VisibleUtil.visible(mUiContainer);
        mLoadStateView.showContent();
    }

    @OnClick(R.id.img_action_bar_back)
    void back() {
        finish();
    }

    @OnClick(R.id.btn_submit)
    void submit() {
        Intent data = new Intent();
        // Returns the extra as it stands now, read again from the intent rather than taken from
        // the adapter.
        data.putExtra(EXTRA_GOODS, getIntent().getSerializableExtra(EXTRA_GOODS));
        setResult(RESULT_OK, data);
        finish();
    }
}
