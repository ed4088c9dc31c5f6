/*
 * Shows one page of the why-ads explanation as a single TextView built from the argument texts.
 * For ads type 0 it measures the joined text against the pager height. When the text does not fit,
 * it replaces the last text with the string StringResources returns for the key
 * sponsoredtracks.message.listening.now.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import deezer.android.app.R;

public final class WhyAdsFragment extends BaseFragment {
    private TextView textView;

    /**
     * Sets the joined text, then measures it at most as wide as the screen (AT_MOST) and with
     * unbounded height (UNSPECIFIED). The text fits when the measured height is within the
     * why_ads_pager_height dimension, and it stays set afterwards.
     */
    private boolean fitsInPager(CharSequence[] texts) {
        boolean fits = false;
        this.textView.setText(TextUtils.join("", texts));
        int maxHeight = getResources().getDimensionPixelSize(R.dimen.why_ads_pager_height);
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        TextView view = this.textView;
        view.measure(View.MeasureSpec.makeMeasureSpec(width, -2147483648), View.MeasureSpec.makeMeasureSpec(0, 0));
        if (view.getMeasuredHeight() <= maxHeight)
            fits = true;
        return fits;
    }

    public final void onFragmentSet(FragmentInfo info) {

    }

    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.textView = ((TextView) inflater.inflate(R.layout.fragment_why_ads, container, false));
        CharSequence [] texts = getArguments().getCharSequenceArray("why_ads_text");
        int type = getArguments().getInt("why_ads_type");
        if ((texts != null) && (texts.length > 0)) {
            // The else binds to the resource check: when full text is allowed, any overflow
            // shortens the text; otherwise only a page with a single text that overflows is
            // shortened.
            if (type == 0)
                if (getResources().getBoolean(R.bool.why_ads_can_show_full_text)) {
                    if (!fitsInPager(texts))
                        texts[(-1 + texts.length)] = StringResources.getString("sponsoredtracks.message.listening.now");
                } else if ((texts.length <= 1) && (!fitsInPager(texts)))
                    texts[(-1 + texts.length)] = StringResources.getString("sponsoredtracks.message.listening.now");
            this.textView.setText(TextUtils.join("", texts));
        }
        return this.textView;
    }
}
