package cn.dreamtobe.threaddebugger;

import android.util.Log;

/**
 * Stand-in for ThreadDebugger (cn.dreamtobe.threaddebugger), written from the app's calls: a debug
 * monitor that every interval counts the app's threads by name prefix and reports changed counts.
 * It runs on one daemon thread and only reads; installing again replaces what is watched.
 */
public class ThreadDebugger {
    private static ThreadDebuggers debuggers;
    private static ThreadChangedCallback callback;
    private static Thread monitor;

    public static synchronized void install(ThreadDebuggers debuggers, final long intervalMillis,
                                            ThreadChangedCallback callback) {
        ThreadDebugger.debuggers = debuggers;
        ThreadDebugger.callback = callback;
        if (monitor != null) return;
        monitor = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    while (true) {
                        ThreadDebuggers watched;
                        ThreadChangedCallback listener;
                        synchronized (ThreadDebugger.class) {
                            watched = ThreadDebugger.debuggers;
                            listener = ThreadDebugger.callback;
                        }
                        if (watched.update() && listener != null) listener.onChanged(watched);
                        Thread.sleep(intervalMillis);
                    }
                } catch (InterruptedException ignored) {
                }
            }
        }, "ThreadDebugger");
        monitor.setDaemon(true);
        monitor.start();
    }

    /** Told the new counts when they change; by default logs them. */
    public abstract static class ThreadChangedCallback {
        public void onChanged(ThreadDebuggers debuggers) {
            Log.d("ThreadDebugger", debuggers.toString());
        }
    }
}
