package org.im.sdk.openapi.model;

import android.os.Bundle;

import org.im.sdk.openapi.base.HandlerResult;

/**
 * Stand-in for the IM open API's FirstCommands (org.im.sdk.openapi, not served here), written from
 * org.dalbetix.api: command type 10001 becomes a FirstCommand built from the intent's extras.
 */
public class FirstCommands {
    public static class FirstCommand extends HandlerResult {
        public FirstCommand(Bundle bundle) {
            super(bundle);
        }
    }
}
