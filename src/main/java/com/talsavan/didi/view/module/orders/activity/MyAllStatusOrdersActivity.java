/*
 * Shows the user's orders as swipeable tabs, with a ViewPager whose pages come from the shared
 * OrdersFragmentFactory singleton and a MagicIndicator tab strip above it built from five status
 * titles. applyLowProfile looks up both views and attaches the pager adapter. initListener then
 * builds the tab strip, binds it to the pager and jumps to the tab passed to open, so it relies on
 * the views applyLowProfile assigned. On destroy the factory is cleared.
 */
package com.talsavan.didi.view.module.orders.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;

import com.talsavan.didi.R;
import com.talsavan.didi.navigation.ActivityNavigator;
import com.talsavan.didi.factory.OrdersFragmentFactory;
import com.talsavan.didi.util.BundleBuilder;
import com.talsavan.didi.view.base.BaseActivity;
import com.talsavan.didi.view.magicindicator.MagicIndicator;
import com.talsavan.didi.view.magicindicator.ViewPagerHelper;
import com.talsavan.didi.view.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.talsavan.didi.view.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.talsavan.didi.view.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.talsavan.didi.view.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.talsavan.didi.view.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.talsavan.didi.view.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单列表(全部、待付款、待使用、待评价、退款/售后)
 */
public class MyAllStatusOrdersActivity extends BaseActivity {

    MagicIndicator magicIndicator;
    ViewPager viewPager;

    /**
     * Launches the screen with the tab index to show first; the index travels under "position" and
     * is read back at the end of initListener, so 0 opens the first tab.
     */
    public static void open(Context context, int position) {
        Bundle bundle = BundleBuilder.create().putInt("position", position).build();
        ActivityNavigator.getInstance().launch(context, MyAllStatusOrdersActivity.class, bundle);
    }

    @Override
    public void requestData() {

    }

    @Override
    public View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.activity_my_all_orders, null);
    }

    @Override
    protected void applyLowProfile() {
        initTitleFromActivity();
        initStatusBar();

        magicIndicator = findViewCached(R.id.magic_indicator_all_orders);
        viewPager = findViewCached(R.id.view_pager_all_orders);

        // The adapter asks the factory for both the page count and each fragment, so the pages
        // shown are whatever the factory serves, independent of the titles list.
        viewPager.setAdapter(new OrdersPagerAdapter(getSupportFragmentManager()));
    }

    @Override
    protected void onDestroy() {
        // The factory is a singleton that outlives this activity; clearing it here keeps what it
        // handed to this pager from carrying over to a later instance.
        super.onDestroy();
        OrdersFragmentFactory.getInstance().removeAll();
    }

    @Override
    protected void initListener() {
        // Tab labels in page order: tapping label i selects pager page i, so this order must match
        // the order of fragments the factory returns.
        titles.add("全部");
        titles.add("待付款");
        titles.add("待使用");
        titles.add("待评价");
        titles.add("退款/售后");


        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int i) {
                ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                // i indexes titles directly, so getCount bounds the valid range.
                simplePagerTitleView.setText(titles.get(i));
                simplePagerTitleView.setPadding(30, 0, 30, 0);
                // Unselected titles use translucent white and the selected one full white;
                // ColorTransitionPagerTitleView blends between the two while swiping.
                simplePagerTitleView.setNormalColor(Color.parseColor("#88ffffff"));
                simplePagerTitleView.setSelectedColor(Color.WHITE);
                simplePagerTitleView.setTextSize(14);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // i is final so each listener keeps the index of its own tab.
                        viewPager.setCurrentItem(i);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                indicator.setColors(Color.WHITE);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Allowing as many off-screen pages as the factory has keeps every page alive once created
        // instead of destroying it when the user swipes away.
        viewPager.setOffscreenPageLimit(OrdersFragmentFactory.getInstance().getCount());
        // Links strip and pager so paging moves the indicator.
        ViewPagerHelper.bind(magicIndicator, viewPager);

        // Bundle.getInt returns 0 when "position" is absent, so a bundle without the key opens the
        // first tab.
        if (getLaunchBundle() != null) {
            int position = getLaunchBundle().getInt("position");
            viewPager.setCurrentItem(position);
        }
    }

    /**
     * Filled once in initListener and read by the navigator adapter.
     */
    private List<String> titles = new ArrayList<>();

    private class OrdersPagerAdapter extends FragmentPagerAdapter {

        public OrdersPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls getItem only when it has no fragment for that position
            // yet; afterwards it reuses the one its FragmentManager holds.
            return OrdersFragmentFactory.getInstance().getFragment(position);
        }

        @Override
        public int getCount() {
            return OrdersFragmentFactory.getInstance().getCount();
        }
    }

    @Override
    protected void initData() {

    }
}
