package com.talsavan.data;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import io.reactivex.observers.DisposableObserver;

/** Test helper: runs the main looper until an observer ends (results are delivered on the main thread). */
public final class Rx {
    private Rx() {
    }

    public static void await(Recorder<?> recorder) throws InterruptedException {
        for (int i = 0; i < 1000 && !recorder.done; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** Keeps what a stream delivers. */
    public static class Recorder<T> extends DisposableObserver<T> {
        public T value;
        public Throwable error;
        public volatile boolean done;

        @Override
        public void onNext(T t) {
            value = t;
        }

        @Override
        public void onError(Throwable e) {
            error = e;
            done = true;
        }

        @Override
        public void onComplete() {
            done = true;
        }
    }
}
