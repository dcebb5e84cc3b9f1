package com.weldavio.net.observer;

/**
 * Receives a request's result, or the news that it failed on the way (no connection, bad reply).
 */
public interface ObserverOnNextListener<T> {
    void onNext(T t);

    void onNetError();
}
