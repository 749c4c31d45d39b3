/*
 * Calls a listener on the main thread at a fixed interval, passing a tick count that starts at 0.
 * start resets the count and posts the first tick after intervalMs. Each tick then reposts itself
 * until stop clears running and removes the pending post.
 */
package com.talsavan.didi.util;

import android.os.Handler;
import android.os.Looper;

public class RepeatTimer {
    public interface OnTickListener {
        void onTick(int tickCount);
    }

    private int initialDelay;
    private int intervalMs;
    private int tickCount;
    private boolean running = false;
    private Handler handler;
    private Runnable tickRunnable;
    private OnTickListener listener;

    public RepeatTimer(int intervalMs, int initialDelay) {
        this.intervalMs = intervalMs;
        this.initialDelay = initialDelay;
        tickCount = 0;
        // running is already true here, but nothing is posted until start is called.
        running = true;
        handler = new Handler(Looper.getMainLooper());
        tickRunnable = new Runnable() {
            public void run() {
                // A tick that was already taken from the queue when stop ran sees running as false
                // and posts nothing more.
                if (running) {
                    if (listener != null)
                        listener.onTick(tickCount++);
                    // Reads the outer field, so a changed interval would apply from the next tick
                    // on.
                    handler.postDelayed(this, RepeatTimer.this.intervalMs);
                } else {
                    handler.removeCallbacks(this);
                }
            }
        };
    }

    public void stop() {
        running = false;
        handler.removeCallbacks(tickRunnable);
    }

    public void start() {
        tickCount = 0;
        running = true;
        // Each call posts one more copy of the runnable. Calling start twice without stop runs two
        // tick chains that share one counter.
        handler.postDelayed(tickRunnable, intervalMs);
    }

    public void setListener(OnTickListener _listener) {
        listener = _listener;
    }
}
