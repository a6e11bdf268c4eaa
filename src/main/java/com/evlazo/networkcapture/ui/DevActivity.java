/*
 * Developer screen with one toggle that persists an EnableLog flag in the private saveData
 * preferences.
 */
package com.evlazo.networkcapture.ui;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import com.evlazo.networkcapture.R;
import com.evlazo.networkcapture.base.BaseActivity;
import com.evlazo.networkcapture.view.CheckableImageView;

public class DevActivity extends BaseActivity {

  private SharedPreferences preferences;
  private CheckableImageView enableLogView;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_dev;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    preferences = getSharedPreferences("saveData", Activity.MODE_PRIVATE);
    enableLogView = findViewById(R.id.enable_log);
    enableLogView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The view's current state drives each click: the click flips that state and writes the
        // new value. View and preference therefore stay equal while only this listener changes
        // them.
        boolean enableLog = enableLogView.isChecked();
        enableLogView.setChecked(!enableLog);
        preferences.edit().putBoolean("EnableLog", !enableLog).apply();
      }
    });
    // The initial state comes from the stored flag and defaults to off when the flag was never
    // written.
    boolean enableLog = preferences.getBoolean("EnableLog", false);
    enableLogView.setChecked(enableLog);
  }
}
