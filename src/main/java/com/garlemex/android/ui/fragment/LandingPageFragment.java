/*
 * Builds the landing page screen: it inflates the layout, keeps its views in public fields, and
 * sends cancel, subscribe and special offer choices to LandingPageCallbacks once each has been
 * logged through NotificationsTracker. The callbacks, specialOffer and offer fields are public and
 * are read only when a click or onStart happens, so callers set them on the fragment rather than
 * passing them in. When it starts, it reports an "offers" value made of the account type and a
 * targeted offer id.
 */
package com.garlemex.android.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garlemex.core.data.model.policy.LicenceParser;

import deezer.android.app.R;

import unnamed.AnalyticsProvider;
import unnamed.BaseFragment;
import unnamed.ConfigData;
import unnamed.ConfigSnapshot;
import unnamed.FragmentHost;
import unnamed.FragmentListener;
import unnamed.LicenceManager;
import unnamed.NotificationsTracker;
import unnamed.ProgressNotifier;
import unnamed.RestrictionReason;
import unnamed.SpecialOffer;

/**
 * This class is the fragment associated with the Landing Page
 */
public class LandingPageFragment extends BaseFragment implements FragmentListener {
    /**
     * Callbacks for user interactions
     */
    public LandingPageCallbacks callbacks;

    /**
     * The special offer
     */
    public RestrictionReason specialOffer = null;

    /**
     * The offer to use when calling special offers
     */
    public SpecialOffer offer = null;

    /**
     * The terms about the licence type
     */
    public LicenceParser.LicenceTerms licence;

    /**
     * The subscribe button
     */
    public TextView subscribeButton;

    /**
     * The cancel button
     */
    public TextView cancelButton;

    /**
     * The texts
     */
    public TextView titleView, descriptionFirstLine, descriptionSecondLine, featuresTitle;

    /**
     * The background image
     */
    public ImageView backgroundImage;

    /**
     * The special offer container
     */
    public ViewGroup specialOfferContainer;

    /**
     * Layout which contains the blocks of features
     */
    public LinearLayout featuresList;

    /**
     * Fragment view
     */
    public View fragmentView;

    /**
     * The header view
     */
    private View header;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated with attachToRoot false because the fragment framework adds the returned view
        // to the container itself.
        this.fragmentView = inflater.inflate(R.layout.fragment_landing_page, container, false);

        this.cancelButton = (TextView) this.fragmentView.findViewById(R.id.cancel_btn);

        // Logs "cancel_btn" and then calls onCancel; callbacks has to be assigned before the user
        // can tap, since it is read here without a check.
        this.cancelButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                String cancelButtonName = "cancel_btn";

                NotificationsTracker.trackNavigation(cancelButtonName);
                LandingPageFragment.this.callbacks.onCancel();
            }
        });

        this.titleView = (TextView) this.fragmentView.findViewById(R.id.landingTitle);
        this.descriptionFirstLine = (TextView) this.fragmentView.findViewById(R.id.landing_description_first_line);
        this.descriptionSecondLine = (TextView) this.fragmentView.findViewById(R.id.landing_description_second_line);
        this.featuresTitle = (TextView) this.fragmentView.findViewById(R.id.landing_features_title);
        this.backgroundImage = (ImageView) this.fragmentView.findViewById(R.id.landing_background);

        this.subscribeButton = (TextView) this.fragmentView.findViewById(R.id.LandingSubscribeButton);

        // Licence terms are read from LicenceManager each time the view is built.
        this.licence = LicenceManager.getInstance().getLicenceTerms();

        this.subscribeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                String subscribeButtonName = "subscribe_btn";

                NotificationsTracker.trackNavigation(subscribeButtonName);
                // specialOffer is read when the click happens, so a value assigned after the view
                // was built is still passed on.
                LandingPageFragment.this.callbacks.onSubscribe(LandingPageFragment.this.specialOffer);
            }
        });

        this.specialOfferContainer = (ViewGroup) this.fragmentView.findViewById(R.id.Landing_special_offer);

        this.header = this.fragmentView.findViewById(R.id.landing_header);
        // Raises the header above its siblings in drawing order, so views later in the layout such
        // as the background image do not cover it.
        this.header.bringToFront();

        this.featuresList = (LinearLayout) this.fragmentView.findViewById(R.id.features_list_container);

        return this.fragmentView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The value reported is accountType, an underscore, then the targeted offer, for example
        // account type A with offer T gives "A_T".
        ConfigData configData = AnalyticsProvider.getInstance().configData;
        StringBuilder builder = new StringBuilder().append(configData.snapshot.accountType).append("_");
        ConfigSnapshot snapshot = configData.snapshot;
        // specialOffer must already be set when the fragment starts because its offerId picks the
        // offer parameters.
        String targetedOffer = (String) snapshot.getOfferParameters(this.specialOffer.offerId).get("targeted_offer");
        if (targetedOffer == null) {
            // Falls back to the snapshot's default offer when the parameters have no
            // "targeted_offer" entry.
            targetedOffer = snapshot.defaultOffer;
        }
        ProgressNotifier.report("offers", builder.append(targetedOffer).toString());
    }

    @Override
    public final void onProductUpdated(FragmentHost host) {
    }

    public final void onSpecialOfferClick() {
        // Unlike the two button listeners this checks callbacks first, so with no callbacks set
        // nothing is tracked or sent.
        if (this.callbacks != null) {
            String speicalOfferButtonName = "special_offer_btn";
            NotificationsTracker.trackNavigation(speicalOfferButtonName);
            this.callbacks.onOfferSelected(this.offer, this.specialOffer);
        }
    }

    /**
     * Implemented by whoever owns the fragment and assigned to callbacks; specialOffer is passed
     * back as it stands at click time.
     */
    public interface LandingPageCallbacks {

        void onCancel();

        void onSubscribe(RestrictionReason specialOffer);

        void onOfferSelected(SpecialOffer offer, RestrictionReason specialOffer2);
    }
}
