package com.juize.tools.utils;

import android.view.View;

/**
 * Replacement for the com.juize.tools visibility helper (the tools library is not served).
 */
public class VisibleUtil {

    public static void visible(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void invisible(View view) {
        view.setVisibility(View.INVISIBLE);
    }

    public static void gone(View view) {
        view.setVisibility(View.GONE);
    }
}
