/*
 * Glide target that loads a bitmap at a fixed width and height and shows it as the background
 * image of the MSISDN activity.
 */
package com.garlemex.android.ui.features.msisdn;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import deezer.android.app.R;

final class MsisdnBackgroundTarget extends SimpleTarget
{

    final MsisdnActivity activity;

    MsisdnBackgroundTarget(MsisdnActivity msisdnActivity, int width, int height)
    {
        super(width, height);
        activity = msisdnActivity;
    }

    public final void onResourceReady(Object resource, GlideAnimation animation)
    {
        BitmapDrawable drawable = new BitmapDrawable(activity.getResources(), (Bitmap)resource);
        // Below API level 16 the drawable is created but never shown; from 16 up, the background
        // view is made visible and given the drawable.
        if (android.os.Build.VERSION.SDK_INT >= 16){
            ImageView imageView = (ImageView) activity.findViewById(R.id.background_img);
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageDrawable(drawable);

        }
    }
}
