package com.weldavio.widget.selector.listener;

public interface OnDismissListener {
    /**
     * o is the picker that closed.
     */
    void onDismiss(Object o);
}
