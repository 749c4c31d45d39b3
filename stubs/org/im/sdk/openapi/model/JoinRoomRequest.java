package org.im.sdk.openapi.model;

import android.os.Bundle;

import org.im.sdk.openapi.base.HandlerResult;

/**
 * Stand-in for the IM open API's JoinRoomRequest (org.im.sdk.openapi, not served here), written from
 * org.dalbetix.api: a request to join a room, filled either field by field (from a "paraches://" deep
 * link's query) or, for command type 10003, from the intent's extras under the same names.
 */
public class JoinRoomRequest extends HandlerResult {
    public long uid;
    public String openId;
    public String roomId;
    public String roomToken;

    public JoinRoomRequest() {
    }

    public JoinRoomRequest(Bundle bundle) {
        super(bundle);
        uid = bundle.getLong("uid", 0);
        openId = bundle.getString("openId");
        roomId = bundle.getString("roomId");
        roomToken = bundle.getString("roomToken");
    }
}
