/*
 * Reports wheelView.getCurrentItem() to the wheel's onItemSelectedListener each time it is run.
 */
package com.talsavan.didi.view.widget.picker.lib;

final class WheelSelectRunnable implements Runnable
{
    final WheelView wheelView;

    WheelSelectRunnable(final WheelView wv)
    {
        wheelView = wv;
    }

    @Override
    public final void run()
    {
        wheelView.onItemSelectedListener.onItemSelected(wheelView.getCurrentItem());
    }
}
