/*
 * Wires GetForFreeActivity's two buttons. The constructor requires the store button and the upload
 * button to exist in the source view and sends debounced clicks to goGooglePlay and uploadPicture.
 * unbind throws on a second call, detaches both listeners and drops the view references so they no
 * longer hold the activity.
 */
package com.evlazo.networkcapture.adsremove;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlazo.networkcapture.R;

public class GetForFreeActivity_ViewBinding implements Unbinder {
  private GetForFreeActivity target;

  private View goGooglePlayView;

  private View uploadPictureView;

  public GetForFreeActivity_ViewBinding(final GetForFreeActivity target, View source) {
    this.target = target;

    View view;
    // If the layout lacks this view, the lookup fails with a message naming goGooglePlay.
    view = Utils.findRequiredView(source, R.id.go_google_play, "method 'goGooglePlay'");
    goGooglePlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goGooglePlay();
      }
    });
    view = Utils.findRequiredView(source, R.id.up_load_picture, "method 'uploadPicture'");
    uploadPictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.uploadPicture();
      }
    });
  }

  @Override
  public void unbind() {
    GetForFreeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    goGooglePlayView.setOnClickListener(null);
    goGooglePlayView = null;
    uploadPictureView.setOnClickListener(null);
    uploadPictureView = null;
  }
}
