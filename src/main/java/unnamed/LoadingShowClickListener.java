/*
 * Click listener that shows the loading spinner on the IntroPageFragment's loading view for every
 * click.
 */
package unnamed;

import android.view.View;

final class LoadingShowClickListener implements View.OnClickListener {

    final IntroPageFragment fragment;

    LoadingShowClickListener(IntroPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View p) {
        this.fragment.loadingView.showSpinner();
    }

}
