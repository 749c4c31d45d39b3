/*
 * Hosts the discover tab: a pager of two pages taken from the DiscoverFactory singleton, bound to
 * a tab strip of white titles with an orange line indicator. Tabs and pages are matched by
 * position. The event and visibility handlers reach the pages by casting position 0 to
 * DiscHotTeamFragment and position 1 to DiscBeautyListFragment. The pages array records the
 * instances the pager holds, so those casts reach the live fragments, and onDestroy empties the
 * factory.
 */
package com.talsavan.didi.view.module.discover.fragment;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.talsavan.data.event.Event;
import com.talsavan.didi.R;
import com.talsavan.didi.factory.DiscoverFactory;
import com.talsavan.didi.view.base.BaseFragment;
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class DiscoverFragment extends BaseFragment {

    /**
     * Filled in initViews. Its size sets the number of tabs, and it must line up with the
     * factory's pages so that each title has a page at the same position.
     */
    private List<String> tabTitles = new ArrayList<>();
    MagicIndicator magicIndicator;
    ViewPager viewPager;
    /**
     * Maps each position to its page fragment; it is filled by
     * DiscoverPagerAdapter.instantiateItem.
     */
    private final SparseArray<Fragment> pages = new SparseArray<>();

    @Override
    public View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_discover, null);
    }

    /**
     * On a city change only page 1 is told to refresh here; page 0 handles the same event code in
     * its own subscriber.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(Event event) {
        switch (event.getCode()) {
            case "cityChange256":
                ((DiscBeautyListFragment) getPage(1)).refreshFragments(true);
                Timber.tag("city");
                Timber.d("DiscoverFragment  获取到了city的改变信息");
                break;
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible prompts page 0 to retry its first load; hiding does nothing here.
        if (isVisibleToUser) {
            ((DiscHotTeamFragment) getPage(0)).reloadOnSelect();
        }
    }

    @Override
    protected void initViews() {
        if (isStatusBarSupported()) {
            fitTitleBar(findViewCached(R.id.discovery_title_layout));
        }
        magicIndicator = findViewCached(R.id.magic_indicator);
        viewPager = findViewCached(R.id.view_pager);

        tabTitles.add("热门组队");
        tabTitles.add("热门技师");

        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // Adjust mode, together with the equal title weights of 2.5, gives each title an equal
        // share of the strip.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitles == null ? 0 : tabTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(Color.WHITE);
                colorTransitionPagerTitleView.setSelectedColor(Color.WHITE);
                colorTransitionPagerTitleView.setText(tabTitles.get(position));
                colorTransitionPagerTitleView.setTextSize(17);
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title selects its page; ViewPagerHelper keeps the strip in
                        // step when the user swipes pages.
                        viewPager.setCurrentItem(position);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(1);
                indicator.setColors(Color.parseColor("#FF6821"));
                return indicator;
            }

            @Override
            public float getTitleWeight(Context context, int index) {
                return 2.5f;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
        // The offscreen limit equals the page count, so the pager keeps every page alive and the
        // handler casts keep finding live instances.
        viewPager.setOffscreenPageLimit(DiscoverFactory.getInstance().getCount());
        viewPager.setAdapter(new DiscoverPagerAdapter(getChildFragmentManager()));

        // Always returns false, so the pager still handles every touch; the down position is kept
        // only for the comparison on move.
        viewPager.setOnTouchListener(new View.OnTouchListener() {
            private float lastTouchY;
            private float lastTouchX;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        lastTouchY = event.getY();
                        lastTouchX = event.getX();
                        break;
                    case MotionEvent.ACTION_UP:
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // horizontal and vertical movement are compared but not acted on
                        float nowY = event.getY();
                        float nowX = event.getX();
                        float distanceX = Math.abs(nowX - lastTouchX);
                        if (distanceX > Math.abs(nowY - lastTouchY)) {
                        } else if (distanceX == Math.abs(nowY - lastTouchY)) {
                        } else {
                        }
                        break;
                }
                return false;
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void refreshData() {

    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The pages go with this host, so a new discover tab gets fresh ones.
        DiscoverFactory.getInstance().removeAll();
    }

    /**
     * Prefers the instance the pager actually created, and falls back to the factory for a
     * position the pager has not instantiated yet, for example before the adapter is set.
     */
    private Fragment getPage(int position) {
        Fragment page = pages.get(position);
        return page != null ? page : DiscoverFactory.getInstance().getFragment(position);
    }


    /**
     * Pages come from the factory singleton. The instances the pager actually holds, restored ones
     * included, are recorded so the event handlers cast and call those.
     */
    private class DiscoverPagerAdapter extends FragmentPagerAdapter {

        public DiscoverPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when the fragment manager has no fragment for
            // the position yet.
            return DiscoverFactory.getInstance().getFragment(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // super returns either the fragment the manager already holds for this position or a
            // new one made through getItem; whichever comes back is stored in pages.
            Object item = super.instantiateItem(container, position);
            pages.put(position, (Fragment) item);
            return item;
        }

        @Override
        public int getCount() {
            // This factory count sizes the pager and must equal the two entries in tabTitles.
            return DiscoverFactory.getInstance().getCount();
        }
    }

}
