package com.youth.banner.listener;

/**
 * Replacement for the youth banner 1.x listener (not served): told the position of the page
 * that was tapped.
 */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
