/*
 * Adapts an RxJava Observer to ObserverOnNextListener: onNext forwards each value, onError logs
 * the throwable and tells the listener only that the network failed, and onComplete does nothing.
 * The disposable is kept in a protected field so subclasses can cancel the subscription.
 */
package com.weldavio.net.observer;

import android.content.Context;

import com.weldavio.utils.LogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Hands a request's result to the listener, without a loading dialog.
 */
public class MyObserver<T> implements Observer<T> {
    protected final Context context;
    protected final ObserverOnNextListener<T> listener;
    protected Disposable disposable;

    public MyObserver(Context context, ObserverOnNextListener<T> listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onSubscribe(Disposable d) {
        disposable = d;
    }

    @Override
    public void onNext(T t) {
        listener.onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        LogUtils.e("MyObserver", String.valueOf(e));
        listener.onNetError();
    }

    @Override
    public void onComplete() {
    }
}
