/*
 * Wraps RxBinding and RxJava timing helpers for views. The click helpers pass the first click and
 * drop any more clicks within 500 ms or within a given span. The text helper passes a TextView's
 * text only after it has stayed the same for the given time. delay emits once after the given
 * number of milliseconds. Subscriptions are not returned to callers.
 */
package com.talsavan.didi.util;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;

import java.util.concurrent.TimeUnit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public class RxUtils {

    public static void setClickThrottle(View view, Consumer<Object> onNext) {
        RxView.clicks(view).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(onNext);
    }

    @SuppressLint("CheckResult")
    public static void setTextDebounce(TextView tv, int duration, Consumer<CharSequence> onNext) {
        // textChanges also emits the current text when subscribed, so after the debounce onNext
        // gets the initial text too. observeOn moves delivery back to the main thread, because
        // debounce emits on a computation thread.
        RxTextView.textChanges(tv)
                .debounce(duration, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext);
    }

    public static void setClickThrottleWithInterval(View view, int mils, Consumer<Object> onNext) {
        RxView.clicks(view).throttleFirst(mils, TimeUnit.MILLISECONDS).subscribe(onNext);
    }

    public static void delay(long time, Consumer<Long> onNext) {
        // Observable.timer runs on RxJava's computation scheduler, so onNext runs off the main
        // thread.
        io.reactivex.Observable.timer(time, TimeUnit.MILLISECONDS).subscribe(onNext);
    }
}
