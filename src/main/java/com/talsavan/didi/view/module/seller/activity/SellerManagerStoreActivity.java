/*
 * Hosts the seller's store management pages as swipeable tabs under a line-indicator tab strip.
 * Four fixed titles feed the strip, while the pages and their count come from the
 * SellerInfoFactory singleton, and ViewPagerHelper keeps the strip and pager in step. The launch
 * bundle's "position" picks the page shown first, and the factory's removeAll runs when the
 * activity is destroyed. start opens the screen only when the session has a shop.
 */
package com.talsavan.didi.view.module.seller.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import com.talsavan.didi.R;
import com.talsavan.didi.navigation.ActivityNavigator;
import com.talsavan.didi.factory.SellerInfoFactory;
import com.talsavan.didi.util.BundleBuilder;
import com.talsavan.didi.view.SessionManager;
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

/**
 * desc:商家店铺管理界面
 */
public class SellerManagerStoreActivity extends BaseActivity {

    MagicIndicator magicIndicator;
    ViewPager viewPager;

    private List<String> tabTitles = new ArrayList<>();

    @Override
    public View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.seller_manage_store, null);
    }

    @Override
    protected void applyLowProfile() {
        initTitleFromActivity();
        initStatusBar();
        magicIndicator = findViewCached(R.id.magic_indicator_seller_manager_store);
        viewPager = findViewCached(R.id.view_pager_seller_manager_store);
    }

    @Override
    protected void initListener() {
        // Titles are added in tab order because getTitleView looks each one up by its index.
        tabTitles.add("商铺信息");
        tabTitles.add("环境图片");
        tabTitles.add("服务价格");
        tabTitles.add("管理群聊");
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode, with the same 2.5 weight returned for every title, spreads the tabs evenly
        // across the strip.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitles == null ? 0 : tabTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(context.getResources().getColor(R.color.color_minister));
                colorTransitionPagerTitleView.setTextSize(16f);
                colorTransitionPagerTitleView.setSelectedColor(Color.parseColor("#FF6821"));
                colorTransitionPagerTitleView.setText(tabTitles.get(index));
                // Tapping a title moves the pager to that tab's index, and the bound indicator
                // follows.
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(1.6f));
                indicator.setYOffset(UIUtil.dip2px(context, 1));
                indicator.setLineHeight(UIUtil.dip2px(context, 1));
                indicator.setColors(Color.parseColor("#f57c00"));
                return indicator;
            }

            @Override
            public float getTitleWeight(Context context, int index) {
                return 2.5f;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        // Dividers are drawn only between titles, inset by 15dp.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(UIUtil.dip2px(this, 15));
        titleContainer.setDividerDrawable(getResources().getDrawable(R.drawable.simple_splitter));
        // Links the indicator to the pager so scrolling and page changes move the tab highlight.
        ViewPagerHelper.bind(magicIndicator, viewPager);

        viewPager.setAdapter(new StorePagerAdapter(getSupportFragmentManager()));
        // A missing "position" key gives 0 from getInt, so the first tab is the default.
        viewPager.setCurrentItem(getLaunchBundle().getInt("position"));
        // Setting the offscreen limit to the page count keeps every page's fragment alive while
        // swiping.
        viewPager.setOffscreenPageLimit(SellerInfoFactory.getInstance().getCount());
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after the base teardown to clear the shared factory that served this screen's
        // pages.
        SellerInfoFactory.getInstance().removeAll();
    }

    @Override
    public void requestData() {

    }

    /**
     * Both the page fragments and their count are delegated to the factory singleton, so it
     * decides what each tab shows.
     */
    private class StorePagerAdapter extends FragmentPagerAdapter {

        public StorePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return SellerInfoFactory.getInstance().getFragment(position);
        }

        @Override
        public int getCount() {
            return SellerInfoFactory.getInstance().getCount();
        }
    }

    public static void start(Context context, int position) {
        // Without a shop this call does nothing, and no screen is opened.
        if (SessionManager.getInstance().hasShop()) {
            Bundle bundle = BundleBuilder.create()
                    .putInt("position", position)
                    .build();
            ActivityNavigator.getInstance().launch(context, SellerManagerStoreActivity.class, bundle);
        }
    }
}
