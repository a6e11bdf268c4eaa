/*
 * Connects AdsRemoveActivity's views to its fields. The constructor looks up both containers in
 * the source view, fails if either is missing or of the wrong type, and sends debounced clicks on
 * the review container to goToReview. unbind clears the fields and the listener so the binding no
 * longer holds the activity's views.
 */
package com.evlazo.networkcapture.adsremove;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlazo.networkcapture.R;

public class AdsRemoveActivity_ViewBinding implements Unbinder {
  private AdsRemoveActivity target;

  private View reviewContainerView;

  public AdsRemoveActivity_ViewBinding(final AdsRemoveActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method, so a missing view produces an error
    // that says what needed it.
    view = Utils.findRequiredView(source, R.id.review_container, "field 'reviewContainer' and method 'goToReview'");
    target.reviewContainer = Utils.castView(view, R.id.review_container, "field 'reviewContainer'", RelativeLayout.class);
    reviewContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goToReview();
      }
    });
    target.buyContainer = Utils.findRequiredViewAsType(source, R.id.buy_container, "field 'buyContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AdsRemoveActivity target = this.target;
    // A second unbind call throws instead of silently passing, because target is nulled on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reviewContainer = null;
    target.buyContainer = null;

    reviewContainerView.setOnClickListener(null);
    reviewContainerView = null;
  }
}
