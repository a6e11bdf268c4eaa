/*
 * Binds DesktopSettingActivity's IP EditText, its auto-send toggle and the toggle's label, and
 * routes two clicks to the activity: the toggle calls switchAutoSend and the save view calls
 * saveIP. The save view has no field on the activity and is reached only through this object. That
 * is why both clickable views are cached here for unbind.
 */
package com.evlazo.networkcapture.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlazo.networkcapture.R;
import com.evlazo.networkcapture.view.CheckableImageView;

public class DesktopSettingActivity_ViewBinding implements Unbinder {
  private DesktopSettingActivity target;

  private View autoSendView;

  private View saveView;

  public DesktopSettingActivity_ViewBinding(DesktopSettingActivity target, View source) {
    this.target = target;

    target.ip = Utils.findRequiredViewAsType(source, R.id.ip, "field 'ip'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.auto_send, "field 'autoSend' and method 'switchAutoSend'");
    target.autoSend = Utils.castView(view, R.id.auto_send, "field 'autoSend'", CheckableImageView.class);
    autoSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.switchAutoSend();
      }
    });
    target.autoSendTxt = Utils.findRequiredViewAsType(source, R.id.auto_send_txt, "field 'autoSendTxt'", TextView.class);
    // Only the click is bound for R.id.save, so no castView type check is done and unbind has no
    // activity field to clear for it.
    view = Utils.findRequiredView(source, R.id.save, "method 'saveIP'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.saveIP();
      }
    });
  }

  @Override
  public void unbind() {
    DesktopSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ip = null;
    target.autoSend = null;
    target.autoSendTxt = null;

    // Listeners are removed after the fields are nulled, using the cached views, since autoSend's
    // field is already gone and save never had one.
    autoSendView.setOnClickListener(null);
    autoSendView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
