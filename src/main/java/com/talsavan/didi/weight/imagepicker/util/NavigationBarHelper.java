package com.talsavan.didi.weight.imagepicker.util;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells a screen when the navigation bar shows or hides: on each layout it compares the window's
 * visible frame with the real screen size, along the bottom (ORIENTATION_VERTICAL) or the right
 * edge (ORIENTATION_HORIZONTAL).
 */
public class NavigationBarHelper implements ViewTreeObserver.OnGlobalLayoutListener {
    public static final int ORIENTATION_VERTICAL = 1;
    public static final int ORIENTATION_HORIZONTAL = 2;

    public interface NavigationBarListener {
        void onNavigationBarShow(int orientation, int navigateBarHeight);

        void onNavigationBarHide(int orientation);
    }

    private final Activity activity;
    private final int orientation;
    private NavigationBarListener listener;
    /**
     * -1 matches no real size, so the first layout seen with a listener always reports.
     */
    private int lastSize = -1;

    private NavigationBarHelper(Activity activity, int orientation) {
        this.activity = activity;
        this.orientation = orientation;
    }

    public static NavigationBarHelper with(Activity activity, int orientation) {
        NavigationBarHelper helper = new NavigationBarHelper(activity, orientation);
        // Registers at once, so layouts after with() reach onGlobalLayout even before setListener.
        activity.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(helper);
        return helper;
    }

    public void setListener(NavigationBarListener listener) {
        this.listener = listener;
    }

    @Override
    public void onGlobalLayout() {
        View decor = activity.getWindow().getDecorView();
        Rect frame = new Rect();
        decor.getWindowVisibleDisplayFrame(frame);
        Point screen = new Point();
        activity.getWindowManager().getDefaultDisplay().getRealSize(screen);
        // Bar size is the gap between the screen edge and the visible frame. A 2340px-tall screen
        // with frame bottom 2214 gives 126. Negative gaps count as 0.
        int size = Math.max(0, orientation == ORIENTATION_HORIZONTAL ? screen.x - frame.right : screen.y - frame.bottom);
        // A null listener returns before lastSize is stored, so the first size seen after
        // setListener is still reported.
        if (size == lastSize || listener == null) {
            return;
        }
        lastSize = size;
        if (size > 0) {
            listener.onNavigationBarShow(orientation, size);
        } else {
            listener.onNavigationBarHide(orientation);
        }
    }
}
