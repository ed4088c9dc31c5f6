package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.garlemex.android.ui.fragment.LandingPageFragment;

import deezer.android.app.R;

/**
 * An offer that the offer page shows besides its own: a button with its title; taken, it opens
 * on the user's offers dialog. It needs one permission of the device first.
 */
public final class SpecialOffer {
    public final String id;
    public final String title;
    private final String permission;

    public SpecialOffer(String id, String title, String permission) {
        this.id = id;
        this.title = title;
        this.permission = permission;
    }

    public final String[] getRequiredPermissions() {
        return new String[]{this.permission};
    }

    public final View createView(LayoutInflater inflater, final LandingPageFragment fragment) {
        TextView view = (TextView) inflater.inflate(R.layout.landing_special_offer, null, false);
        view.setText(this.title);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.onSpecialOfferClick();
            }
        });
        return view;
    }

    public final void launch(Activity activity, OfferOrigin origin) {
        DeepLinkLauncher.Factory.with(activity).link(new OfferDeepLink.Builder(this.id, origin).build()).launch();
    }
}
