package com.youth.banner.listener;

/**
 * Stand-in for com.youth.banner.listener.OnBannerListener (youth5201314 Banner library), written from
 * the app's calls: told which page was tapped.
 */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
