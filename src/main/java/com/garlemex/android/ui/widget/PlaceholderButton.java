/*
 * A text button for placeholder screens that maps an error type to one of the actions in
 * PlaceholderListener and forwards clicks to it. setErrorState sets the action code, the label and
 * the leading icon together. onClick reads the same action code and calls the matching listener
 * method, and does nothing while no listener is set. An XML attribute read at construction chooses
 * between uppercase and normal label strings.
 */
package com.garlemex.android.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.v4.widget.TextViewCompat;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.View;
import android.view.View.OnClickListener;

import deezer.android.app.R;

import unnamed.StringResources;

public class PlaceholderButton extends AppCompatTextView implements OnClickListener {

    /**
     * Callbacks for the three actions; which one a click triggers depends on the current action
     * code.
     */
    public interface PlaceholderListener {
        void onGoOnline();

        void onRetry();

        void onShowResults();
    }

    // 0 = retry, 1 = go online, 2 = show results
    public int action = 0;

    /**
     * Read once from the first attribute of the PlaceholderButton styleable. It stays false when
     * the view is built from code without attributes.
     */
    private boolean uppercase = false;

    private PlaceholderListener listener;

    public PlaceholderButton(final Context context) {
        super(context);
        readAttributes(null);
    }

    public PlaceholderButton(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }

    public PlaceholderButton(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(attrs);
    }

    private void readAttributes(final AttributeSet attrs) {
        // The button registers itself as its click listener, so callers must use
        // setPlaceholderListener; a later setOnClickListener call would replace it and stop all
        // PlaceholderListener callbacks.
        setOnClickListener(this);
        if (attrs != null) {
            final TypedArray a = getContext().obtainStyledAttributes(attrs,
                R.styleable.PlaceholderButton, 0, 0);
            // Index 0 is the first attribute in the styleable. recycle returns the TypedArray to
            // the framework, and the array must not be read after that.
            uppercase = a.getBoolean(0, false);
            a.recycle();
        }
    }

    @NonNull
    private CharSequence getGoOnlineText() {
        if (uppercase) {
            return StringResources.getString("action.offlineforced.disable.uppercase");
        }
        return StringResources.getString("action.return.connected");
    }

    @NonNull
    private CharSequence getRetryText() {
        if (uppercase) {
            return StringResources.getString("action.retry.uppercase");
        }
        return StringResources.getString("action.retry");
    }

    public int getAction() {
        return action;
    }

    @NonNull
    public CharSequence getShowResultsText() {
        if (uppercase) {
            return StringResources.getString("action.showresults.uppercase");
        }
        return StringResources.getString("action.showresults.uppercase");
    }

    @Override
    public void onClick(final View view) {
        if (listener == null) {
            return;
        }

        // Action codes outside 0 to 2 match no case, and no callback runs.
        switch (action) {
            case 0:
                listener.onRetry();
                break;
            case 1:
                listener.onGoOnline();
                break;
            case 2:
                listener.onShowResults();
                break;
        }
    }

    /**
     * Error types 0, 2 and 3 show the retry label with the sync icon at the start. Type 1 shows
     * the go-online label and clears the start drawable. Any other value leaves the action, text
     * and icon unchanged. For example, setErrorState(3) followed by a click calls onRetry.
     */
    public void setErrorState(int errorType) {
        switch (errorType) {
            case 0:
            case 2:
            case 3:
                action = 0;
                setText(getRetryText());
                TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(this, R.drawable.sync_16, 0, 0, 0);
                break;
            case 1:
                action = 1;
                setText(getGoOnlineText());
                TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(this, 0, 0, 0, 0);
                break;
        }
    }

    public void setPlaceholderListener(final PlaceholderListener listener) {
        this.listener = listener;
    }
}
