/*
 * Connects a MusicPlayFragment to the four playback views in its inflated layout. The constructor
 * looks each view up by id and stores it in the fragment's field, and unbind clears those fields
 * again. No click listeners are bound, so unbinding only drops view references.
 */
package com.evlazo.networkcapture.audio.mainactivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlazo.networkcapture.R;

public class MusicPlayFragment_ViewBinding implements Unbinder {
  private MusicPlayFragment target;

  public MusicPlayFragment_ViewBinding(MusicPlayFragment target, View source) {
    this.target = target;

    // Each lookup throws if source has no view with this id or the view has another type. The
    // quoted text names the field in that error.
    target.mEndTime = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'mEndTime'", TextView.class);
    target.mStartTime = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'mStartTime'", TextView.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.music_seek_bar, "field 'mSeekBar'", SeekBar.class);
    target.mPlayPause = Utils.findRequiredViewAsType(source, R.id.btn_play_pause, "field 'mPlayPause'", ImageView.class);
  }

  @Override
  public void unbind() {
    MusicPlayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEndTime = null;
    target.mStartTime = null;
    target.mSeekBar = null;
    target.mPlayPause = null;
  }
}
