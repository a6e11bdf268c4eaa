/*
 * Capture screen that supplies only activity_vpn_capture; BaseActivity inflates and binds it, and
 * nothing else happens here.
 */
package com.evlazo.networkcapture.ui;

import com.evlazo.networkcapture.R;
import com.evlazo.networkcapture.base.BaseActivity;

/**
 * The capture screen. The first commit holds none of its own code: it shows its layout only.
 */
public class VPNCaptureActivity extends BaseActivity {

  @Override
  protected int getLayoutId() {
    return R.layout.activity_vpn_capture;
  }
}
