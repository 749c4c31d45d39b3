/*
 * Contract for turning an incoming Intent into a result delivered to a callback.
 */
package org.dalbetix.api;

import android.content.Intent;

public interface IntentHandler {
    boolean handleIntent(Intent intent, ResultCallback callback);
}
