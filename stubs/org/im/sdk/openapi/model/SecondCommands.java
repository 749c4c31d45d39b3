package org.im.sdk.openapi.model;

import android.os.Bundle;

import org.im.sdk.openapi.base.HandlerResult;

/**
 * Stand-in for the IM open API's SecondCommands (org.im.sdk.openapi, not served here), written from
 * org.dalbetix.api: command type 10002 becomes a SecondCommand built from the intent's extras.
 */
public class SecondCommands {
    public static class SecondCommand extends HandlerResult {
        public SecondCommand(Bundle bundle) {
            super(bundle);
        }
    }
}
