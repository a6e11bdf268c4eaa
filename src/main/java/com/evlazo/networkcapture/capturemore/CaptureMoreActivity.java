/*
 * Copies an APK bundled in the app's assets into a private "install" folder on a background thread
 * when the activity is created, and lets a tap on the listMode text view hand that copy to the
 * system package installer. The copy task and the tap handler share two fields: file, assigned
 * before copying begins, and mHasCopy, set only after the whole stream is written and flushed. On
 * Android 7.0 and later the file is exposed through a FileProvider content URI with a read grant,
 * and earlier versions use a plain file URI.
 */
package com.evlazo.networkcapture.capturemore;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import android.support.v4.content.FileProvider;

import com.google.android.gms.common.util.IOUtils;
import com.evlazo.networkcapture.R;
import com.evlazo.networkcapture.base.BaseActivity;
import com.evlazo.vpn.utils.ThreadProxy;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class CaptureMoreActivity extends BaseActivity {
    private boolean mHasCopy;
    private File file;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView textView = findViewById(R.id.listMode);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both checks are needed because file is assigned before the copy starts, so only
                // mHasCopy shows that the bytes were fully written.
                if (file != null && mHasCopy) {
                    installApp(file);
                }
            }
        });
        // Runs on ThreadProxy, so onCreate returns before the copy ends and early taps are
        // ignored.
        checkAndCopyFile();
    }

    /**
     * 检测目录是否存在，并复制安装包
     */
    private void checkAndCopyFile() {
        ThreadProxy.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                FileOutputStream fos = null;
                InputStream inputStream = null;
                try {
                    File filesDir = getFilesDir();
                    File dir = new File(filesDir, "/install");
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    // FileOutputStream truncates an existing file, so every creation of the
                    // activity rewrites the copy from scratch.
                    file = new File(dir, "/luohe.apk");
                    fos = new FileOutputStream(file);
                    inputStream = getAssets().open("luohe.apk");

                    int len;
                    byte[] buff = new byte[1024];
                    // Copies in 1024-byte chunks until read returns -1 at end of stream.
                    while ((len = inputStream.read(buff)) > 0) {
                        fos.write(buff, 0, len);
                    }

                    fos.flush();
                    // Reached only when every byte was written and flushed; any exception skips it
                    // and leaves the tap handler inactive.
                    mHasCopy = true;

                } catch (Exception e) {
                } finally {
                    // Closing in finally releases both streams whether the copy succeeded or
                    // threw.
                    IOUtils.closeQuietly(fos);
                    IOUtils.closeQuietly(inputStream);
                }
            }
        });
    }

    private void installApp(File file) {
        if (file == null) {
            return;
        }
        try {

            if (!file.exists()) {
                return;
            }
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri data;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//判断版本大于等于7.0
                // The authority is the package name plus ".fileProvider" and must match a declared
                // provider, or getUriForFile throws and the catch below swallows it.
                data = FileProvider.getUriForFile(getApplicationContext(), getPackageName() + ".fileProvider", file);
                // 给目标应用一个临时授权
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {//7.0以下
                data = Uri.fromFile(file);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            intent.setDataAndType(data, "application/vnd.android.package-archive");
            startActivity(intent);
        } catch (Exception ignore) {

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_connection_list;
    }
}
