package com.garlemex.android.ui.recyclerview.widget.items;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.NotificationCard;

/** A notification card's row: its text, bold while it is unread. */
public class NotificationsCenterBasicItemView extends LinearLayout {
    public NotificationsCenterBasicItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setContent(NotificationCard card) {
        TextView title = (TextView) findViewById(android.R.id.text1);
        title.setText(card.title);
        title.setTypeface(null, card.read ? Typeface.NORMAL : Typeface.BOLD);
    }
}
