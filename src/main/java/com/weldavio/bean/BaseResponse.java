package com.weldavio.bean;

/**
 * The server's reply envelope: resid 200 is success, msg the message, time the moment of a
 * login elsewhere (20009), data the payload.
 */
public class BaseResponse<T> {
    private int resid;
    private String msg;
    private String status;
    private String time;
    private T data;

    public int getResid() {
        return resid;
    }

    public String getMsg() {
        return msg;
    }

    public String getStatus() {
        return status == null ? String.valueOf(resid) : status;
    }

    public String getTime() {
        return time;
    }

    public T getData() {
        return data;
    }
}
