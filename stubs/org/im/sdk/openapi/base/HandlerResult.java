package org.im.sdk.openapi.base;

import android.os.Bundle;

/**
 * Stand-in for the IM open API's HandlerResult (org.im.sdk.openapi, not served here), written from
 * org.dalbetix.api: what IntentHandler hands to ResultCallback.onResult. Carries the command type
 * the intent named in its "sgapi_command_type" extra (0 when none).
 */
public abstract class HandlerResult {
    public int commandType;

    protected HandlerResult() {
    }

    protected HandlerResult(Bundle bundle) {
        commandType = bundle.getInt("sgapi_command_type", 0);
    }
}
