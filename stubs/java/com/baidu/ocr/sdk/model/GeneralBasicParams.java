// Stand-in for the Baidu OCR SDK, which no registry serves: the picture a general text recognition reads.
package com.baidu.ocr.sdk.model;

public class GeneralBasicParams extends OcrRequestParams {
}
