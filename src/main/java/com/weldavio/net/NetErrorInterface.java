/*
 * Callback through which the result mappers report a failed response's message and code.
 */
package com.weldavio.net;

/**
 * 错误信息
 */
public interface NetErrorInterface {
    void netError(String msg, String code);

}
