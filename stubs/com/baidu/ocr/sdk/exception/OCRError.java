/*
 * Checked exception that carries only a message.
 */
package com.baidu.ocr.sdk.exception;

/**
 * Stand-in for the OCR SDK's error type, which is not served: an exception with its message.
 */
public class OCRError extends Exception {

    public OCRError(String message) {
        super(message);
    }
}
