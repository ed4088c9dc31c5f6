package com.garlemex.android.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A field whose hint rises into a label above it once the field holds text. A tap on the label
 * focuses the field, a tap on the field opens the keyboard; icons sit at the field's end.
 */
public class FloatLabelLayout extends LinearLayout {
    private static final String LOG_TAG = FloatLabelLayout.class.getSimpleName();

    private static final long LABEL_ANIMATION_DURATION = 150L;

    private final TextView label;

    private final LinearLayout fieldRow;

    private EditText editText;

    public FloatLabelLayout(final Context context) {
        this(context, null);
    }

    public FloatLabelLayout(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatLabelLayout(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(VERTICAL);

        label = new TextView(context);
        label.setVisibility(INVISIBLE);
        label.setOnClickListener(new LabelClickListener(this));
        super.addView(label, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        fieldRow = new LinearLayout(context);
        fieldRow.setOrientation(HORIZONTAL);
        super.addView(fieldRow, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * The field declared inside this layout goes into the field's row, before the icons.
     */
    @Override
    public void addView(final View child, final int index, final ViewGroup.LayoutParams params) {
        if (child instanceof EditText) {
            setEditText((EditText) child);
            fieldRow.addView(child, 0, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        } else {
            super.addView(child, index, params);
        }
    }

    private void setEditText(final EditText editText) {
        this.editText = editText;
        label.setText(editText.getHint());
        label.setVisibility(TextUtils.isEmpty(editText.getText()) ? INVISIBLE : VISIBLE);
        editText.addTextChangedListener(new LabelVisibilityWatcher(this));
        editText.setOnClickListener(new KeyboardShowClickListener(this));
        editText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(final View view, final boolean hasFocus) {
                handleFocusChange(hasFocus);
            }
        });
    }

    public EditText getEditText() {
        return editText;
    }

    public TextView getLabel() {
        return label;
    }

    /**
     * The label is selected while the field has the focus.
     */
    public void handleFocusChange(final boolean focus) {
        label.setSelected(focus);
    }

    /**
     * Adds an icon at the end of the field's row.
     */
    public void addIcon(final View icon) {
        fieldRow.addView(icon);
    }

    /**
     * Lays the field's row out again once an icon shows or hides.
     */
    public void refreshLayout() {
        fieldRow.requestLayout();
        requestLayout();
    }

    private void showLabel() {
        label.setVisibility(VISIBLE);
        label.setAlpha(0f);
        label.setTranslationY(label.getHeight());
        label.animate().alpha(1f).translationY(0f).setDuration(LABEL_ANIMATION_DURATION).setListener(null).start();
    }

    private void hideLabel() {
        label.setAlpha(1f);
        label.animate().alpha(0f).translationY(label.getHeight()).setDuration(LABEL_ANIMATION_DURATION)
            .setListener(new LabelHideListener(this)).start();
    }

    static String logTag() {
        return LOG_TAG;
    }

    static EditText editTextOf(final FloatLabelLayout layout) {
        return layout.editText;
    }

    static TextView labelOf(final FloatLabelLayout layout) {
        return layout.label;
    }

    static void showLabelOf(final FloatLabelLayout layout) {
        layout.showLabel();
    }

    static void hideLabelOf(final FloatLabelLayout layout) {
        layout.hideLabel();
    }
}
