/*
 * Shows the user's collected items as a two-tab pager: a MagicIndicator title strip above a
 * ViewPager whose pages come from the shared MineCollectFactory. launch stores a starting tab
 * index in the launch bundle. applyLowProfile looks up the indicator and pager views. initListener
 * builds the tab titles and navigator, binds the indicator to the pager, installs the fragment
 * adapter, and jumps to the requested tab. initListener uses indicator and pager, so it depends on
 * applyLowProfile having assigned them first. onDestroy calls removeAll on the factory after the
 * base teardown.
 */
package com.talsavan.didi.view.module.mine.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.talsavan.didi.R;
import com.talsavan.didi.factory.DiscoverBeautyFactory;
import com.talsavan.didi.factory.MineCollectFactory;
import com.talsavan.didi.navigation.ActivityNavigator;
import com.talsavan.didi.util.BundleBuilder;
import com.talsavan.didi.view.base.BaseActivity;
import com.talsavan.didi.view.magicindicator.MagicIndicator;
import com.talsavan.didi.view.magicindicator.ViewPagerHelper;
import com.talsavan.didi.view.magicindicator.buildins.UIUtil;
import com.talsavan.didi.view.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.talsavan.didi.view.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.talsavan.didi.view.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.talsavan.didi.view.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.talsavan.didi.view.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.talsavan.didi.view.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import java.util.ArrayList;
import java.util.List;

public class MyCollectShopAndCertificateActivity extends BaseActivity {


    /**
     * Tab labels, appended in initListener. Their count is what the navigator reports, and
     * position i in this list labels pager page i.
     */
    private List<String> titles = new ArrayList<>();

    /**
     * Both fields are null until applyLowProfile finds them through findViewCached.
     */
    MagicIndicator indicator;
    ViewPager pager;


    /**
     * The index is stored under "position", the same key initListener reads. For example,
     * launch(context, 1) opens the screen on the second tab.
     */
    public static void launch(Context context, int position) {
         Bundle bundle = BundleBuilder.create()
                   .putInt("position", position)
                   .build();
        ActivityNavigator.getInstance().launch(context, MyCollectShopAndCertificateActivity.class, bundle);
    }

    @Override
    public View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.my_collect_shop_certificate, null);
    }

    @Override
    protected void applyLowProfile() {
        initTitleFromActivity();
        initStatusBar();
        indicator = findViewCached(R.id.magic_indicator_beauty_list);
        pager = findViewCached(R.id.view_pager_beauty_list);
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

        // Two entries mean getCount returns 2 and two title views are built. Their order has to
        // match the factory's fragment order, because clicking title i selects page i.
        titles.add("店铺");
        titles.add("技师");
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // With adjust mode on, the titles share the strip width according to getTitleWeight. Both
        // titles report 2.5, so each one takes half.
        commonNavigator.setAdjustMode(true);

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The null check makes a missing list yield zero tabs instead of a
                // NullPointerException.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.color_minister));
                colorTransitionPagerTitleView.setTextSize(16);
                colorTransitionPagerTitleView.setSelectedColor(Color.parseColor("#B9A372"));
                colorTransitionPagerTitleView.setText(titles.get(index));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The click only changes the pager page. The indicator follows through the
                        // binding made with ViewPagerHelper below.
                        pager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(1.6f));
                // Both the offset and the line thickness are 1 dp, converted to pixels so they
                // look the same across screen densities.
                indicator.setYOffset(UIUtil.dip2px(context, 1.0));
                indicator.setLineHeight(UIUtil.dip2px(context, 1.0));
                // The line uses the same color as the selected title text, so the underline and
                // the active label match.
                indicator.setColors(Color.parseColor("#B9A372"));
                return indicator;
            }

            @Override
            public float getTitleWeight(Context context, int index) {
                return 2.5f;
            }


        });
        indicator.setNavigator(commonNavigator);
        // This binding forwards the pager's scroll and selection events to the indicator, so
        // swiping moves the highlight too.
        ViewPagerHelper.bind(indicator, pager);
        // The number of pages kept alive off screen is taken from DiscoverBeautyFactory's count,
        // not from the factory that supplies these pages.
        pager.setOffscreenPageLimit(DiscoverBeautyFactory.getInstance().getCount());
        pager.setAdapter(new CollectPagerAdapter(getSupportFragmentManager()));
        // Returning false leaves every touch to the pager's own handling, so swiping still works.
        // The action value read inside is discarded.
        pager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                event.getAction();
                return false;
            }
        });
        // Bundle.getInt returns 0 for a missing key, so a bundle without "position" opens on the
        // first tab.
        if (getLaunchBundle()!=null){
           int position = getLaunchBundle().getInt("position");
           pager.setCurrentItem(position);
        }
    }

    @Override
    public void requestData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MineCollectFactory.getInstance().removeAll();
    }

    /**
     * FragmentPagerAdapter asks getItem only for pages whose fragment is not already held by the
     * fragment manager. Both page creation and page count are delegated to MineCollectFactory.
     */
    private class CollectPagerAdapter extends FragmentPagerAdapter {


        public CollectPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            return  MineCollectFactory.getInstance().getFragment(i);
        }

        @Override
        public int getCount() {
            return MineCollectFactory.getInstance().getCount();
        }
    }
}
