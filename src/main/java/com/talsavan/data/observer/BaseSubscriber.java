/*
 * Base for request subscribers: errors are only logged under the "state" tag, and mapErrorMessage
 * turns two server error codes into an event-bus event plus a generic network-error text.
 */
package com.talsavan.data.observer;

import com.talsavan.data.event.Event;
import com.talsavan.data.event.EventBusUtil;
import com.zhouyou.http.exception.ApiException;

import timber.log.Timber;

public  abstract  class BaseSubscriber<T> extends com.zhouyou.http.subsciber.BaseSubscriber<T> {

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onNext(T t) {
        super.onNext(t);
    }

    /**
     * Does not call the library's onError, so errors reaching this override are only logged.
     */
    @Override
    public void onError(ApiException e) {
        Timber.tag("state");
        Timber.d("error------> " + e.getMessage());
    }

    @Override
    public void onComplete() {
        super.onComplete();
    }

    /**
     * Codes 2017 and 10021 each post their own event and return the same generic text; any other
     * code returns the given message unchanged, e.g. (500, "busy") gives "busy".
     */
    public String mapErrorMessage(int errorCode, String message) {
        if (errorCode == 2017) {
            EventBusUtil.sendEvent(new Event("user_id_not_match293"));
            return "网络异常,请检查重试!";
        }
        if (errorCode == 10021) {
            EventBusUtil.sendEvent(new Event("dialog_black_list_user_show304"));
            return "网络异常,请检查重试!";
        }
        return message;
    }
}
