/*
 * Turns the codes sent by the wheel's timer tasks into WheelView calls on this handler's thread:
 * 1000 redraws, 2000 starts the fling-end smooth scroll and 3000 reports the selected item. Any
 * other code does nothing.
 */
package com.talsavan.didi.view.widget.picker.lib;

import android.os.Handler;
import android.os.Message;

final class WheelHandler extends Handler
{
    final WheelView wheelView;

    WheelHandler(final WheelView wheelview)
    {
        wheelView = wheelview;
    }

    @Override
    public final void handleMessage(final Message message)
    {
        switch (message.what)
        {
            default:
                return;

            case 1000:
                wheelView.invalidate();
                break;

            case 2000:
                wheelView.smoothScroll(WheelView.ACTION.FLING);
                break;

            case 3000:
                wheelView.onItemSelected();
                break;
        }
    }
}
