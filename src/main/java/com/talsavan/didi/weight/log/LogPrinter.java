package com.talsavan.didi.weight.log;

import android.util.Log;

import timber.log.Timber;

/**
 * Timber tree planted in release builds: only warnings and errors reach the system log.
 */
public class LogPrinter extends Timber.Tree {

    @Override
    protected boolean isLoggable(String tag, int priority) {
        return priority >= Log.WARN;
    }

    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        // Timber has already appended the stack trace of t to message.
        Log.println(priority, tag != null ? tag : "didi", message);
    }
}
