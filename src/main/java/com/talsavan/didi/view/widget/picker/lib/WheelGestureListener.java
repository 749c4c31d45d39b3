/*
 * Passes the vertical velocity of each fling to wheelView.scrollBy and returns true so the fling
 * counts as consumed; horizontal velocity and both events are ignored.
 */
package com.talsavan.didi.view.widget.picker.lib;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class WheelGestureListener extends GestureDetector.SimpleOnGestureListener
{
    final WheelView wheelView;

    WheelGestureListener(final WheelView wheelView)
    {
        this.wheelView = wheelView;
    }

    @Override
    public final boolean onFling(
            final MotionEvent e1,
            final MotionEvent e2,
            final float velocityX,
            final float velocityY)
    {
        wheelView.scrollBy(velocityY);
        return true;
    }
}
