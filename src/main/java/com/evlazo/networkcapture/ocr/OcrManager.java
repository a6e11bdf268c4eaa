package com.evlazo.networkcapture.ocr;

import android.content.Context;
import android.os.Handler;

import com.baidu.ocr.sdk.exception.OCRError;
import com.evlazo.vpn.utils.ThreadProxy;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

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
        Process process = new ProcessBuilder("tesseract", imagePath, "stdout", "-l", "eng+chi_sim")
                .redirectError(ProcessBuilder.Redirect.INHERIT).start();
        ByteArrayOutputStream text = new ByteArrayOutputStream();
        try (InputStream in = process.getInputStream()) {
            byte[] buffer = new byte[4096];
            int length;
            while ((length = in.read(buffer)) > 0) {
                text.write(buffer, 0, length);
            }
        }
        int exitCode = process.waitFor();
        if (exitCode != 0) {
            throw new Exception("tesseract exited with " + exitCode);
        }
        return text.toString("UTF-8");
    }

    private static class Inner {
        static OcrManager instance = new OcrManager();
    }
}
