package com.talsavan.data.event;

import org.greenrobot.eventbus.EventBus;

public class EventBusUtil {

    /**
     * Only subscribers registered on the default EventBus receive the event.
     */
    public static void sendEvent(Event event) {
        EventBus.getDefault().post(event);
    }
}
