package com.garlemex.android.ui.recyclerview.widget.items;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.NotificationCard;

/** The pinned notification's card: its text over a dismiss (left) and an open (right) button. */
public class NotificationsCenterPinnedView extends LinearLayout {
    public NotificationsCenterPinnedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setContent(NotificationCard card) {
        ((TextView) findViewById(android.R.id.text1)).setText(card.title);
    }

    public View getLeftButton() {
        return findViewById(android.R.id.button1);
    }

    public View getRightButton() {
        return findViewById(android.R.id.button2);
    }
}
