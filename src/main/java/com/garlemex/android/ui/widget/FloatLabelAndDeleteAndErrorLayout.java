/*
 * Adds a clear-text icon to ErrorFloatLabelLayout, shown only while the field has focus and text.
 * The constructor builds the icon hidden and registers it with addIcon. addView hooks each
 * EditText child with a watcher that re-checks the icon while focused. Focus changes, hideError
 * and onContentChanged also re-check it through updateClearIcon, which fades the icon in over 150
 * ms, and hideClearIcon, which fades it out and sets it GONE when the animation ends. The base
 * class's focused flag gates most of these updates.
 */
package com.garlemex.android.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import deezer.android.app.R;

import unnamed.Logger2;

public class FloatLabelAndDeleteAndErrorLayout extends ErrorFloatLabelLayout {
    private ImageView clearIcon;
    /**
     * Starts as the canonical class name; setName appends to it.
     */
    private String    name = FloatLabelAndDeleteAndErrorLayout.class.getCanonicalName();

    public FloatLabelAndDeleteAndErrorLayout(final Context context) {
        this(context, null);
    }

    public FloatLabelAndDeleteAndErrorLayout(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatLabelAndDeleteAndErrorLayout(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);

        clearIcon = new ImageView(context);
        final LinearLayout.LayoutParams params =
            new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_VERTICAL;
        clearIcon.setLayoutParams(params);
        clearIcon.setBackgroundResource(R.drawable.btn_default_bg);
        clearIcon.setImageResource(R.drawable.parcours_reg_log_clear_dark);
        final int paddingLateral = (int) getResources().getDimension(R.dimen.login_icon_default_padding);
        clearIcon.setPadding(paddingLateral, paddingLateral, paddingLateral, paddingLateral);
        clearIcon.setVisibility(GONE);
        clearIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View view) {
                // Setting empty text fires the watcher, which hides the icon through
                // updateClearIcon while focused.
                getEditText().setText("");
            }
        });
        addIcon(clearIcon);
    }

    /**
     * Fades the clear icon in when the field has text, hides it otherwise.
     */
    private void updateClearIcon() {
        Logger2.logDebug();
        // Empty or null text routes to the fade-out.
        if (TextUtils.isEmpty(getEditText().getText())) {
            hideClearIcon();
        } else {
            Logger2.logDebug();
            // A fade-in starts only when the icon is not yet visible, so repeated edits do not
            // restart it.
            if (clearIcon.getVisibility() != View.VISIBLE) {
                clearIcon.setVisibility(View.VISIBLE);
                // The layout is refreshed before the fade starts, so the icon's space is made
                // first.
                refreshLayout();

                clearIcon.setAlpha(0.0f);
                // The view's animator keeps its last listener, so without clearing it the fade-out
                // listener would set the icon GONE when this fade-in ends.
                clearIcon.animate().alpha(1.0f).setDuration(150L)
                    .setListener(null);
            }
        }
    }

    @SuppressLint("NewApi")
    private void hideClearIcon() {
        Logger2.logDebug();
        // Only a visible icon fades out; it stays VISIBLE until the animation ends.
        if (clearIcon.getVisibility() == View.VISIBLE) {
            clearIcon.setAlpha(1.0f);
            clearIcon.animate().alpha(0.0f).setDuration(150L)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(final Animator animation) {
                        FloatLabelAndDeleteAndErrorLayout.this.clearIcon.setVisibility(View.GONE);
                        // Refreshing after GONE gives the icon's space back to the other views.
                        refreshLayout();
                    }
                });
        }
    }

    private void setEditText(final EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(final Editable s) {
                new StringBuilder("afterTextChanged, focus :").append(focused);
                Logger2.logDebug();
                // Edits while unfocused leave the icon alone; gaining focus re-checks it in
                // handleFocusChange.
                if (focused) {
                    updateClearIcon();
                }
            }

            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
            }

            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
            }
        });
    }

    /**
     * Shows or hides the clear icon along with the focus.
     */
    @Override
    public final void handleFocusChange(final boolean focus) {
        super.handleFocusChange(focus);
        Logger2.logInfo();
        // Gaining focus shows the icon if there is text; losing focus always fades it out.
        if (focus) {
            updateClearIcon();
        } else {
            hideClearIcon();
        }
    }

    /**
     * @see android.view.ViewGroup#addView(android.view.View, int, android.view.ViewGroup.LayoutParams)
     */
    @Override
    public void addView(final View child, final int index, final ViewGroup.LayoutParams params) {
        if (child instanceof EditText) {
            setEditText((EditText) child);
        }
        super.addView(child, index, params);
    }

    /**
     * @see ErrorFloatLabelLayout#showError()
     */
    @Override
    @SuppressLint("NewApi")
    public final boolean showError() {
        final boolean error = super.showError();
        Logger2.logInfo();
        // The icon is hidden only when an error is actually shown and the field is unfocused; the
        // base result is returned unchanged.
        if (error && !focused) {
            hideClearIcon();
        }
        return error;
    }

    /**
     * @see ErrorFloatLabelLayout#hideError()
     */
    @Override
    @SuppressLint("NewApi")
    public final void hideError() {
        new StringBuilder("hideError, mHasFocus : ").append(focused);
        Logger2.logDebug();
        super.hideError();
        // Once the error is gone, a focused field gets its icon back if it has text.
        if (focused) {
            updateClearIcon();
        }
    }

    /**
     * @see android.view.View#clearFocus()
     */
    @Override
    public void clearFocus() {
        Logger2.logVerbose();
        super.clearFocus();
        // The layout and then its EditText are cleared of focus.
        getEditText().clearFocus();
    }

    /**
     * @see ErrorFloatLabelLayout#onContentChanged()
     */
    @Override
    public final void onContentChanged() {
        super.onContentChanged();
        new StringBuilder("onContentChanged : ").append(focused);
        Logger2.logInfo();
        // New content re-checks the icon only while focused.
        if (focused) {
            updateClearIcon();
        }
    }

    public void setName(final String name) {
        // Each call appends, so calls with "a" then "b" give the canonical class name followed by
        // "/a/b".
        this.name = this.name + "/" + name;
    }

}
