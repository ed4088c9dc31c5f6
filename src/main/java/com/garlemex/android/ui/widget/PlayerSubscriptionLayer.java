/*
 * A layout that inflates a title and a subscribe button, chooses the button label and forwards
 * button clicks to a SubscriptionListener. A remotely configured text is used if one is present;
 * otherwise the call-to-action of a subscription offer in the licence terms; otherwise a local
 * string. Callers set the title through setText.
 */
package com.garlemex.android.ui.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garlemex.core.data.model.policy.LicenceParser;

import deezer.android.app.R;

import unnamed.AnalyticsProvider;
import unnamed.ConfigKeys;
import unnamed.LicenceManager;
import unnamed.StringResources;

public class PlayerSubscriptionLayer extends LinearLayout {

    public interface SubscriptionListener {void onSubscribe();}

    private TextView titleView;
    private TextView button;
    private SubscriptionListener listener;

    public PlayerSubscriptionLayer(final Context context) {
        super(context);
        initViews();
    }

    public PlayerSubscriptionLayer(final Context context, final AttributeSet set) {
        super(context, set);
        initViews();
    }

    @TargetApi(11)
    public PlayerSubscriptionLayer(final Context context, final AttributeSet set,
                                   final int defStyle) {
        super(context, set, defStyle);
        initViews();
    }

    private void initViews() {
        // Inflating with this view as root attaches the layout's children directly to it, so the
        // findViewById calls below find them.
        inflate(getContext(), R.layout.player_subscription_layer, this);

        this.titleView = ((TextView) findViewById(R.id.player_subscription_text));
        this.button = ((TextView) findViewById(R.id.player_subscription_button));

        // Remote text under the cta_long key takes priority; a null value means there is no remote
        // text, and the cast expects a String.
        String subscribePadText = (String) AnalyticsProvider.getInstance().settings.remoteValues.getValues(ConfigKeys.SUBSCRIPTION_TEXTS).get("cta_long");
        button.setText(subscribePadText != null ? subscribePadText :
            StringResources.getString("action.subcribe"));
        // The licence manager is skipped in the editor. Its offer text replaces the local fallback
        // only when both the terms and the offer are non-null.
        if (!isInEditMode() && subscribePadText == null) {
            LicenceParser.LicenceTerms licenceTerms = LicenceManager.getInstance().getLicenceTerms();
            if (licenceTerms != null && licenceTerms.subscriptionOffer != null) {
                button.setText(licenceTerms.subscriptionOffer.ctaText);
            }
        }
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(final View view) {
                // The listener is read when the click happens, so it can be set or replaced after
                // inflation; with no listener, clicks are ignored.
                if (listener != null) {
                    listener.onSubscribe();
                }
            }
        });
    }

    /**
     * Sets the listener to call when the user wants to subscribe
     *
     * @param listener the listener to call
     */
    public void setListener(final SubscriptionListener listener) {
        this.listener = listener;
    }

    /**
     * Sets only the title; the button keeps the label chosen during inflation.
     */
    public void setText(final CharSequence text) {
        titleView.setText(text);
    }
}
