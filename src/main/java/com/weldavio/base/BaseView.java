package com.weldavio.base;

import java.util.List;

/**
 * What a presenter reports back to its screen.
 */
public interface BaseView {
    void succeed(List list);

    void fail(String msg);

    void net_fail(int code);
}
