/*
 * Lets the user remove ads by opening the app's store page or by uploading a screenshot that OCR
 * checks. The upload path goes from uploadPicture to a storage permission request if needed, then
 * the image picker, onActivityResult, path resolution and recognizeImage. Text containing either
 * marker phrase marks ads as removed, posts RemoveAdsSuccessEvent and shows a dialog that closes
 * the screen. Every outcome is logged under one analytics event, and request codes 100 and 11101
 * link each request to its callback.
 */
package com.evlazo.networkcapture.adsremove;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;

import butterknife.OnClick;

import com.baidu.ocr.sdk.exception.OCRError;
import com.evlazo.networkcapture.R;
import com.evlazo.networkcapture.base.BaseActivity;
import com.evlazo.networkcapture.ocr.OcrCallback;
import com.evlazo.networkcapture.ocr.OcrManager;
import com.evlazo.networkcapture.analytics.AnalyticsReporter;
import com.evlazo.networkcapture.utils.BrowserLauncher;
import com.evlazo.networkcapture.utils.PermissionChecker;
import com.evlazo.vpn.log.VPNLog;

import org.greenrobot.eventbus.EventBus;

public class GetForFreeActivity extends BaseActivity {

    /**
     * Order matters: onRequestPermissionsResult reads grant index 0 as the write permission and
     * index 1 as the read permission.
     */
    String[] storagePermissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };

    /**
     * All outcomes share the RemoveAdsForFree event and differ only in the RemoveAdsResult value,
     * such as Success, notReviewPic or FailedRecognize.
     */
    private void reportResult(String result) {
        Bundle bundle = new Bundle();
        bundle.putString("RemoveAdsResult", result);
        AnalyticsReporter.logEvent("RemoveAdsForFree", bundle);
    }


    private void recognizeImage(String imagePath) {
        OcrManager.getInstance().recognize(imagePath, new OcrCallback() {
            @Override
            public void onError(OCRError error) {
                // The callback can arrive after the user has left. The dialog is shown only while
                // the activity is alive, but the failure is reported either way.
                if (!isDestroyed() && !isFinishing()) {
                    showInvalidImageDialog();
                }
                reportResult("FailedRecognize");
                VPNLog.d("GetForFreeActivity", "recognizePicture failed " + (error == null ? "null" : error.getMessage()));
            }

            @Override
            public void onResult(String result) {
                VPNLog.d("GetForFreeActivity", "recognizePicture " + result);
                // This is a plain substring match on the OCR text; a null result, or text lacking
                // both phrases, counts as not a review screenshot.
                if (result != null && (result.contains("Rated on") || result.contains("评分日期"))) {
                    onReviewPassed();
                } else {
                    reportResult("notReviewPic");
                    showInvalidImageDialog();
                }
            }
        });
    }

    private void onReviewPassed() {
        // Ads are marked removed before the liveness check, so the removal is kept even if the
        // screen closed while OCR was running.
        UserManager.getInstance().setAdsRemoved();
        if (!isDestroyed() && !isFinishing()) {
            showSuccessDialog();
        }
        reportResult("Success");
    }

    private void showSuccessDialog() {
        // The event is posted first, so subscribers hear of the removal whether the user taps OK
        // or the timer closes the screen.
        EventBus.getDefault().post(new RemoveAdsSuccessEvent());
        final AlertDialog dialog = new AlertDialog.Builder(this).setMessage(getString(R.string.has_success_remove_ads)).setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        }).show();
        // If the user has not tapped OK within 2000 ms, the screen closes by itself. After OK the
        // dialog is no longer showing, so finish is not called a second time.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (dialog.isShowing()) {
                    finish();
                }
            }
        }, 2000);
    }

    private void showInvalidImageDialog() {
        String message = getString(R.string.invalid_image);
        new AlertDialog.Builder(this).setMessage(message).setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    private void showPermissionDialog() {
        new AlertDialog.Builder(this).setMessage(getString(R.string.permission_need)).setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    private void openImagePicker() {

        Intent intent;
        // ACTION_OPEN_DOCUMENT exists only from KitKat on, so older devices use
        // ACTION_GET_CONTENT; both are limited to images.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        } else {
            intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("image/*");
        }
        // onActivityResult matches 11101 and passes the chosen image on for recognition.
        startActivityForResult(intent, 11101);

    }

    @OnClick
    public void goGooglePlay() {
        AnalyticsReporter.logEvent("GoGoogleToRemove");
        final String appPackageName = getPackageName();
        // The Play Store app is tried first. If no activity handles that intent, startActivity
        // throws and the web store page opens instead, and any further failure is ignored.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName));
            intent.setPackage("com.android.vending");
            startActivity(intent);
        } catch (Exception anfe) {
            try {
                BrowserLauncher.openUrl(this, "https://play.google.com/store/apps/details?id=" + appPackageName);
            } catch (Exception ignored) {
            }

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_get_for_free;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 11101) {
            if (resultCode == Activity.RESULT_OK) {

                //选择图片回调
                if (data != null) {
                    Uri photoUri = data.getData();
                    // The content Uri is turned into a file path for OCR. A null path, like
                    // missing result data, is reported as FailedInvalidFile.
                    String path = UriPathResolver.resolve(this, photoUri);
                    VPNLog.i("GetForFreeActivity", "realPathFromUri :" + path);
                    if (path != null) {
                        recognizeImage(path);
                    } else {
                        reportResult("FailedInvalidFile");
                        showInvalidImageDialog();
                    }
                } else {

                    reportResult("FailedInvalidFile");
                    showInvalidImageDialog();
                }
            } else { //选择图片失败
                // A cancelled or failed pick only reports noSelectData and shows no dialog.
                reportResult("noSelectData");
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // OCR is set up here, before any upload can reach recognizeImage.
        OcrManager.getInstance().init(getApplicationContext());
        AnalyticsReporter.logEvent("getForFree");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 100:
                // Both grants are required; an empty array, as when the request is interrupted,
                // counts as denied.
                boolean hasStoragePermission = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
                boolean hasReadPermission = grantResults.length > 1 && grantResults[1] == PackageManager.PERMISSION_GRANTED;
                if (hasStoragePermission && hasReadPermission) {

                    openImagePicker();
                } else {
                    showPermissionDialog();
                    reportResult("notGetPermission");
                }
                break;
        }
    }

    @OnClick
    public void uploadPicture() {
        AnalyticsReporter.logEvent("uploadPicture");
        // If both permissions are already held, the picker opens at once; otherwise it waits for
        // the callback with request code 100.
        boolean hasPermission = PermissionChecker.hasPermissions(getApplicationContext(), storagePermissions);
        if (hasPermission) {
            openImagePicker();
        } else {
            ActivityCompat.requestPermissions(this, storagePermissions, 100);
        }
    }


}
