package org.dalbetix.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.im.sdk.openapi.base.HandlerResult;
import org.im.sdk.openapi.model.JoinRoomRequest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The library turns an IM open API intent into the result it hands to the caller's callback. */
@RunWith(RobolectricTestRunner.class)
public class IntentHandlerTest {
    private final HandlerResult[] got = new HandlerResult[1];
    /**
     * got[0] stays null unless the handler calls back.
     */
    private final ResultCallback callback = result -> got[0] = result;

    private Intent sgIntent(int commandType) {
        // The token extra marks the intent as coming from the IM app. Without it, a known command
        // is refused.
        return new Intent().putExtra("sg_token_key", "org.sugram_im_openapi.token")
                .putExtra("sgapi_command_type", commandType);
    }

    @Test
    public void joinRoomCommandReportsTheRequest() {
        Intent intent = sgIntent(10003).putExtra("uid", 7L).putExtra("openId", "o1")
                .putExtra("roomId", "r1").putExtra("roomToken", "t1");

        // true means the handler accepted the intent and called back.
        assertTrue(IntentHandlerFactory.create(RuntimeEnvironment.getApplication(), "key").handleIntent(intent, callback));

        // The cast holds only if command 10003 is handed over as a JoinRoomRequest.
        JoinRoomRequest req = (JoinRoomRequest) got[0];
        assertEquals(10003, req.commandType);
        assertEquals(7L, req.uid);
        assertEquals("o1", req.openId);
        assertEquals("r1", req.roomId);
        assertEquals("t1", req.roomToken);
    }

    @Test
    public void unknownCommandOrForeignIntentIsRefused() {
        IntentHandler handler = IntentHandlerFactory.create(RuntimeEnvironment.getApplication(), "key");

        assertFalse(handler.handleIntent(sgIntent(99999), callback));
        assertFalse(handler.handleIntent(new Intent().putExtra("sgapi_command_type", 10003), callback));
        // Neither refusal called the callback.
        assertNull(got[0]);
    }
}
