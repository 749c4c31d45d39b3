/*
 * Eases wheelView.totalScrollY toward a target offset, moving a tenth of the remaining distance
 * per timer tick and requesting a redraw with message 1000. When one pixel or less remains, or a
 * non-looping wheel would reach its first or last item, it cancels the task and sends 3000 so the
 * selected item is reported. In the edge case the last step is undone first.
 */
package com.talsavan.didi.view.widget.picker.lib;

import java.util.TimerTask;

final class WheelScrollTask extends TimerTask
{
    final WheelView wheelView;

    int initialDistance;

    int distance;

    int step;

    WheelScrollTask(final WheelView v, final int distance)
    {
        wheelView = v;
        initialDistance = distance;
        this.distance = Integer.MAX_VALUE;
        step = 0;
    }

    @Override
    public final void run()
    {
        if (distance == Integer.MAX_VALUE)
        {
            distance = initialDistance;
        }
        // The step is 10% of what remains, truncated, but at least ±1: from 50 it moves 5, then 4
        // (45*0.1), while 7 moves 1 per tick.
        step = (int) (distance * 0.1F);
        if (step == 0)
        {
            if (distance < 0)
            {
                step = -1;
            }
            else
            {
                step = 1;
            }
        }
        if (Math.abs(distance) <= 1)
        {
            wheelView.cancelTask();
            wheelView.handler.sendEmptyMessage(3000);
        }
        else
        {
            wheelView.totalScrollY += step;
            if (!wheelView.isLoop)
            {
                final float itemHeight = wheelView.itemHeight;
                final float top = (-wheelView.initPosition) * itemHeight;
                final float bottom = (wheelView.getItemsCount() - 1 - wheelView.initPosition) * itemHeight;
                if (wheelView.totalScrollY <= top || wheelView.totalScrollY >= bottom)
                {
                    wheelView.totalScrollY -= step;
                    wheelView.cancelTask();
                    wheelView.handler.sendEmptyMessage(3000);
                    return;
                }
            }
            wheelView.handler.sendEmptyMessage(1000);
            distance -= step;
        }
    }
}
