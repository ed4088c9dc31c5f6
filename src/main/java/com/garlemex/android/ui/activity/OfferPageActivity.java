/*
 * Shows an offer landing page for the RestrictionReason passed in the launch intent. It fills a
 * LandingPageFragment from the offer config values, falls back to string resources where a value
 * is missing, and logs a display event. The fragment calls back into this activity: onSubscribe
 * follows a configured subscribe URL as a deep link, or else opens an external purchase flow based
 * on the current licence. onOfferSelected launches a special offer, first requesting its first
 * required permission if that permission is missing. pendingNavigation and pendingReason carry the
 * chosen offer across the asynchronous permission request, and returnedFromSettings makes onResume
 * retry the request after a settings visit.
 */
package com.garlemex.android.ui.activity;

import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.garlemex.android.ui.fragment.LandingPageFragment;
import com.garlemex.core.data.model.policy.LicenceParser;

import deezer.android.app.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import unnamed.AnalyticsProvider;
import unnamed.BaseActivity;
import unnamed.ComponentProvider;
import unnamed.ConfigKeys;
import unnamed.DeepLink;
import unnamed.DeepLinkParser;
import unnamed.DefaultDeepLink;
import unnamed.DefaultToolbarController;
import unnamed.DialogUtils;
import unnamed.EventLoggerBuilder;
import unnamed.ExternalLinkOpener;
import unnamed.LicenceManager;
import unnamed.Logger2;
import unnamed.MenuAction;
import unnamed.OfferConfig;
import unnamed.PermissionCallback;
import unnamed.PermissionRequester;
import unnamed.RemoteImages;
import unnamed.RestrictionReason;
import unnamed.SpecialOffer;
import unnamed.StringResources;
import unnamed.TextJoiner;
import unnamed.ToolbarController;
import unnamed.ToolbarMode;

public class OfferPageActivity extends BaseActivity implements ActivityCompat.OnRequestPermissionsResultCallback,
        LandingPageFragment.LandingPageCallbacks, PermissionCallback {
    public static final String TAG = OfferPageActivity.class.getSimpleName();
    // Set when the user is sent to the system settings to grant a permission
    private boolean returnedFromSettings = false;
    /**
     * Returned by getDeepLink and never replaced in this class.
     */
    private DeepLink offerRouter = new DefaultDeepLink();
    /**
     * Offer chosen in onOfferSelected while its permission request is pending, and read back by
     * onPermissionGranted; it stays null until a request has been made.
     */
    private SpecialOffer pendingNavigation;
    /**
     * Reason that goes with pendingNavigation, set and read at the same points.
     */
    private RestrictionReason pendingReason;

    /**
     * Logs the subscribe click as a flat key/value array: origin name, day and activation type. It
     * is called only when the external opener reports that it opened something.
     */
    private static void logSubscribeClick(RestrictionReason reason) {
        AnalyticsProvider.getTracker().logEvent("offers_subscribe_click",
                new String[]{"origin", reason.configKey.origin.getName(), "day", String.valueOf(ExternalLinkOpener.getDay()), "activation_type", reason.activationType.trackingName});
    }

    /**
     * Launches the offer with the reason's origin as its source, then closes this page.
     */
    private void launchOffer(SpecialOffer offer, RestrictionReason reason) {
        offer.launch(this, reason.configKey.origin);
        finish();
    }

    @NonNull
    public final DeepLink getDeepLink() {
        return offerRouter;
    }

    @Override
    public final void onCancel() {
        onBackPressed();
    }

    /**
     * Only request code 123, the code onOfferSelected uses, resumes the pending launch; other
     * codes are ignored. This relies on pendingNavigation and pendingReason having been set by
     * that request.
     */
    public final void onPermissionGranted(int requestCode) {
        if (123 == requestCode) {
            launchOffer(pendingNavigation, pendingReason);
        }
    }

    /**
     * Only a denial of the accounts permission for request 123 shows a message; other denials are
     * ignored. The message is five parts held in a Vector: three resource strings separated by
     * newlines, joined by TextJoiner.
     */
    public final void onPermissionDenied(int requestCode, @NonNull String permission) {
        if (123 == requestCode && "android.permission.GET_ACCOUNTS".equals(permission)) {
            Vector vector = new Vector<>(5);
            vector.add(StringResources.get("permissions.requirement.part1.contacts"));
            vector.add("\n");
            vector.add(StringResources.get("permissions.requirement.part2.contacts"));
            vector.add("\n");
            vector.add(StringResources.get("permissions.requirement.gotosettings"));
            DialogUtils.showConfirmation(StringResources.get("permissions.requirement.title"), TextJoiner.join(vector), new DialogInterface.OnClickListener() {
                public final void onClick(DialogInterface dialog, int which) {
                    // -1 is DialogInterface.BUTTON_POSITIVE, so only the positive button sets the
                    // flag; onResume later consumes it.
                    if (which == -1) {
                        returnedFromSettings = true;
                    }
                }
            });
        }
    }

    /**
     * A subscribe_url that is exactly empty just closes the page. Otherwise the URL is parsed as a
     * deep link with the app's link resolver. If parsing returns null or throws, the licence-based
     * flow runs instead: trial activations use openForTrial with the licence terms, and other
     * types use open. With no licence at all, the method returns without finishing and the page
     * stays open.
     */
    @Override
    public final void onSubscribe(RestrictionReason reason) {
        String subscribeUrl = (String) AnalyticsProvider.getInstance().offers.config.getValues(reason.configKey).get("subscribe_url");
        // "".equals tolerates a null value, so a missing key goes on to the parse branch rather
        // than closing the page.
        if ("".equals(subscribeUrl)) {
            finish();
        } else {
            DeepLinkParser parser = new DeepLinkParser(ComponentProvider.from(this).app.getLinkResolver());
            try {
                DeepLink deepLink = parser.parse(Uri.parse(subscribeUrl), true);
                if (deepLink != null) {
                    // The page is closed before the linked screen is launched.
                    finish();
                    EventLoggerBuilder.with(this).link(deepLink).launch();
                    return;
                }
            } catch (Exception e) {
                // Fall back to the licence based flow below
            }
            LicenceParser.LicenceTerms licenceTerms = LicenceManager.getInstance().getLicence();
            if (licenceTerms != null) {
                switch (reason.activationType) {
                    case TYPE_TRIAL:
                        // The click is logged only when the opener returns true, but the page
                        // closes in both cases.
                        if (ExternalLinkOpener.openForTrial(reason.configKey, licenceTerms)) {
                            logSubscribeClick(reason);
                        }
                        finish();
                        return;
                    default:
                        if (ExternalLinkOpener.open(reason.configKey)) {
                            logSubscribeClick(reason);
                        }
                        finish();
                        return;
                }
            }
        }
    }

    @Override
    public final void onOfferSelected(SpecialOffer offer, RestrictionReason reason) {
        String[] permissions = offer.getRequiredPermissions();
        ArrayList<String> missingPermissions = new ArrayList<>(1);
        // Only the first required permission is checked
        for (int i = 0; i <= 0; i++) {
            // permissions[0] is read directly, so the offer must declare at least one required
            // permission; an empty array throws ArrayIndexOutOfBoundsException.
            String permission = permissions[i];
            // 0 is PackageManager.PERMISSION_GRANTED, so any other result marks the permission as
            // missing.
            if (ContextCompat.checkSelfPermission(this, permission) != 0) {
                missingPermissions.add(permission);
            }
        }
        if (missingPermissions.isEmpty()) {
            launchOffer(offer, reason);
            return;
        }
        // Stored so that the asynchronous permission callbacks can resume this same launch.
        this.pendingNavigation = offer;
        this.pendingReason = reason;
        // Request code 123 is what onPermissionGranted and onPermissionDenied match on.
        PermissionRequester.request(this, this, 123, missingPermissions.get(0));
    }

    public final int getDisplayMode() {
        return 0;
    }

    protected final void onOfflineModeChanged(boolean offline) {
    }

    @Override
    public void finish() {
        super.finish();
        // Orientation 1 is ORIENTATION_PORTRAIT. In portrait the page slides out to the bottom
        // while the screen beneath stays still, the reverse of the entry animation set in
        // onCreate.
        if (getResources().getConfiguration().orientation == 1) {
            overridePendingTransition(R.anim.no_anim_long_time, R.anim.slide_out_to_bottom);
        }
    }

    protected final int getToolbarMode() {
        return ToolbarMode.MODAL;
    }

    @Nullable
    protected final ToolbarController getToolbarController() {
        return new DefaultToolbarController();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_landing);
        // Without a reason extra there is nothing to show, so the page logs a warning and closes.
        RestrictionReason reason = (RestrictionReason) getIntent().getParcelableExtra("reason");
        if (reason == null) {
            Logger2.logWarning();
            finish();
            return;
        }
        // Users already on a trial don't get the offer page
        LicenceParser.LicenceTerms licenceTerms = LicenceManager.getInstance().getLicence();
        if (licenceTerms != null && licenceTerms.type == LicenceParser.LicenceTerms.LicenceType.TYPE_TRIAL) {
            // Shows the trial message for this reason's config key before closing.
            DialogUtils.showTrialMessage(reason.configKey);
            finish();
            return;
        }
        // The fragment is looked up by id in the layout just set, so setContentView must run
        // first; its fields are then assigned directly.
        LandingPageFragment landingPageFragment = (LandingPageFragment) getSupportFragmentManager()
                .findFragmentById(R.id.landingPageFragment);
        SpecialOffer specialOffer = AnalyticsProvider.getInstance().subscriptions.specialOffer;
        // The fragment field named specialOffer receives the RestrictionReason, while its offer
        // field receives the SpecialOffer from the subscriptions provider.
        landingPageFragment.specialOffer = reason;
        landingPageFragment.offer = specialOffer;
        landingPageFragment.callbacks = this;
        landingPageFragment.cancelButton.setText(StringResources.get("action.cancel"));
        // The config values read below follow one rule. A missing key (null) uses default resource
        // text, an empty string hides the view (8 is View.GONE), and any other value is shown as
        // is. For example, a null title shows the default title, "" hides the title view, and "Go
        // Premium" is displayed.
        HashMap values = AnalyticsProvider.getInstance().offers.config.getValues(landingPageFragment.specialOffer.configKey);
        String title = (String) values.get("title");
        List description = (ArrayList) values.get("description");
        String ctaLong = (String) values.get("cta_long");
        String premiumPlus = (String) values.get("premium_plus");
        List features = (ArrayList) values.get("features");
        ConfigKeys configKey = reason.configKey;
        OfferConfig config = AnalyticsProvider.getInstance().offers.config;
        boolean hasRemoteImage = (String) config.getValues(configKey).get("image_remote_hash") != null;
        // A remote image hash takes priority; it is loaded with Glide, with the local landing
        // background as placeholder.
        if (hasRemoteImage) {
            RemoteImages.HashImage image = new RemoteImages.HashImage((String) config.getValues(configKey).get("image_remote_hash"), 5);
            Glide.with(landingPageFragment).load(image).placeholder(R.drawable.landing_background).into(landingPageFragment.backgroundImage);
        } else {
            ImageView imageView = landingPageFragment.backgroundImage;
            String headerId = (String) config.getValues(configKey).get("image_header_id");
            int backgroundRes = R.drawable.landing_background;
            // Only header id "family" selects the family background; a null id or any other id
            // keeps the default background.
            if (headerId != null) {
                switch (headerId) {
                    case "family":
                        backgroundRes = R.drawable.family_offer_background;
                        break;
                    default:
                        backgroundRes = R.drawable.landing_background;
                        break;
                }
            }
            imageView.setImageResource(backgroundRes);
        }
        if (title != null) {
            if (TextUtils.isEmpty(title)) {
                landingPageFragment.titleView.setVisibility(8);
            } else {
                landingPageFragment.titleView.setText(title);
            }
        } else {
            landingPageFragment.titleView.setText(StringResources.get("marketing.premiumplus.title"));
        }
        // Used to turn a literal backslash followed by n in config text into a real line break.
        // For example, "No ads\nOffline" with a literal backslash is shown as two lines. Only the
        // second description line and the premium_plus text get this treatment.
        String property = System.getProperty("line.separator");
        // For example, description ["Save more"] sets the first line to "Save more", and because
        // there is no second entry, the second line gets the no-commitments text. A null or empty
        // list falls through to the licence branch.
        if (description != null && !description.isEmpty()) {
            String firstLine = (String) description.get(0);
            if (TextUtils.isEmpty(firstLine)) {
                landingPageFragment.descriptionFirstLine.setVisibility(8);
            } else {
                landingPageFragment.descriptionFirstLine.setText(firstLine);
            }
            if (description.size() >= 2) {
                String secondLine = (String) description.get(1);
                if (TextUtils.isEmpty(secondLine)) {
                    landingPageFragment.descriptionSecondLine.setVisibility(8);
                } else {
                    landingPageFragment.descriptionSecondLine.setText(secondLine.replaceAll("\\\\n", property));
                }
            } else {
                landingPageFragment.descriptionSecondLine.setText(StringResources.get("marketing.noCommitments"));
            }
        } else if (landingPageFragment.licence != null) {
            try {
                String price = LicenceManager.getInstance().getLicence().offer.price.label;
                landingPageFragment.descriptionFirstLine.setText(StringResources.format("marketing.price", new String[]{price}));
            } catch (NullPointerException e) {
                landingPageFragment.descriptionFirstLine.setText(StringResources.format("marketing.price", new String[]{""}));
            }
            landingPageFragment.descriptionSecondLine.setText(StringResources.get("marketing.noCommitments"));
        } else {
            // Neither a description nor a licence: both description lines are hidden.
            landingPageFragment.descriptionFirstLine.setVisibility(8);
            landingPageFragment.descriptionSecondLine.setVisibility(8);
        }
        if (premiumPlus != null) {
            String lineSeparator = System.getProperty("line.separator");
            if (TextUtils.isEmpty(premiumPlus)) {
                landingPageFragment.featuresTitle.setVisibility(8);
            } else {
                landingPageFragment.featuresTitle.setText(premiumPlus.replaceAll("\\\\n", lineSeparator));
            }
        } else {
            landingPageFragment.featuresTitle.setText(StringResources.get("marketing.premiumplus.slogan"));
        }
        // Same null / empty / value rule as the title. When cta_long is missing and a licence
        // exists, the button shows a per-month price; if the price chain is null it shows the
        // generic subscribe text, and with no licence the button is hidden.
        if (ctaLong != null) {
            if (TextUtils.isEmpty(ctaLong)) {
                landingPageFragment.subscribeButton.setVisibility(8);
            } else {
                landingPageFragment.subscribeButton.setText(ctaLong);
            }
        } else if (landingPageFragment.licence != null) {
            try {
                String price = LicenceManager.getInstance().getLicence().offer.price.label;
                landingPageFragment.subscribeButton.setText(StringResources.format("premiumplus.subscribe.per.month", new String[]{price}));
            } catch (NullPointerException e) {
                landingPageFragment.subscribeButton.setText(StringResources.get("action.subcribe"));
            }
        } else {
            landingPageFragment.subscribeButton.setVisibility(8);
        }
        // Four default feature lines are used only when the key is missing; an empty list from
        // config stays empty and shows no features.
        if (features == null) {
            features = new ArrayList<>(4);
            features.add(StringResources.get("marketing.premiumplus.feature.alltracks").toString());
            features.add(StringResources.get("marketing.premiumplus.feature.noads").toString());
            features.add(StringResources.get("marketing.premiumplus.feature.download").toString());
            features.add(StringResources.get("marketing.premiumplus.feature.hq").toString());
        }
        LayoutInflater layoutInflater = LayoutInflater.from(landingPageFragment.view.getContext());
        // Existing rows are cleared before one row is inflated per feature, so the list holds
        // exactly as many rows as there are features.
        landingPageFragment.featuresList.removeAllViewsInLayout();
        for (int i = 0; i < features.size(); i++) {
            View inflate = layoutInflater.inflate(R.layout.landing_page_arg_block, null, false);
            ((TextView) inflate.findViewById(R.id.landingArgBlockText)).setText((CharSequence) features.get(i));
            landingPageFragment.featuresList.addView(inflate);
        }
        // The special offer view is added only when special offers are enabled; when they are
        // disabled, the container is left as the layout defines it.
        if (LicenceManager.getInstance().specialOffersEnabled) {
            if (landingPageFragment.offer != null) {
                landingPageFragment.specialOfferContainer.addView(landingPageFragment.offer.createView(landingPageFragment.getLayoutInflater(landingPageFragment.getArguments()), landingPageFragment));
            } else {
                landingPageFragment.specialOfferContainer.setVisibility(8);
            }
        }
        // Portrait entry animation, paired with the exit animation in finish.
        if (getResources().getConfiguration().orientation == 1) {
            overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.no_anim_long_time);
        }
        AnalyticsProvider.getTracker().logEvent("mobile_restriction_display",
                new String[]{"origin", reason.configKey.origin.getName(), "day", String.valueOf(ExternalLinkOpener.getDay()),
                "activation_type", reason.activationType.trackingName});
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the first grant result is forwarded. If either array is empty, as happens when a
        // request is interrupted, -1 (PERMISSION_DENIED) is passed instead.
        PermissionRequester.onResult(this, requestCode, (permissions.length == 0 || grantResults.length == 0) ? -1 : grantResults[0]);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Check the permission again after coming back from the system settings
        if (this.returnedFromSettings) {
            // The flag is cleared before the retry, so each settings visit triggers at most one
            // retry.
            this.returnedFromSettings = false;
            PermissionRequester.retryAfterSettings(this);
        }
    }

    /**
     * This modal page offers no menu actions, no player bar and no drawer.
     */
    public final List<MenuAction> getMenuActions() {
        return null;
    }

    public final boolean showsPlayerBar() {
        return false;
    }

    protected final boolean allowsDrawer() {
        return false;
    }
}
