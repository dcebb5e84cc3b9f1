// Stand-in for the Baidu OCR SDK, which no registry serves: the JSON reply of a recognition; the stand-in recognizes nothing.
package com.baidu.ocr.sdk.model;

public abstract class OcrResponseResult {

    public abstract String getJsonRes();
}
