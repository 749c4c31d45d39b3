package com.talsavan.didi.weight;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import com.talsavan.didi.weight.statusbar.StatusBarColor;
import com.talsavan.didi.weight.statusbar.StatusBarHelper;
import com.talsavan.didi.weight.version.view.NumberProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WeightTest {

    /** The update dialog sets the downloaded bytes before the total: progress stays within 0..max. */
    @Test
    public void numberProgressBarKeepsProgressWithinMax() {
        NumberProgressBar bar = new NumberProgressBar(RuntimeEnvironment.getApplication());
        // The default max is 100, so 500 is held at 100.
        bar.setProgress(500);
        assertEquals(100, bar.getProgress());
        bar.setMax(1000);
        bar.setProgress(500);
        assertEquals(500, bar.getProgress());
        // Lowering the max below the progress pulls the progress down to it.
        bar.setMax(200);
        assertEquals(200, bar.getProgress());
        // Negative values are held at 0.
        bar.setProgress(-1);
        assertEquals(0, bar.getProgress());
    }

    /** Seller and mine tabs: the bar turns see-through and their list moves down by its height. */
    @Test
    public void translucentStatusBarOffsetsTheGivenView() {
        // setup() runs create, start and resume, so the window exists.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        View list = new View(activity);
        root.addView(list, new FrameLayout.LayoutParams(100, 100));
        activity.setContentView(root);

        StatusBarColor.setTranslucentForView(activity, 0, list);

        assertEquals(Color.TRANSPARENT, activity.getWindow().getStatusBarColor());
        // The list's top margin grows by exactly the status bar's height.
        assertEquals(StatusBarHelper.getStatusBarHeight(activity),
                ((FrameLayout.LayoutParams) list.getLayoutParams()).topMargin);
    }
}
