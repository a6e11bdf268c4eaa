/*
 * Binds SelectHostActivity's host input, add button, add row, host list and auto-match toggle.
 * Clicking add calls addHost, and clicking the toggle calls switchAutoMatch. The host EditText is
 * looked up under R.id.ip and the list under R.id.ip_list, the same ids the SelectIpActivity
 * binding uses for its IP field and list. Unbinding clears the five fields, then removes the two
 * listeners through the cached views, and fails if repeated.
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
import com.evlazo.networkcapture.view.CheckableImageView;

public class SelectHostActivity_ViewBinding implements Unbinder {
  private SelectHostActivity target;

  private View addView;

  private View autoMatchView;

  public SelectHostActivity_ViewBinding(SelectHostActivity target, View source) {
    this.target = target;

    target.hostET = Utils.findRequiredViewAsType(source, R.id.ip, "field 'hostET'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.add, "field 'add' and method 'addHost'");
    target.add = Utils.castView(view, R.id.add, "field 'add'", TextView.class);
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addHost();
      }
    });
    target.addContainer = Utils.findRequiredViewAsType(source, R.id.add_container, "field 'addContainer'", RelativeLayout.class);
    target.hostList = Utils.findRequiredViewAsType(source, R.id.ip_list, "field 'hostList'", ListView.class);
    // The toggle is a CheckableImageView. This binding only calls switchAutoMatch, and any change
    // to the checked state is left to the activity.
    view = Utils.findRequiredView(source, R.id.auto_match, "field 'autoMatch' and method 'switchAutoMatch'");
    target.autoMatch = Utils.castView(view, R.id.auto_match, "field 'autoMatch'", CheckableImageView.class);
    autoMatchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.switchAutoMatch();
      }
    });
  }

  @Override
  public void unbind() {
    SelectHostActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hostET = null;
    target.add = null;
    target.addContainer = null;
    target.hostList = null;
    target.autoMatch = null;

    addView.setOnClickListener(null);
    addView = null;
    autoMatchView.setOnClickListener(null);
    autoMatchView = null;
  }
}
