/*
 * Keeps a checked flag and, while it is set, merges state_checked into the drawable state; the
 * state is rebuilt only when the flag changes.
 */
package com.evlazo.networkcapture.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.ImageView;

/**
 * An ImageView whose drawable state carries state_checked, so that a selector shows on and off.
 */
public class CheckableImageView extends ImageView implements Checkable {

  private static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};
  private boolean checked;

  public CheckableImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public int[] onCreateDrawableState(int extraSpace) {
    // One spare slot is reserved for state_checked, which mergeDrawableStates writes into the
    // array's free space.
    int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
    if (checked) {
      mergeDrawableStates(drawableState, CHECKED_STATE_SET);
    }
    return drawableState;
  }

  @Override
  public void setChecked(boolean checked) {
    if (this.checked != checked) {
      this.checked = checked;
      // Makes the view call onCreateDrawableState again and update its drawable.
      refreshDrawableState();
    }
  }

  @Override
  public boolean isChecked() {
    return checked;
  }

  @Override
  public void toggle() {
    setChecked(!checked);
  }
}
