package com.garlemex.android.ui.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import deezer.android.app.R;

/**
 * A {@link FloatLabelLayout} that shows an error under its field until the field's text changes.
 */
public class ErrorFloatLabelLayout extends FloatLabelLayout {
    protected boolean focused;

    private final TextView errorView;

    private CharSequence error;

    public ErrorFloatLabelLayout(final Context context) {
        this(context, null);
    }

    public ErrorFloatLabelLayout(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ErrorFloatLabelLayout(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        errorView = new TextView(context);
        errorView.setTextColor(ContextCompat.getColor(context, R.color.form_error));
        errorView.setVisibility(GONE);
        addView(errorView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void addView(final View child, final int index, final ViewGroup.LayoutParams params) {
        if (child instanceof EditText) {
            ((EditText) child).addTextChangedListener(new TextWatcher() {
                @Override
                public void afterTextChanged(final Editable s) {
                    onContentChanged();
                }

                @Override
                public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
                }

                @Override
                public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
                }
            });
        }
        super.addView(child, index, params);
    }

    /**
     * Sets the field's error and shows it; an empty error hides it.
     */
    public void setError(final CharSequence error) {
        this.error = error;
        if (!showError()) {
            hideError();
        }
    }

    public CharSequence getError() {
        return error;
    }

    /**
     * Shows the error under the field, if there is one; says whether it shows.
     */
    public boolean showError() {
        if (TextUtils.isEmpty(error)) {
            return false;
        }
        errorView.setText(error);
        errorView.setVisibility(VISIBLE);
        return true;
    }

    public void hideError() {
        errorView.setVisibility(GONE);
    }

    @Override
    public void handleFocusChange(final boolean focus) {
        super.handleFocusChange(focus);
        focused = focus;
    }

    /**
     * The field's text changed: its error no longer holds.
     */
    public void onContentChanged() {
        error = null;
        hideError();
    }
}
