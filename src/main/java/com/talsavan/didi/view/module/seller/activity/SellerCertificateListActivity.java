/*
 * Shows a seller's certificate list as two tabs, shown and hidden, over a ViewPager whose pages
 * come from the CertificateFactory singleton. applyLowProfile binds the views. initListener then
 * builds the tab strip, binds it to the pager and sets the adapter, so the views must be bound
 * before initListener runs. The public setters let other code change the right title, the hide
 * text, the select state and the hidden page's loaded flag. onDestroy empties the factory.
 */
package com.talsavan.didi.view.module.seller.activity;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talsavan.didi.R;
import com.talsavan.didi.factory.CertificateFactory;
import com.talsavan.didi.navigation.ActivityNavigator;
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
import com.talsavan.didi.view.module.mine.activity.LoginActivity2;
import com.talsavan.didi.view.module.seller.fragment.CertificateHideFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 卖家-商户管理-证照管理列表
 */
public class SellerCertificateListActivity extends BaseActivity {

    /**
     * Bound in applyLowProfile and null until it has run.
     */
    MagicIndicator magicIndicator;
    ViewPager viewPager;
    /**
     * These public views are bound in applyLowProfile and stay null before it. setHideText and
     * setSelectTextSelected use them directly, so calling those setters earlier throws a
     * NullPointerException.
     */
    public LinearLayout manageLayout;
    public Button addButton;
    public TextView hideText;
    public TextView deleteText;
    public TextView selectText;

    /**
     * Tab labels, filled in initListener; the navigator adapter reads its tab count and each label
     * from this list.
     */
    private List<String> titles = new ArrayList<>();
    private int selectedIndex = 0;

    /**
     * Opens the list only for a logged-in session and starts the login screen otherwise, so
     * callers need no check of their own.
     */
    public static void launch(Context context) {
        if (SessionManager.getInstance().isLoggedIn()) {
            ActivityNavigator.getInstance().launch(context, SellerCertificateListActivity.class, null);
        } else {
            LoginActivity2.start(context);
        }
    }

    public void setHideText(String str) {
        hideText.setText(str);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the factory once the activity is gone; getFragment and getCount below read this
        // same singleton.
        CertificateFactory.getInstance().removeAll();
    }

    @Override
    public View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.seller_manager_certificate, null);
    }

    @Override
    protected void applyLowProfile() {
        initStatusBar();
        initTitleFromActivity();
        // The right title starts as "管理"; setTitleText2 can replace it, and getRightTitleText
        // reads back whatever is shown.
        setRightTitle("管理");
        magicIndicator = findViewCached(R.id.magic_indicator_seller_manager_certificate);
        viewPager = findViewCached(R.id.view_pager_seller_manager_certificate);
        manageLayout = findViewCached(R.id.ll_certificate_manage);
        addButton = findViewCached(R.id.bt_add_more_certificate);
        hideText = findViewCached(R.id.txt_certificate_hide);
        deleteText = findViewCached(R.id.txt_certificate_delete);
        selectText = findViewCached(R.id.txt_certificate_select);
    }

    public void setAddClickListener(View.OnClickListener listener) {
        // Looks the button up by id again instead of going through addButton; both refer to the
        // same view id.
        findViewCached(R.id.bt_add_more_certificate).setOnClickListener(listener);
    }

    public void setRootClickListener(View.OnClickListener listener) {
        setRightTitleClickListener2(listener);
    }

    public void setTitleText2(String text) {
        setRightTitle(text);
    }

    public String getRightTitleText() {
        return getTitleBar().getRightTitle().getText().toString();
    }

    public void setSelectTextSelected(boolean selectTextSelected) {
        selectText.setSelected(selectTextSelected);
    }

    /**
     * Takes page 1 from the factory and casts it to CertificateHideFragment, which matches the
     * second tab "已隐藏". If the factory's order changes, this cast throws a ClassCastException.
     */
    public void setHideFragmentState(boolean loaded) {
        ((CertificateHideFragment) CertificateFactory.getInstance().getFragment(1)).setDataLoaded(loaded);
    }

    /**
     * 初始化顶部指示器和页面
     */
    @Override
    protected void initListener() {
        // Tab order matters: index 0 is the shown list and index 1 the hidden list. The tab count
        // comes from this list, but the page count comes from the factory, so the two must agree
        // position by position.
        titles.add("已显示");
        titles.add("已隐藏");
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the tabs across the full width; since every title has the same
        // weight of 2.5, they split that width equally.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(R.color.color_minister);
                colorTransitionPagerTitleView.setTextSize(14);
                colorTransitionPagerTitleView.setSelectedColor(Color.parseColor("#FF6821"));
                colorTransitionPagerTitleView.setText(titles.get(index));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a tab moves the pager, and the indicator then follows through
                        // the binding set up below.
                        viewPager.setCurrentItem(index);

                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public float getTitleWeight(Context context, int index) {
                return 2.5f;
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
        });
        magicIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        // Draws a divider only between tabs, inset 15dp at each end.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(UIUtil.dip2px(this, 15));
        titleContainer.setDividerDrawable(getResources().getDrawable(R.drawable.simple_splitter));
        // Forwards pager scrolling and selection to the indicator; tab clicks go the other way
        // through the click listener above.
        ViewPagerHelper.bind(magicIndicator, viewPager);
        // Setting the offscreen limit to the page count keeps every page's fragment alive while
        // switching tabs.
        viewPager.setOffscreenPageLimit(CertificateFactory.getInstance().getCount());
        viewPager.setAdapter(new CertificateFragmentAdapter(getSupportFragmentManager()));
    }

    @Override
    protected void initData() {

    }

    @Override
    public void requestData() {

    }

    /**
     * Serves pages straight from the factory. FragmentPagerAdapter keeps the fragments it has
     * created in the FragmentManager, so getItem is asked only for a position that has no fragment
     * there yet.
     */
    private class CertificateFragmentAdapter extends FragmentPagerAdapter {
        public CertificateFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return CertificateFactory.getInstance().getFragment(position);
        }

        @Override
        public int getCount() {
            return CertificateFactory.getInstance().getCount();
        }
    }

}
