/*
 * Adds a password visibility toggle to the clear-and-error float label layout. The constructor
 * builds an eye icon, hidden, and adds it with addIcon after the super constructor has added the
 * clear icon. When an EditText child arrives through addView, setEditText gives it a plain text
 * input type with a password mask and a watcher that shows the eye only while the field has text.
 * Each click flips passwordVisible and swaps the transformation method, keeping the caret at the
 * end.
 */
package com.garlemex.android.ui.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import deezer.android.app.R;

import unnamed.Logger2;

public class FloatLabelAndDeleteAndErrorAndEyeLayout extends FloatLabelAndDeleteAndErrorLayout {
    private static final String logTag = FloatLabelAndDeleteAndErrorAndEyeLayout.class.getCanonicalName();

    private ImageView eyeIcon;

    /**
     * True means the text is shown unmasked; setEditText resets it to false along with the mask.
     */
    private boolean passwordVisible = false;

    public FloatLabelAndDeleteAndErrorAndEyeLayout(final Context context) {
        this(context, null);
    }

    public FloatLabelAndDeleteAndErrorAndEyeLayout(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatLabelAndDeleteAndErrorAndEyeLayout(final Context context, final AttributeSet attrs,
            final int defStyle) {
        super(context, attrs, defStyle);

        eyeIcon = new ImageView(context);
        final LinearLayout.LayoutParams params =
            new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_VERTICAL;
        eyeIcon.setLayoutParams(params);
        // One dimension resource, truncated to int, pads all four sides equally.
        final int paddingLateral = (int) getResources().getDimension(R.dimen.login_icon_default_padding);
        eyeIcon.setPadding(paddingLateral, paddingLateral, paddingLateral, paddingLateral);
        eyeIcon.setBackgroundResource(R.drawable.btn_default_bg);
        eyeIcon.setImageResource(R.drawable.parcours_reg_log_eye_dark);
        // Stays hidden until the field has text; the watcher in setEditText toggles it.
        eyeIcon.setVisibility(View.GONE);
        eyeIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View view) {
                passwordVisible = !passwordVisible;
                new StringBuilder("onClick isPasswordVisible :  ").append(passwordVisible);
                Logger2.logInfo();
                // HideReturnsTransformationMethod shows characters as typed, and
                // PasswordTransformationMethod masks them.
                if (passwordVisible) {
                    FloatLabelAndDeleteAndErrorAndEyeLayout.this.getEditText()
                        .setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    FloatLabelAndDeleteAndErrorAndEyeLayout.this.getEditText()
                        .setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Move the caret at the end of text
                Selection.setSelection(FloatLabelAndDeleteAndErrorAndEyeLayout.this.getEditText().getText(),
                    FloatLabelAndDeleteAndErrorAndEyeLayout.this.getEditText().length());
            }
        });
        addIcon(eyeIcon);
    }

    private void setEditText(final EditText editText) {

        // plain text input, hidden by the transformation method (set after it: leaving a password
        // input type resets the transformation method)
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);

        // reset the visibility
        passwordVisible = false;
        // The masked state matches passwordVisible = false, so the first eye click unmasks.
        editText.setTransformationMethod(PasswordTransformationMethod.getInstance());

        // hide / show
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(final Editable s) {
                // Visibility follows emptiness on every edit, so clearing the field hides the eye
                // even while unmasked, and passwordVisible keeps its value.
                final boolean empty = TextUtils.isEmpty(s);
                new StringBuilder("afterTextChanged isPasswordVisible :  ").append(passwordVisible)
                    .append(", isEmpty : ").append(empty);
                Logger2.logInfo();
                if (empty) {
                    FloatLabelAndDeleteAndErrorAndEyeLayout.this.eyeIcon.setVisibility(View.GONE);
                } else {
                    FloatLabelAndDeleteAndErrorAndEyeLayout.this.eyeIcon.setVisibility(View.VISIBLE);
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
     * @see android.view.ViewGroup#addView(android.view.View, int, android.view.ViewGroup.LayoutParams)
     */
    @Override
    public void addView(final View child, final int index, final ViewGroup.LayoutParams params) {
        // The EditText is hooked before the parent adds it; the parent's addView then installs its
        // own watcher as well.
        if (child instanceof EditText) {
            setEditText((EditText) child);
        }
        super.addView(child, index, params);
    }
}
