// Stand-in for the Baidu OCR SDK, which no registry serves: an OCR access token; the stand-in grants none.
package com.baidu.ocr.sdk.model;

public abstract class AccessToken {

    public abstract String getAccessToken();
}
