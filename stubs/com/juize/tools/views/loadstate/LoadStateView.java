package com.juize.tools.views.loadstate;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Replacement for the com.juize.tools load-state view (the tools library is not served): it
 * shows loading until the page either shows its content, which hides it, or fails, which shows
 * a failed state for the user to tap.
 */
public class LoadStateView extends TextView {

    public LoadStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setText("加载中…");
    }

    public void showFailed() {
        setText("加载失败，点击重试");
        setVisibility(VISIBLE);
    }

    public void showContent() {
        setVisibility(GONE);
    }
}
