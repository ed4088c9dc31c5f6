/*
 * Shows its text in one of two versions, chosen in onDraw from isPressed, isSelected or isFocused.
 * One is the SpannableString given to setText; the other is a copy with a white foreground span
 * over its whole length. The highlighted and normal flags record which version was last applied,
 * so setText runs only on a transition rather than on every redraw. Both versions are built only
 * by setText(SpannableString).
 */
package com.garlemex.android.ui.widget.feed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.support.v7.widget.AppCompatTextView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView.BufferType;

import unnamed.Logger2;

public class FeedSpannableTextView extends AppCompatTextView {
   private static final String TAG = FeedSpannableTextView.class.getCanonicalName();
   
   private SpannableString spannableText;
   private SpannableString highlightedText;
   private boolean highlighted = false;
   private boolean normal = false;
   

//  ------- constructors -----------------------------------------------------------------------

   public FeedSpannableTextView(Context context) {
     super(context);
   }

   public FeedSpannableTextView(Context context, AttributeSet attrs) {
     super(context, attrs);
   }
   
   public FeedSpannableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
   }
   
   /**
    * On draw will modify the TextView's spannable text depending on its
    * state (pressed or not)
    */
   @Override
   protected void onDraw(Canvas canvas) {
      boolean pressed = isPressed() || isSelected() || isFocused() ;
      
      // Example: on press, highlighted is false, so the white copy is applied once. Later redraws
      // while pressed skip both branches until release switches to the normal text.
      if (!highlighted && pressed) {
         highlighted = true;
         normal = false;
         setText(highlightedText, BufferType.SPANNABLE);
      }
      else if (!normal && !pressed) {
         normal = true;
         highlighted = false;
         setText(spannableText, BufferType.SPANNABLE);
      }
      super.onDraw(canvas);
      
   }
   
   /**
    * Stores the argument as the normal version and builds the white copy from getText(), the text
    * as the TextView holds it. A null argument is stored, but the displayed text and the previous
    * white copy are kept. The flags are not reset, so if the view is highlighted when this runs,
    * the new plain text shows until the pressed state changes.
    */
   public void setText(SpannableString newSpannableString) {
      spannableText = newSpannableString;
      if (newSpannableString != null) {
         new StringBuilder("setText mSpannableString : ").append(spannableText);
         Logger2.info();
         super.setText(newSpannableString, BufferType.SPANNABLE);
         CharSequence text = getText();
         if (text != null) {
            highlightedText = new SpannableString(text);
            // A span from 0 to the full length colours every character white; the copy is rebuilt
            // on each call.
            highlightedText.setSpan(
                  new ForegroundColorSpan(Color.WHITE), 
                  0, 
                  text.length(), 
                  Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
         }
      }
   }
}
