package com.youth.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Stand-in for com.youth.banner.Transformer (youth5201314 Banner library), written from the app's
 * calls: page animations for Banner.setBannerAnimation.
 */
public class Transformer {

    /** The plain sliding of ViewPager. */
    public static final ViewPager.PageTransformer Default = new ViewPager.PageTransformer() {
        @Override
        public void transformPage(View page, float position) {
        }
    };
}
