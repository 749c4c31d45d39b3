/*
 * Hosts two ranking tabs, "形象之星" and "服务之星", in a ViewPager linked to a MagicIndicator title bar.
 * The pages come from the DiscoverBeautyFactory singleton: position 0 is cast to
 * DiscBeautyFaceFragment and position 1 to DiscBeautyServiceFragment, so the factory's order must
 * match those casts. This host does not load data itself. It nudges the child pages: becoming
 * visible asks the face page to check its load gate, and a city change event resets the service
 * page's loading flag. When this host is destroyed it empties the factory.
 */
package com.talsavan.didi.view.module.discover.fragment;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import com.talsavan.data.event.Event;
import com.talsavan.didi.R;
import com.talsavan.didi.factory.DiscoverBeautyFactory;
import com.talsavan.didi.view.base.BaseFragment;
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class DiscBeautyListFragment extends BaseFragment {

    /**
     * Tab labels, filled in initViews; their count drives the indicator's title count.
     */
    private List<String> titles = new ArrayList<>();

    MagicIndicator magicIndicator;
    ViewPager viewPager;

    @Override
    public View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_disc_beauty_list, null);
    }

    /**
     * With showLoading false, only the service page's loading flag is reset; with true, the face
     * page re-checks its load gate and the service page runs its lazy load as well.
     */
    public void refreshFragments(boolean showLoading) {
        DiscBeautyFaceFragment faceFragment = (DiscBeautyFaceFragment) DiscoverBeautyFactory
                .getInstance()
                .getFragment(0);
        if (showLoading) {
            faceFragment.loadIfReady();
        }

        DiscBeautyServiceFragment serviceFragment = (DiscBeautyServiceFragment) DiscoverBeautyFactory
                .getInstance()
                .getFragment(1);
        // Runs whatever showLoading is, so the service page is never left marked as loading after
        // a refresh request.
        serviceFragment.setLoading(false);
        if (showLoading) {
            serviceFragment.lazyLoad();
        }
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    /**
     * Only "cityChange256" is handled here, and it calls refreshFragments(false); the face page
     * clears its own flag through its own subscription to the same event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(Event event) {
        switch (event.getCode()) {
            case "cityChange256":
                refreshFragments(false);
                Timber.tag("city");
                Timber.d("DiscBeautyListFragment  获取到了city的改变信息");
                break;
        }
    }

    /**
     * The base class is told first, then a newly visible host asks the face page to load if that
     * page's own flags allow it.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        DiscBeautyFaceFragment faceFragment = (DiscBeautyFaceFragment) DiscoverBeautyFactory
                .getInstance()
                .getFragment(0);
        if (isVisibleToUser) {
            faceFragment.loadIfReady();
        }
        Timber.tag("fragment");
        Timber.d(" DiscBeautyListFragment  isVisibleToUser " + isVisibleToUser + "   " + getClass().getSimpleName());
    }

    /**
     * Builds the title bar, divider styling and pager, then binds the indicator and pager so that
     * swipes and title taps stay in sync.
     */
    @Override
    protected void initViews() {
        magicIndicator = this.findViewCached(R.id.magic_indicator_beauty_list);
        viewPager = this.findViewCached(R.id.view_pager_beauty_list);
        titles.add("形象之星");
        titles.add("服务之星");

        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // Adjust mode spreads the titles across the bar's width; because both tabs return the same
        // weight of 2.5, they get equal widths.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(context.getResources().getColor(R.color.color_minister));
                colorTransitionPagerTitleView.setTextSize(14);
                colorTransitionPagerTitleView.setSelectedColor(Color.parseColor("#FF6821"));
                colorTransitionPagerTitleView.setText(titles.get(index));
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
        // The title container exists only after setNavigator, so the dividers are styled after
        // that call.
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(UIUtil.dip2px(getContext(), 15));
        titleContainer.setDividerDrawable(getResources().getDrawable(R.drawable.simple_splitter));
        ViewPagerHelper.bind(magicIndicator, viewPager);//与viewPage 联动

        // The limit equals the page count, so the ViewPager keeps every tab alive instead of
        // destroying off-screen ones.
        viewPager.setOffscreenPageLimit(DiscoverBeautyFactory.getInstance().getCount());
        viewPager.setAdapter(new TabPagerAdapter(getChildFragmentManager()));

        // Returning false leaves every touch event to the ViewPager, so swiping still works.
        viewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:

                        break;
                    case MotionEvent.ACTION_MOVE:

                        break;
                }

                return false;
            }
        });
    }

    @Override
    protected void initPresenter() {
        Timber.tag("fragment");
        Timber.d("DiscBeautyListFragment initPresenter");
    }

    /**
     * Left empty because the child pages each decide when to load.
     */
    @Override
    protected void loadIfReady() {

    }

    /**
     * Empties the factory after the base teardown, which drops the fragments it served for this
     * host.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        DiscoverBeautyFactory.getInstance().removeAll();
    }

    /**
     * Serves pages straight from the factory, so a page's position here is the same index that
     * refreshFragments and setUserVisibleHint cast.
     */
    private class TabPagerAdapter extends FragmentPagerAdapter {

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return DiscoverBeautyFactory.getInstance().getFragment(position);
        }

        @Override
        public int getCount() {
            return DiscoverBeautyFactory.getInstance().getCount();
        }
    }
}
