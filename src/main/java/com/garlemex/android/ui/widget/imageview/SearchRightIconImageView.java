/*
 * Square image view that watches a TextView's text and shows whether it is empty as a custom
 * drawable state, optionally hiding itself while the text is empty. attachTo registers it as a
 * TextWatcher and sets the initial state. Each later change then goes through setIsEmpty, which
 * updates the state, refreshes the drawables and the visibility, and briefly disables the view
 * when the text becomes empty.
 */
package com.garlemex.android.ui.widget.imageview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import deezer.android.app.R;

public class SearchRightIconImageView extends SquareImageView implements
    TextWatcher {

  /** The state set to apply when {@link #empty} is true. */
  private static final int[] emptyStateSet = {
      R.attr.state_empty
  };

  /**
   * Starts true, so attaching to an empty field changes nothing, because setIsEmpty returns early
   * on an unchanged value.
   */
  public boolean empty = true;
  private boolean invisibleWhenEmpty;

  /**
   * Re-enables the view once the delay set in setIsEmpty has passed.
   */
  private Runnable reenableRunnable = new Runnable() {
    @Override
    public final void run() {
      setEnabled(true);
    }
  };

  public SearchRightIconImageView(Context context) {
    this(context, null);
  }

  public SearchRightIconImageView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public SearchRightIconImageView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  private void updateVisibility() {
    if (invisibleWhenEmpty && empty) {
      setVisibility(View.INVISIBLE);
    } else {
      setVisibility(View.VISIBLE);
    }
  }

  public final void attachTo(@NonNull final TextView tv) {
    tv.addTextChangedListener(this);
    setIsEmpty(TextUtils.isEmpty(tv.getText()));
  }

  @Override
  public void afterTextChanged(final Editable editable) {
    setIsEmpty(TextUtils.isEmpty(editable));
  }

  @Override
  public void beforeTextChanged(final CharSequence charSequence, final int i, final int i1, final int i2) {
  }

  @Override
  public int[] onCreateDrawableState(int extraSpace) {
    // One extra slot is always reserved, even when the empty state is not merged.
    final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
    if (empty)
      mergeDrawableStates(drawableState, emptyStateSet);

    return drawableState;
  }

  @Override
  public void onTextChanged(final CharSequence charSequence, final int i, final int i1, final int i2) {
  }

  /**
   * Visibility is re-evaluated at once against the current empty flag.
   */
  public void setInvisibleWhenEmpty(boolean invisibleWhenEmpty) {
    this.invisibleWhenEmpty = invisibleWhenEmpty;
    updateVisibility();
  }

  public void setIsEmpty(final boolean isEmpty) {

    if (empty == isEmpty) {
      return;
    }

    empty = isEmpty;
    if (isEmpty) {
      // Disable the icon for a short delay, then enable it again.
      removeCallbacks(reenableRunnable);
      // The pending re-enable is removed just before this, so repeated switches to empty restart
      // the 400 ms wait instead of ending it early.
      setEnabled(false);
      postDelayed(reenableRunnable, 400);
    }

    // Runs on both transitions, so the empty state is added or removed and visibility follows.
    refreshDrawableState();
    updateVisibility();
  }
}
