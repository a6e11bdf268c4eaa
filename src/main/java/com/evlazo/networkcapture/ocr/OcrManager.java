/*
 * Singleton that runs tesseract on an image path in a ThreadProxy worker and posts one callback,
 * result or error, to the main looper. init must be called before recognize, since mainHandler
 * stays null until then.
 */
package com.evlazo.networkcapture.ocr;

import android.content.Context;
import android.os.Handler;

import com.baidu.ocr.sdk.exception.OCRError;
import com.evlazo.vpn.utils.ThreadProxy;
import com.google.android.gms.common.util.IOUtils;

/**
 * Reads an image's text with Debian's tesseract (English and Simplified Chinese), in place of the
 * cloud OCR service the screen was written for, which can't be had here. It runs off the main
 * thread and calls back on it.
 */
public class OcrManager {

    private Handler mainHandler;

    private OcrManager() {
    }

    public static OcrManager getInstance() {
        return Inner.instance;
    }

    public void init(Context context) {
        // Built on the main looper, so callbacks run on the UI thread whichever worker finished.
        mainHandler = new Handler(context.getMainLooper());
    }

    public void recognize(final String imagePath, final OcrCallback callback) {
        ThreadProxy.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    final String text = runTesseract(imagePath);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResult(text);
                        }
                    });
                } catch (final Exception e) {
                    // Any failure, a non-zero exit included, reaches the callback as an OCRError
                    // with the exception's message.
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(new OCRError(e.getMessage()));
                        }
                    });
                }
            }
        });
    }

    private static String runTesseract(String imagePath) throws Exception {
        // The output base stdout makes tesseract print the text instead of writing a file, and
        // stderr is inherited, so the stream read holds only text; eng+chi_sim loads both language
        // models.
        Process process = new ProcessBuilder("tesseract", imagePath, "stdout", "-l", "eng+chi_sim")
                .redirectError(ProcessBuilder.Redirect.INHERIT).start();
        byte[] text = IOUtils.readInputStreamFully(process.getInputStream());
        // waitFor comes after reading to end of stream, so a full output pipe can't block the
        // child.
        int exitCode = process.waitFor();
        if (exitCode != 0) {
            throw new Exception("tesseract exited with " + exitCode);
        }
        return new String(text, "UTF-8");
    }

    private static class Inner {
        static OcrManager instance = new OcrManager();
    }
}
