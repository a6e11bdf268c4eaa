/*
 * Fetches version data as JSON from CHECK_URL on a background thread, parses it with Gson into
 * VersionInfo, and posts the result to a Handler bound to the calling thread, where an update
 * dialog may be shown. Google Play channel builds skip both the request and the dialog. The
 * dialog's OK button opens PR_DOWNLOAD with the app's package name appended in a browser; the
 * other button only dismisses it. Network or parse failures are printed and produce no dialog.
 */
package com.evlazo.networkcapture.versioncheck;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Handler;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.evlazo.networkcapture.R;
import com.evlazo.networkcapture.utils.ContextUtil;
import com.evlazo.vpn.utils.ThreadProxy;
import com.evlazo.vpn.utils.Utils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class VersionCheckUtil {
    public static final String TAG = "VersionCheckUtil";
    public static final String CHECK_URL = "http://update.example:8080/SSLCapture/pro/info";
    public static final String CHECK_URL_QA = "http://update.example:8080/SSLCapture/pro/info_qa";
    public static final String QA_DOWNLOAD = "https://www.pgyer.com/APP_SHORTCUT";
    public static final String PR_DOWNLOAD = "http://sj.qq.com/myapp/detail.htm?apkName=";
    private static final int RESPONSE_OK = 200;
    public static final String QA = "qa";

    /**
     * Must be called on a thread with a Looper, usually the main thread, because new Handler()
     * binds to the current thread's looper and throws without one.
     */
    public static void checkTime(final Activity activity) {
        if (ContextUtil.isGooglePlayChannel(activity.getApplicationContext())) {
            return;
        }
        final Handler handler = new Handler();
        ThreadProxy.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                InputStream is = null;
                try {
                    URL url = new URL(CHECK_URL);
                    conn = (HttpURLConnection) url.openConnection();
                    conn.connect();
                    int code = conn.getResponseCode();                    //获取响应码
                    // Only a 200 response is read; any other code ends the task with no dialog and
                    // nothing logged.
                    if (code == RESPONSE_OK) {
                        is = conn.getInputStream();
                        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();   //创建ByteArrayOutputStream对象存储json数据
                        byte[] buff = new byte[1024];
                        int len;
                        // The whole body is buffered before decoding, so a multi-byte UTF-8
                        // character split across two 1024-byte reads still decodes correctly.
                        while ((len = is.read(buff)) != -1) {
                            outputStream.write(buff, 0, len);
                        }
                        String json = outputStream.toString("utf-8");
                        // Gson sets the fields directly and never goes through the Builder; if it
                        // returns null, the toString call below throws and the catch prints it.
                        final VersionInfo versionInfo = new Gson().fromJson(json, VersionInfo.class);
                        Log.i(TAG, versionInfo.toString());
                        // Hands the parsed result back to the Handler's thread so the dialog is
                        // built on the UI thread.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                handleCheckResult(activity, versionInfo);
                            }
                        });

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    try {
                        if (conn != null) {
                            conn.disconnect();
                        }
                    } catch (Exception e) {
                        //ignore
                    }
                    Utils.close(is);

                }
            }

        });
    }

    private static void handleCheckResult(final Activity activity, VersionInfo versionInfo) {
        if (versionInfo == null) {
            return;
        }
        // The remote code is compared with the fixed value 28: a versionCode of 28 returns here,
        // while 29 goes on toward the dialog.
        if (versionInfo.versionCode <= 28) {
            return;
        }
        // Checked again here because the activity may have been closed while the request ran, and
        // a dialog cannot be shown on a destroyed activity.
        if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
            return;
        }
        if (ContextUtil.isGooglePlayChannel(activity.getApplicationContext())) {
            return;
        }
        // The version name fills the placeholder in the play_video string resource.
        String format = String.format(activity.getString(R.string.play_video), versionInfo.getVersionName());
        new AlertDialog.Builder(activity)
                .setMessage(format)
                .setPositiveButton(activity.getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The opened address is PR_DOWNLOAD followed by this activity's package
                        // name.
                        ContextUtil.launchBrowser(activity, PR_DOWNLOAD + activity.getPackageName());
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(activity.getString(R.string.cert_explain_title), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show().setCanceledOnTouchOutside(false);


    }
}
