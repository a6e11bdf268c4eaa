/*
 * Wires CaptureFilterActivity to its filter layout: three label TextViews and three RelativeLayout
 * rows for choosing an app, an IP and a host. Each row is stored in a field and also given a click
 * listener that calls the matching toSelect method on the activity. The row views are kept in this
 * object as well, so unbind can detach those listeners after clearing the activity's fields.
 * unbind may run only once per binding.
 */
package com.evlazo.networkcapture.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlazo.networkcapture.R;

public class CaptureFilterActivity_ViewBinding implements Unbinder {
  private CaptureFilterActivity target;

  /**
   * Held here so unbind can still reach the row to remove its listener after the activity's field
   * has been set to null.
   */
  private View selectAppView;

  private View selectIpView;

  private View selectHostView;

  public CaptureFilterActivity_ViewBinding(CaptureFilterActivity target, View source) {
    this.target = target;

    target.captureApp = Utils.findRequiredViewAsType(source, R.id.capture_app, "field 'captureApp'", TextView.class);
    View view;
    // One lookup serves both the field and the click handler, so a missing id reports both
    // bindings in its message. castView then checks the type separately.
    view = Utils.findRequiredView(source, R.id.select_app_container, "field 'selectAppContainer' and method 'toSelectApp'");
    target.selectAppContainer = Utils.castView(view, R.id.select_app_container, "field 'selectAppContainer'", RelativeLayout.class);
    selectAppView = view;
    // The listener captures target, so the view keeps the activity reachable until unbind removes
    // the listener. The debouncing base class swallows rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toSelectApp();
      }
    });
    target.captureIp = Utils.findRequiredViewAsType(source, R.id.capture_ip, "field 'captureIp'", TextView.class);
    view = Utils.findRequiredView(source, R.id.select_ip_container, "field 'selectIpContainer' and method 'toSelectIP'");
    target.selectIpContainer = Utils.castView(view, R.id.select_ip_container, "field 'selectIpContainer'", RelativeLayout.class);
    selectIpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toSelectIP();
      }
    });
    target.captureHost = Utils.findRequiredViewAsType(source, R.id.capture_host, "field 'captureHost'", TextView.class);
    view = Utils.findRequiredView(source, R.id.select_host_container, "field 'selectHostContainer' and method 'toSelectHost'");
    target.selectHostContainer = Utils.castView(view, R.id.select_host_container, "field 'selectHostContainer'", RelativeLayout.class);
    selectHostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toSelectHost();
      }
    });
  }

  @Override
  public void unbind() {
    CaptureFilterActivity target = this.target;
    // A second call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.captureApp = null;
    target.selectAppContainer = null;
    target.captureIp = null;
    target.selectIpContainer = null;
    target.captureHost = null;
    target.selectHostContainer = null;

    // Removing the listeners drops the anonymous classes that hold the activity.
    selectAppView.setOnClickListener(null);
    selectAppView = null;
    selectIpView.setOnClickListener(null);
    selectIpView = null;
    selectHostView.setOnClickListener(null);
    selectHostView = null;
  }
}
