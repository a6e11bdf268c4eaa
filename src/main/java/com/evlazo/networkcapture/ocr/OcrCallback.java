/*
 * Receives one OCR request's outcome: the recognised text or an OCRError.
 */
package com.evlazo.networkcapture.ocr;

import com.baidu.ocr.sdk.exception.OCRError;

public interface OcrCallback {

    void onError(OCRError error);

    void onResult(String result);
}
