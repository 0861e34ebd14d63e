package com.juize.tools.views.pulltorefresh.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Replacement for the com.juize.tools list holder (the tools library is not served).
 */
public class BaseRecyclerViewHolder extends RecyclerView.ViewHolder {
    public BaseRecyclerViewHolder(View itemView) {
        super(itemView);
    }
}
