// Stand-in for the Baidu OCR SDK, which no registry serves: there is no OCR service behind it, so it grants a plain access token and answers every recognition with the error "nothing recognised" (282103).
package com.baidu.ocr.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.GeneralBasicParams;
import com.baidu.ocr.sdk.model.GeneralResult;
import com.baidu.ocr.sdk.model.OcrRequestParams;
import com.baidu.ocr.sdk.model.OcrResponseResult;

import java.util.UUID;

public class OCR {
    /** The code of every recognition: nothing recognised. */
    public static final int NOTHING_RECOGNISED = 282103;
    private static final OCR INSTANCE = new OCR();

    public static OCR getInstance(Context context) {
        return INSTANCE;
    }

    public void initAccessToken(OnResultListener<AccessToken> listener, Context context) {
        grant(listener);
    }

    public void initAccessTokenWithAkSk(OnResultListener<AccessToken> listener, Context context, String ak, String sk) {
        grant(listener);
    }

    public void recognizeGeneralBasic(GeneralBasicParams params, OnResultListener<GeneralResult> listener) {
        nothing(listener);
    }

    public void recognizeBusinessLicense(OcrRequestParams params, OnResultListener<OcrResponseResult> listener) {
        nothing(listener);
    }

    public void release() {
    }

    private static void grant(final OnResultListener<AccessToken> listener) {
        final String token = UUID.randomUUID().toString();
        new Handler(Looper.getMainLooper()).post(() -> listener.onResult(new AccessToken() {
            @Override
            public String getAccessToken() {
                return token;
            }
        }));
    }

    private static void nothing(final OnResultListener<?> listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(new OCRError(NOTHING_RECOGNISED, "nothing recognised")));
    }
}
