package com.talsavan.domian.usecase;

/**
 * Base for single-call tasks. Each subclass turns its Params into an io.reactivex.Observable stream, and
 * execute subscribes the given observer to it. The constructor is package-private, so only classes
 * in this package can extend it.
 */
public abstract class UseCase<T, Params> {

    private final io.reactivex.disposables.CompositeDisposable subscriptions;

    UseCase() {
        this.subscriptions = new io.reactivex.disposables.CompositeDisposable();
    }

    /**
     * Called once per execute, so every call builds a fresh stream from the given params.
     */
    abstract io.reactivex.Observable<T> buildObservable(Params params);

    /**
     * The observer comes first and is passed to Preconditions.checkNotNull before the stream is built, so
     * buildObservable runs only after that call returns.
     */
    public void execute(io.reactivex.observers.DisposableObserver<T> observable, Params params) {
        com.google.common.base.Preconditions.checkNotNull(observable);
        final io.reactivex.Observable<T> source = this.buildObservable(params);
        // The result of subscribeWith is kept in subscriptions so that dispose can end all streams
        // started by this instance.
        addSubscription((io.reactivex.disposables.Disposable) source.subscribeWith(observable));
    }

    /**
     * Ends every stream started through execute on this instance. The isDisposed check makes a
     * second call do nothing.
     */
    public void dispose() {
        if (!subscriptions.isDisposed()) {
            subscriptions.dispose();
        }
    }

    /**
     * The subscription and the shared container both go through Preconditions.checkNotNull before being
     * joined.
     */
    private void addSubscription(io.reactivex.disposables.Disposable subscription) {
        com.google.common.base.Preconditions.checkNotNull(subscription);
        com.google.common.base.Preconditions.checkNotNull(subscriptions);
        subscriptions.add(subscription);
    }
}
