/*
 * Binds SelectIpActivity's IP EditText, add button, add row and IP list, and makes a click on add
 * call addIP. Only the add view has a listener, so it is the only view cached for unbind.
 */
package com.evlazo.networkcapture.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlazo.networkcapture.R;

public class SelectIpActivity_ViewBinding implements Unbinder {
  private SelectIpActivity target;

  private View addView;

  public SelectIpActivity_ViewBinding(SelectIpActivity target, View source) {
    this.target = target;

    target.ip = Utils.findRequiredViewAsType(source, R.id.ip, "field 'ip'", EditText.class);
    View view;
    // A missing R.id.add fails with a message naming both the add field and addIP, since the one
    // lookup serves both.
    view = Utils.findRequiredView(source, R.id.add, "field 'add' and method 'addIP'");
    target.add = Utils.castView(view, R.id.add, "field 'add'", TextView.class);
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addIP();
      }
    });
    target.addContainer = Utils.findRequiredViewAsType(source, R.id.add_container, "field 'addContainer'", RelativeLayout.class);
    target.ipList = Utils.findRequiredViewAsType(source, R.id.ip_list, "field 'ipList'", ListView.class);
  }

  @Override
  public void unbind() {
    SelectIpActivity target = this.target;
    // Throws on a second unbind, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ip = null;
    target.add = null;
    target.addContainer = null;
    target.ipList = null;

    addView.setOnClickListener(null);
    addView = null;
  }
}
