/*
 * Click listener that closes the screen by finishing the activity the given LabsFragment is
 * attached to.
 */
package unnamed;

import android.view.View;

final class FinishOnClickListener implements View.OnClickListener {
  final LabsFragment fragment;

  FinishOnClickListener(LabsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    fragment
      .getActivity()
      .finish();
  }

}
