package com.garlemex.asclepios.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import com.garlemex.asclepios.R;

import java.io.File;
import java.awt.image.BufferedImage;
import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The feedback screen: no sending without text; the typed feedback goes by e-mail with the screenshot. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FeedbackTest {
    @Test
    public void typedFeedbackIsMailedWithTheScreenshot() throws Exception {
        File screenshot = new File(RuntimeEnvironment.getApplication().getCacheDir(), "screen.png");
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", screenshot);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), FeedbackActivity.class)
                .setData(Uri.fromFile(screenshot)).putExtra("user_id", "1234").putExtra("app_version", "1.0");
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class, start).setup().get();
        View send = activity.findViewById(R.id.fab);
        assertEquals(View.GONE, send.getVisibility());
        ((EditText) activity.findViewById(R.id.feedback)).setText("The play button froze.");
        assertEquals(View.VISIBLE, send.getVisibility());

        send.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).startsWith("The play button froze.\n\nUser : 1234\n"));

        mail.setComponent(new ComponentName("org.example.mail", "org.example.mail.Compose"));
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, mail);
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals("content://deezer.android.app/screenshots/screen.png", sent.getParcelableExtra(Intent.EXTRA_STREAM).toString());
        assertTrue(activity.isFinishing());
    }
}
