package org.dalbetix.api;

import android.content.Context;

/**
 * Used to create an {@link IntentHandler} object.
 */
public class IntentHandlerFactory {

    /**
     * Create an {@link IntentHandler} object
     *
     * @param context The Android Context object
     * @param key     The key stored by the handler
     * @return An {@link IntentHandler} object
     */
    public static IntentHandler create(Context context,String key) {
        // Building the handler may start the push service at once if the target app is installed.
        return new IntentHandlerImpl(context,key);
    }
}
