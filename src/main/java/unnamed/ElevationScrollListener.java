/*
 * Links the search page's result-list scrolling to its search box. The elevation callbacks animate
 * the fragment's search container between zero and the fragment's elevation, and a drag that
 * starts on the list hides the soft keyboard.
 */
package unnamed;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

final class ElevationScrollListener extends ScrollListener {
  final SearchFragment fragment;

  ElevationScrollListener(SearchFragment f, LinearLayoutManager l) {
    super(l);
    this.fragment = f;
  }

  @Override public void lowerElevation() {
    ViewAnimUtils.animateElevation(fragment.searchEditTextContainer, 0, fragment.animDuration);
  }

  @Override public void raiseElevation() {
    ViewAnimUtils.animateElevation(fragment.searchEditTextContainer, fragment.elevation, fragment.animDuration);
  }


  /**
   * Only the dragging state acts; idle and every other state, such as settling, do nothing.
   */
  @Override public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    switch (newState) {
      case RecyclerView.SCROLL_STATE_IDLE:break;
      case RecyclerView.SCROLL_STATE_DRAGGING:

      {
        DeviceUtils2.hideKeyboard(this.fragment.getActivity(), this.fragment.searchEditText);
        break;
      }
      default:
    }
  }
}
