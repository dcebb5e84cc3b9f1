// Stand-in for the Baidu OCR SDK, which no registry serves: an OCR access token; the stand-in grants a plain one.
package com.baidu.ocr.sdk.model;

public abstract class AccessToken {

    public abstract String getAccessToken();
}
