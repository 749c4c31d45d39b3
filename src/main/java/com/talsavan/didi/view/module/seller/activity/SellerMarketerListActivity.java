/*
 * Shows a two-tab pager of department fragments under a tab strip, plus a bottom management bar
 * that other code drives through the public setters. launch opens the screen only for a logged-in
 * session and opens the login screen otherwise. applyLowProfile stores the views in fields, and
 * initListener builds the tab strip and binds it to the ViewPager. The setters read those fields,
 * so they need applyLowProfile to have run first. The DepartmentFactory singleton supplies both
 * the page fragments and the page count, and onDestroy clears it.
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
import com.talsavan.didi.factory.DepartmentFactory;
import com.talsavan.didi.navigation.ActivityNavigator;
import com.talsavan.didi.view.base.BaseActivity;
import com.talsavan.didi.view.SessionManager;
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
import com.talsavan.didi.view.module.seller.fragment.DepartMentHideFragment;

import java.util.ArrayList;
import java.util.List;

public class SellerMarketerListActivity extends BaseActivity {

    MagicIndicator mMagicIndicator;
    ViewPager mDepartmentViewPager;
    public LinearLayout departmentManageLayout;
    public Button addDepartmentButton;
    public TextView hideDepartmentText;
    public TextView deleteDepartmentText;
    public TextView selectDepartmentText;

    public static void launch(Context context){
        if (SessionManager.getInstance().isLoggedIn()) {
            ActivityNavigator.getInstance().launch(context, SellerMarketerListActivity.class, null);
        } else {
            LoginActivity2.start(context);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The pager adapter takes its fragments and page count from this shared singleton, so its
        // contents are cleared when this screen is destroyed.
        DepartmentFactory.getInstance().removeAll();
    }

    @Override
    public View createView(LayoutInflater inflater) {
        // The layout is inflated with no parent, and the base class decides where the returned
        // view is placed.
        return inflater.inflate(R.layout.activity_seller_department_list, null);
    }

    @Override
    protected void applyLowProfile() {
        initStatusBar();
        initTitleFromActivity();
        setRightTitle("管理");
        // The views are looked up once and kept in fields, which every public setter and query
        // below dereferences.
        mMagicIndicator = findViewCached(R.id.magic_indicator_seller_manager_department);
        mDepartmentViewPager = findViewCached(R.id.view_pager_seller_manager_department);

        departmentManageLayout = findViewCached(R.id.ll_department_manage);
        addDepartmentButton = findViewCached(R.id.bt_add_more_department);
        hideDepartmentText = findViewCached(R.id.txt_department_hide);
        deleteDepartmentText = findViewCached(R.id.txt_department_delete);
        selectDepartmentText = findViewCached(R.id.txt_department_select);

    }

    public void setAddClickListener(View.OnClickListener onClickListener) {
        findViewCached(R.id.bt_add_more_department).setOnClickListener(onClickListener);
    }

    public void setRightClickListener(View.OnClickListener onClickListener){
        setRightTitleClickListener2(onClickListener);
    }

    public void setHideText(String text) {
        hideDepartmentText.setText(text);
    }

    /**
     * Returns true only when the hide label exactly equals "显示"; any other label, including an
     * empty one, gives false.
     */
    public boolean isShowText(){
        if("显示".equals(hideDepartmentText.getText().toString())){
            return true;
        }else{
            return false;
        }
    }

    /**
     * Only VISIBLE counts, so INVISIBLE and GONE both return false.
     */
    public boolean isDepartmentManageVisible() {
        return departmentManageLayout.getVisibility() == View.VISIBLE;
    }

    /**
     * Expects one of the View visibility constants, passed straight to the management bar.
     */
    public void setDepartmentVisibility(int visibility){
        departmentManageLayout.setVisibility(visibility);
    }

    public void setAddButtonVisibility(int visibility){
        addDepartmentButton.setVisibility(visibility);
    }

    public void setSelectState(boolean state) {
        selectDepartmentText.setSelected(state);
    }

    public void setHideEnabled(boolean enabled) {
        hideDepartmentText.setEnabled(enabled);
    }

    public void setDeleteEnabled(boolean enabled) {
        deleteDepartmentText.setEnabled(enabled);
    }



    @Override
    protected void initListener() {

        // The titles are appended without clearing the list first, so each run of initListener
        // adds two more tabs.
        statusTitles.add("已显示");
        statusTitles.add("已隐藏");

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        CommonNavigatorAdapter adapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The null check keeps the navigator at zero tabs rather than throwing if the list
                // were absent.
                return statusTitles == null ? 0 : statusTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(context.getResources().getColor(R.color.color_minister));
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setSelectedColor(Color.parseColor("#FF6821"));
                simplePagerTitleView.setText(statusTitles.get(index));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A title click selects the pager page with the same index, so the title
                        // order must match the factory's fragment order.
                        mDepartmentViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(1.6f));
                // The underline's offset and thickness are converted from 1 dp into pixels for the
                // device's density.
                indicator.setYOffset(UIUtil.dip2px(context, 1.0));
                indicator.setLineHeight(UIUtil.dip2px(context, 1.0));
                indicator.setColors(Color.parseColor("#f57c00"));
                return indicator;
            }

            @Override
            public float getTitleWeight(Context context, int index) {
                // Every title returns the same weight, so no tab gets more room than another.
                return 2.5f;
            }
        };
        commonNavigator.setAdapter(adapter);
        mMagicIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        // Dividers are drawn only between titles, not at the ends, and are inset 15 dp.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(UIUtil.dip2px(this, 15.0));
        titleContainer.setDividerDrawable(getResources().getDrawable(R.drawable.simple_splitter));
        // Binding lets the indicator follow the pager's scrolling and page changes.
        ViewPagerHelper.bind(mMagicIndicator, mDepartmentViewPager);

        // The limit equals the factory's page count, so all pages stay alive. With 2 pages, both
        // fragments are kept when switching tabs.
        mDepartmentViewPager.setOffscreenPageLimit(DepartmentFactory.getInstance().getCount());
        mDepartmentViewPager.setAdapter(new DepartmentPagerAdapter(getSupportFragmentManager()));

    }
    /**
     * 将状态传给隐藏列表页
     */
    public void setHideFragmentState(boolean state) {
        // Takes the factory's fragment at position 1, the second tab. That fragment must be a
        // DepartMentHideFragment or the cast throws.
        DepartMentHideFragment fragment = (DepartMentHideFragment) DepartmentFactory.getInstance().getFragment(1);
        fragment.setLoaded(state);
    }

    public void setTitleText3(String text2){
        setRightTitle(text2);
    }

    public String getRightTitleText(){
       // Reads the right title's current text back from the title bar, such as the value last set
       // through setTitleText3.
       return getTitleBar().getRightTitle().getText().toString();
    }


    @Override
    protected void initData() {

    }

    @Override
    public void requestData() {

    }

    /**
     * The list is initialised when the activity is constructed, so it exists before initListener
     * fills it.
     */
    private List<String> statusTitles = new ArrayList<>();

    /**
     * Fragments and their count come from the factory, while the tab titles come from
     * statusTitles, so the two counts are kept apart.
     */
    private class DepartmentPagerAdapter extends FragmentPagerAdapter {

        public DepartmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return DepartmentFactory.getInstance().getFragment(position);
        }

        @Override
        public int getCount() {
            return DepartmentFactory.getInstance().getCount();
        }


    }

}
