package com.teldelix.app.net;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * An RxJava observer of one request that can also receive upload progress (from a
 * {@link ProgressRequestBody}). Subclasses handle onNext and onError; onComplete and onProgress
 * do nothing unless overridden. The subscription can be cancelled with {@link #dispose()}.
 */
public abstract class BaseObserver<T> implements Observer<T> {

    private Disposable disposable;

    @Override
    public void onSubscribe(Disposable d) {
        // Kept so dispose can cancel the request later; before onSubscribe, dispose does nothing.
        this.disposable = d;
    }

    @Override
    public void onComplete() {
    }

    /**
     * Upload progress in percent (0-100). Called on the thread that writes the request body, not
     * on the main thread.
     */
    public void onProgress(int progress) {
    }

    /** Cancels the request, if it is still running. */
    public void dispose() {
        // Calling this more than once has no further effect.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
