/*
 * Receives the HandlerResult an IntentHandler builds from an accepted intent.
 */
package org.dalbetix.api;

import org.im.sdk.openapi.base.HandlerResult;

public interface ResultCallback {
    void onResult(HandlerResult result);
}
