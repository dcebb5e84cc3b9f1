package com.weldavio.utils;

import android.content.Context;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.GeneralBasicParams;
import com.baidu.ocr.sdk.model.OcrRequestParams;
import com.baidu.ocr.sdk.model.OcrResponseResult;
import com.google.gson.JsonObject;

import java.io.File;

/**
 * Hands a picture file to the OCR SDK. The listener gets the SDK's JSON reply, or, when recognition
 * fails, a JSON object with the error's code as resid and its message as msg.
 */
public class RecognizeService {

    public interface ServiceListener {
        void onResult(String result);
    }

    /**
     * 通用文字识别
     */
    public static void recGeneralBasic(Context ctx, String filePath, ServiceListener listener) {
        GeneralBasicParams param = new GeneralBasicParams();
        param.setImageFile(new File(filePath));
        OCR.getInstance(ctx).recognizeGeneralBasic(param, reply(listener));
    }

    /**
     * 营业执照识别
     */
    public static void recBusinessLicense(Context ctx, String filePath, ServiceListener listener) {
        OcrRequestParams param = new OcrRequestParams();
        param.setImageFile(new File(filePath));
        OCR.getInstance(ctx).recognizeBusinessLicense(param, reply(listener));
    }

    /**
     * Passes the reply's JSON, or the error as JSON, to listener.
     */
    private static <T extends OcrResponseResult> OnResultListener<T> reply(final ServiceListener listener) {
        return new OnResultListener<T>() {
            @Override
            public void onResult(T result) {
                listener.onResult(result.getJsonRes());
            }

            @Override
            public void onError(OCRError error) {
                JsonObject reply = new JsonObject();
                reply.addProperty("resid", error.getErrorCode());
                reply.addProperty("msg", error.getMessage());
                listener.onResult(reply.toString());
            }
        };
    }
}
