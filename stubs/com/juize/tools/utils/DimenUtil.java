package com.juize.tools.utils;

import android.content.Context;

/**
 * Replacement for the com.juize.tools dimension helper (the tools library is not served).
 */
public class DimenUtil {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
