/*
 * Wraps MyObserver's callbacks with dialog steps: onSubscribe stores the disposable through super
 * and then posts SHOW, onError and onComplete post DISMISS, and onNext goes straight to the
 * listener. The handler gets this as its cancel listener, so cancelling the dialog disposes the
 * stored subscription.
 */
package com.weldavio.net.dialog;

import android.content.Context;

import com.weldavio.net.observer.MyObserver;
import com.weldavio.net.observer.ObserverOnNextListener;

import io.reactivex.disposables.Disposable;

/**
 * A MyObserver that shows a loading dialog while the request runs. Cancelling the dialog drops
 * the request.
 */
public class LoadingObserver<T> extends MyObserver<T> implements LoadingCancelListener {
    private final LoadingDialogHandler handler;

    public LoadingObserver(Context context, ObserverOnNextListener<T> listener) {
        super(context, listener);
        handler = new LoadingDialogHandler(context, this, true);
    }

    @Override
    public void onSubscribe(Disposable d) {
        super.onSubscribe(d);
        handler.obtainMessage(LoadingDialogHandler.SHOW).sendToTarget();
    }

    @Override
    public void onError(Throwable e) {
        // The dismiss is posted before the listener hears of the error.
        handler.obtainMessage(LoadingDialogHandler.DISMISS).sendToTarget();
        super.onError(e);
    }

    @Override
    public void onComplete() {
        handler.obtainMessage(LoadingDialogHandler.DISMISS).sendToTarget();
    }

    @Override
    public void onCancelProgress() {
        if (disposable != null && !disposable.isDisposed()) disposable.dispose();
    }
}
