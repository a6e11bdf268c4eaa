/*
 * setContentView must come before ButterKnife.bind, which finds the annotated views in the
 * inflated layout.
 */
package com.evlazo.networkcapture.base;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

/**
 * Screen base: shows the layout the screen names, then connects its ButterKnife bindings.
 */
public abstract class BaseActivity extends AppCompatActivity {

  /**
   * Created with the activity on the main thread, so work posted to it runs on the UI thread.
   */
  protected final Handler handler = new Handler();

  protected abstract int getLayoutId();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(getLayoutId());
    ButterKnife.bind(this);
  }
}
