/*
 * Generic contract with a single callback, backData, which hands the implementer one value of type
 * T; unlike the others it does not extend BaseView.
 */
package com.weldavio.ui.v;

public interface GeneralV<T> {
    void backData(T t);
}
