package com.talsavan.didi.view.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.talsavan.didi.view.widget.bar.BaseRatingBar;
import com.talsavan.didi.view.widget.dropdownmenu.DropDownMenu;
import com.talsavan.didi.view.widget.dropdownmenu.adapter.DropDownMenuAdapter;
import com.talsavan.didi.view.widget.dropdownmenu.filter.DropDownFilterState;
import com.talsavan.didi.view.widget.dropdownmenu.listener.FilterResultListener;
import com.talsavan.didi.view.widget.indexbar.IndexBar;
import com.talsavan.didi.view.widget.indexbar.bean.IndexBean;
import com.talsavan.didi.view.widget.picker.lib.WheelView;
import com.talsavan.didi.view.widget.searchview.SearchHistoryStore;
import com.talsavan.didi.view.widget.searchview.SearchItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

    /**
     * Only the event time differs between calls. Down time and meta state are always 0, so a
     * gesture's pace is set by the times the caller passes.
     */
    private static MotionEvent touch(int action, float x, float y, long time) {
        return MotionEvent.obtain(0, time, action, x, y, 0);
    }

    @Test
    public void wheelDraggedPastTheEndSettlesOnTheLastItemAndReportsIt() throws Exception {
        WheelView wheel = new WheelView(RuntimeEnvironment.getApplication());
        wheel.setItems(Arrays.asList("0", "1", "2", "3", "4", "5", "6", "7", "8", "9"));
        wheel.setCurrentItem(2);
        // An array so the anonymous listener can write into it. -1 means nothing has been reported
        // yet.
        final int[] selected = {-1};
        wheel.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                selected[0] = index;
            }
        });
        long t = SystemClock.uptimeMillis();
        // The drag runs from y 500 to -5000 within one second, far beyond ten rows, so the wheel
        // has to stop at its last item rather than scroll past it.
        wheel.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 50, 500, t));
        wheel.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 50, -5000, t + 1000));
        wheel.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 50, -5000, t + 2000));
        // Each round sleeps 10 ms of real time and advances the main looper by 50 ms. It stops at
        // the first report, or after 300 rounds, about 3 s.
        for (int i = 0; i < 300 && selected[0] == -1; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertEquals(9, selected[0]);
        assertEquals(9, wheel.getCurrentItem());
    }

    static class City extends IndexBean {
        private final String name;

        City(String name) {
            this.name = name;
        }

        @Override
        public String getTarget() {
            return name;
        }
    }

    @Test
    public void indexBarShowsTheLetterUnderTheTouch() {
        Application app = RuntimeEnvironment.getApplication();
        TextView hint = new TextView(app);
        IndexBar bar = new IndexBar(app);
        bar.setPressedShowTextView(hint).setNeedRealIndex(true);
        List<City> cities = Arrays.asList(new City("北京"), new City("成都"), new City("上海"));
        bar.setSourceData(cities, Arrays.asList("BEIJING", "CHENGDU", "SHANGHAI"));
        // An unattached view gets no size on its own. This gives the bar 40 by 300 px, so touch
        // heights map to letters.
        bar.layout(0, 0, 40, 300);

        // The asserts expect the height shared by the letters present, B, C and S, at 100 px each.
        // y 150 falls in the second slot and y 290 in the third.
        bar.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 10, 150, SystemClock.uptimeMillis()));
        assertEquals("C", hint.getText().toString());
        assertEquals(View.VISIBLE, hint.getVisibility());
        bar.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 10, 290, SystemClock.uptimeMillis()));
        assertEquals("S", hint.getText().toString());
        bar.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 10, 290, SystemClock.uptimeMillis()));
        assertEquals(View.GONE, hint.getVisibility());
        // The tag comes from the first letter of the matching pinyin, not from the city name.
        assertEquals("B", cities.get(0).getIndexTag());
    }

    @Test
    public void ratingBarMovesInHalfStarSteps() {
        BaseRatingBar bar = new BaseRatingBar(RuntimeEnvironment.getApplication());
        // At 500 px wide with five stars, each star is 100 px. Ratings go up to the next half: 3.3
        // gives 3.5, and a touch at x 220 gives 2.2 and then 2.5.
        bar.layout(0, 0, 500, 100);
        bar.setRating(3.3f);
        assertEquals(3.5f, bar.getRating(), 0f);
        // Values above the star count are held at 5.
        bar.setRating(7f);
        assertEquals(5f, bar.getRating(), 0f);

        bar.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 220, 50, SystemClock.uptimeMillis()));
        assertEquals(2.5f, bar.getRating(), 0f);

        bar.setTouchable(false);
        // x 450 would give 4.5 if the bar took touches.
        bar.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 450, 50, SystemClock.uptimeMillis()));
        assertEquals(2.5f, bar.getRating(), 0f);
    }

    @Test
    public void searchHistoryIsKeptOncePerTextUntilRemoved() {
        Application app = RuntimeEnvironment.getApplication();
        SearchHistoryStore store = new SearchHistoryStore(app);
        // Only key 129 gets items. Key 7 is checked below to stay empty, so each key keeps its own
        // history.
        store.loadHistory(129);
        store.addItem(new SearchItem("足浴"));
        store.addItem(new SearchItem("按摩"));
        // The same text a second time adds no second entry.
        store.addItem(new SearchItem("足浴"));
        store.save();

        // New store instances read only what save() wrote, not the first store's memory.
        List<SearchItem> kept = new SearchHistoryStore(app).loadHistory(129);
        assertEquals(2, kept.size());
        assertEquals("足浴", kept.get(0).getText().toString());
        assertEquals("按摩", kept.get(1).getText().toString());
        assertTrue(new SearchHistoryStore(app).loadHistory(7).isEmpty());

        store.removeHistory(129);
        store.save();
        assertTrue(new SearchHistoryStore(app).loadHistory(129).isEmpty());
    }

    @Test
    public void dropDownMenuOpensATabsPanelAndClosesOnSecondTap() {
        Application app = RuntimeEnvironment.getApplication();
        // The filter state is a shared instance that outlives a test, so it is cleared before the
        // menu reads it.
        DropDownFilterState.getInstance().clear();
        DropDownMenu menu = new DropDownMenu(app);
        final List<String> results = new ArrayList<>();
        DropDownMenuAdapter adapter = new DropDownMenuAdapter(app)
                .setTitles(new String[]{"附近", "服务类别"})
                .setServiceTypes(Arrays.asList("桑拿水疗", "推拿按摩"))
                .setFilterListener(new FilterResultListener() {
                    @Override
                    public void onFilterResult(int position, String positionTitle, String value) {
                        results.add(position + ":" + positionTitle);
                    }
                })
                .attachTo(menu);
        menu.setMenuAdapter(adapter, 2);
        // Child 0 is the tab strip. Panel i in the container belongs to tab i.
        ViewGroup tabs = (ViewGroup) menu.getChildAt(0);
        ViewGroup panels = menu.getFrameLayoutContainer();
        assertFalse(menu.isShowing);
        assertEquals(View.GONE, panels.getVisibility());

        tabs.getChildAt(1).performClick();
        assertTrue(menu.isShowing);
        assertEquals(View.VISIBLE, panels.getVisibility());
        assertEquals(View.VISIBLE, panels.getChildAt(1).getVisibility());
        assertEquals(View.GONE, panels.getChildAt(0).getVisibility());

        ((ListView) panels.getChildAt(1)).performItemClick(null, 1, 1);
        // The item click at position 1 picks the second service type. The listener gets the tab
        // index 1 and the chosen text.
        assertEquals(Arrays.asList("1:推拿按摩"), results);
        assertEquals("推拿按摩", DropDownFilterState.getInstance().serviceType);
        // Hands the indicator the click recorded back to the menu before the tab text is checked.
        menu.setPositionIndicatorText(DropDownFilterState.getInstance().indicatorPosition, DropDownFilterState.getInstance().indicatorText);
        assertEquals("推拿按摩", ((TextView) tabs.getChildAt(1)).getText().toString());

        // A second tap on the open tab closes the panels.
        tabs.getChildAt(1).performClick();
        assertFalse(menu.isShowing);
        assertEquals(View.GONE, panels.getVisibility());
    }
}
