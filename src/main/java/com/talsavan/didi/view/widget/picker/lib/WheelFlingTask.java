/*
 * Advances a vertical fling by one step per timer tick. The velocity becomes a pixel step on
 * wheelView.totalScrollY, then moves 20 toward zero, and message 1000 asks wheelView.handler to
 * redraw. A non-looping wheel is held between its first and last items. Once the speed is 20 or
 * less, the task calls wheelView.cancelTask() and sends 2000, which WheelHandler turns into
 * smoothScroll(ACTION.FLING).
 */
package com.talsavan.didi.view.widget.picker.lib;

import java.util.TimerTask;

final class WheelFlingTask extends TimerTask
{
    final WheelView wheelView;

    float velocity;

    final float initialVelocity;

    WheelFlingTask(final WheelView wheelView, final float velocityY)
    {
        this.wheelView = wheelView;
        initialVelocity = velocityY;
        velocity = Integer.MAX_VALUE;
    }

    @Override
    public final void run()
    {
        // Integer.MAX_VALUE marks the first run, when the start speed is clamped to ±2000: a start
        // of 5000 becomes 2000, and -300 stays -300.
        if (velocity == Integer.MAX_VALUE)
        {
            if (Math.abs(initialVelocity) > 2000F)
            {
                if (initialVelocity > 0.0F)
                {
                    velocity = 2000F;
                }
                else
                {
                    velocity = -2000F;
                }
            }
            else
            {
                velocity = initialVelocity;
            }
        }

        if (!(Math.abs(velocity) >= 0.0F && Math.abs(velocity) <= 20F))
        {
            // The step is velocity*10/1000, truncated: 2000 gives 20 px and 150 gives 1 px. A
            // positive velocity lowers totalScrollY.
            final int currentPixels = (int) ((velocity * 10F) / 1000F);
            wheelView.totalScrollY -= currentPixels;
            if (!wheelView.isLoop)
            {
                final float itemHeight = wheelView.itemHeight;
                float top = (-wheelView.initPosition) * itemHeight;
                float bottom = (wheelView.getItemsCount() - 1 - wheelView.initPosition) * itemHeight;
                // Within a quarter item of an edge, the limit becomes the pre-step position, so a
                // step toward it is undone and velocity is set to ±40. The decay below leaves ±20,
                // which ends the fling on the next run.
                if (wheelView.totalScrollY - itemHeight * 0.25 < top)
                {
                    top = wheelView.totalScrollY + currentPixels;
                }
                else if (wheelView.totalScrollY + itemHeight * 0.25 > bottom)
                {
                    bottom = wheelView.totalScrollY + currentPixels;
                }

                if (wheelView.totalScrollY <= top)
                {
                    velocity = 40F;
                    wheelView.totalScrollY = (int) top;
                }
                else if (wheelView.totalScrollY >= bottom)
                {
                    wheelView.totalScrollY = (int) bottom;
                    velocity = -40F;
                }
            }
            if (velocity < 0.0F)
            {
                velocity += 20F;
            }
            else
            {
                velocity -= 20F;
            }
            wheelView.handler.sendEmptyMessage(1000);
        }
        else
        {
            wheelView.cancelTask();
            wheelView.handler.sendEmptyMessage(2000);
        }
    }
}
