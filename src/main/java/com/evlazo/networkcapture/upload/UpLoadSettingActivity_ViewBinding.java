/*
 * Connects an UpLoadSettingActivity to the views in its layout using ButterKnife helpers. The
 * constructor looks up each required view by id, casts it to the expected widget type and stores
 * it in a field of the activity. It also routes clicks on the add_header view to the activity's
 * addHeader method. unbind reverses this by nulling those fields and the listener; a binding can
 * be cleared only once.
 */
package com.evlazo.networkcapture.upload;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlazo.networkcapture.R;

public class UpLoadSettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that null to reject a second call.
   */
  private UpLoadSettingActivity target;

  /**
   * Kept so unbind can detach the click listener after the activity's fields are cleared.
   */
  private View addHeaderView;

  public UpLoadSettingActivity_ViewBinding(UpLoadSettingActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the error raised when this id is absent
    // from source.
    view = Utils.findRequiredView(source, R.id.add_header, "field 'addHeader' and method 'addHeader'");
    target.addHeader = Utils.castView(view, R.id.add_header, "field 'addHeader'", TextView.class);
    addHeaderView = view;
    // The debouncing listener drops extra clicks that arrive in quick succession, so one tap runs
    // addHeader once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addHeader();
      }
    });
    target.keyLabel = Utils.findRequiredViewAsType(source, R.id.key_label, "field 'keyLabel'", TextView.class);
    target.key = Utils.findRequiredViewAsType(source, R.id.key, "field 'key'", EditText.class);
    target.valueLabel = Utils.findRequiredViewAsType(source, R.id.value_label, "field 'valueLabel'", TextView.class);
    target.value = Utils.findRequiredViewAsType(source, R.id.value, "field 'value'", EditText.class);
    target.headerListView = Utils.findRequiredViewAsType(source, R.id.added_header_container, "field 'headerListView'", ListView.class);
    target.requestUrl = Utils.findRequiredViewAsType(source, R.id.request_url, "field 'requestUrl'", EditText.class);
    target.demoText = Utils.findRequiredViewAsType(source, R.id.demo_text, "field 'demoText'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    UpLoadSettingActivity target = this.target;
    // A second unbind call lands here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.keyLabel = null;
    target.key = null;
    target.valueLabel = null;
    target.value = null;
    target.addHeader = null;
    target.headerListView = null;
    target.requestUrl = null;
    target.demoText = null;
    target.scrollView = null;

    // Removing the listener drops the anonymous class's reference to the activity held through the
    // captured target.
    addHeaderView.setOnClickListener(null);
    addHeaderView = null;
  }
}
