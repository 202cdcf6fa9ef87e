package com.youth.banner.listener;

/**
 * Replacement for the banner library (not served): told which image of the banner was tapped.
 */
public interface OnBannerListener {

    void OnBannerClick(int position);
}
