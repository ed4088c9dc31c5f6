/*
 * Shows an optional prefix followed by hashtags, keeping only the whole tags that fit the measured
 * width. setContent stores the prefix and the tag list, clears the cached text and requests a
 * layout. onLayout rebuilds and sets the text only when the width has changed or the cache was
 * cleared.
 */
package com.garlemex.android.ui.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;

import java.util.List;

public class TagsView extends AppCompatTextView {
    @Nullable
    private List<String> tags;
    @Nullable
    private CharSequence prefix;
    @Nullable
    private SpannableStringBuilder cachedText;
    private int lastWidth;
    
    public TagsView(Context context) {
        this(context, null);
    }
    
    public TagsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    
    public TagsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    
    /**
     * Each tag becomes # plus the tag, followed by three spaces. A tag is added only while the
     * length so far plus the tag stays below maxLength, and the loop stops at the first tag that
     * does not fit. A limit of zero or less means no limit. For example, a limit of 10 with tags a
     * and bcd adds #a (length 5 with its spaces), then 5 + 4 = 9 adds #bcd.
     */
    private SpannableStringBuilder buildText(final int maxCount) {
        final int maxLength = maxCount;
        final SpannableStringBuilder builder = new SpannableStringBuilder();
        
        if (tags != null) {
            for (String tag : tags) {
                final String tagString = "#" + tag;
                if (maxLength > 0 && builder.length() + tagString.length() >= maxLength) {
                    break;
                }
                builder.append(tagString);
                builder.append("   ");
            }
        }
        return builder;
    }
    
    /**
     * Clearing cachedText forces onLayout to rebuild even when the width is unchanged; a null
     * prefix or null tags give an empty part.
     */
    public final void setContent(@Nullable CharSequence prefix, @Nullable List<String> tags) {
        cachedText = null;
        this.prefix = prefix;
        this.tags = tags;
        requestLayout();
    }
    
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        
        // The setText below can lead to another layout pass, which finds the same width and a
        // cached text, so it does not rebuild again.
        if (lastWidth != getMeasuredWidth() || cachedText == null) {
            lastWidth = getMeasuredWidth();
            SpannableStringBuilder fullStringBuilder = buildText(-1);
            final int prefixLength = prefix != null ? prefix.length() : 0;
            if (prefix != null) {
                fullStringBuilder.insert(0, prefix);
            }
            CharSequence rendered = TextUtils.ellipsize(
                fullStringBuilder,
                getPaint(),
                lastWidth,
                TextUtils.TruncateAt.END);
            // Rebuilds from whole tags, using the ellipsized length minus one, less the prefix, as
            // the limit.
            int maxCount = rendered.length() - 1;
            // A non-positive value is kept, for example -1 when the ellipsized text is empty, and
            // buildText treats it as no limit. Otherwise the prefix length is subtracted with a
            // floor of 1; for example, 30 shown characters and a prefix of 8 give 29 - 8 = 21.
            if (maxCount > 0) {
                maxCount = Math.max(1, maxCount - prefixLength);
            }
            cachedText = buildText(maxCount);
            if (prefix != null) {
                // The prefix was counted when fitting, so it is added in front of the tags.
                cachedText.insert(0, prefix);
            }
            
            setText(cachedText);
        }
    }
    
    /**
     * Also clears any prefix, because it passes null to setContent.
     */
    public void setTags(@Nullable List<String> tags) {
        setContent(null, tags);
    }
}
