// Stand-in for the Baidu OCR SDK, which no registry serves: the reply of a general text recognition; the stand-in recognizes nothing.
package com.baidu.ocr.sdk.model;

public abstract class GeneralResult extends OcrResponseResult {
}
