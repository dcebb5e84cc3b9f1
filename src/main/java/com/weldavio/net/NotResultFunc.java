/*
 * Serves as an RxJava mapping step that unwraps a BaseResponse to its data. When a context is
 * present, any result id other than 200 is reported through NetErrorInterface with the message and
 * status. The data is returned in every case.
 */
package com.weldavio.net;

import android.content.Context;

import com.weldavio.bean.BaseResponse;

import io.reactivex.functions.Function;

/**
 * 无返回数据的code判断
 */

public class NotResultFunc<T> implements Function<BaseResponse<T>, T> {
    private  NetErrorInterface error;

    private Context mContext;

    NotResultFunc(NetErrorInterface error, Context mContext) {
        this.error = error;
        this.mContext = mContext;
    }

    @Override
    public T apply(BaseResponse<T> tApiResult) throws Exception {
        if (mContext == null){
          return tApiResult.getData();
        }
        if(tApiResult.getResid() != 200){  //error
            error.netError(tApiResult.getMsg(),tApiResult.getStatus());
        }
        return tApiResult.getData();
    }
}
