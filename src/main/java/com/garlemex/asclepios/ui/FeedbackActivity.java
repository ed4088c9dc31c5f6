/*
 * Shows a screenshot and collects typed feedback, then mails both to a support address. onCreate
 * reads optional version, user and info extras and takes the screenshot's file path from the
 * intent's data URI, closing at once when no such file exists. The send button appears only once
 * non-blank text is typed. Tapping it builds an email intent with the feedback and a device report
 * and opens an activity picker under request code 42. onActivityResult then attaches the
 * screenshot through FileProvider, starts the picked email app and closes.
 */
package com.garlemex.asclepios.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.garlemex.asclepios.R;

import java.io.File;

import unnamed.Log2;

/**
 * Activity when you take a screenshot
 */
public class FeedbackActivity extends AppCompatActivity implements TextWatcher {

    private static final String TAG = FeedbackActivity.class.getSimpleName();
    private ImageView screenshotView;
    private View sendFab;
    private EditText feedbackText;
    private File screenshotFile;
    /**
     * The three nullable fields stay null when the launching intent lacks the matching extra.
     */
    @Nullable
    private String appVersion;
    @Nullable
    private String userId;
    @Nullable
    private String info;

    // Send button is visible only if some text is typed
    private void updateSendButtonVisibility(Editable editable) {
        // Null, empty or whitespace-only text hides the button, so typing only spaces keeps it
        // gone.
        final boolean hideSendButton = editable == null || editable.toString().trim().isEmpty();
        sendFab.setVisibility(hideSendButton ? View.GONE : View.VISIBLE);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable s) {
        updateSendButtonVisibility(s);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 42 matches the code used when the picker was opened; a cancelled pick leaves the screen
        // open.
        if (requestCode == 42) {
            if (resultCode == RESULT_OK) {
                new StringBuilder("Launching email app : ").append(data.getComponent().flattenToShortString());
                Log2.e();

                // Attach the screenshot and launch the email app
                Uri fileUri = FileProvider.getUriForFile(this, getPackageName(), screenshotFile);
                data.putExtra(Intent.EXTRA_STREAM, fileUri);
                data.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // The read grant goes both on the intent and, explicitly, to the package the user
                // picked.
                grantUriPermission(data.getComponent().getPackageName(), fileUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // Send intent
                startActivity(data);
                this.finish();
            }
        }
    }

    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);

        Intent data = getIntent();
        if (data != null) {
            appVersion = data.getStringExtra("app_version");
            userId = data.getStringExtra("user_id");
            info = data.getStringExtra("info");
        }

        // Try to get file from intent
        Intent lIntent = getIntent();
        File picture = null;

        if (lIntent != null) {
            Uri dataUri = lIntent.getData();
            if (dataUri != null) {
                // The URI path is used directly as a file path, so only URIs whose path exists on
                // disk yield a screenshot.
                File fileCandidate = new File(dataUri.getPath());
                if (fileCandidate.exists()) {
                    picture = fileCandidate;
                }
            }
        }
        screenshotFile = picture;

        // Without a screenshot the screen never loads its layout and fades out.
        if (screenshotFile == null) {
            finish();
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            return;
        }

        setContentView(R.layout.activity_feedback);
        screenshotView = (ImageView)findViewById(R.id.screenshot);
        screenshotView.setImageURI(Uri.fromFile(screenshotFile));

        // feedback
        feedbackText = (EditText)findViewById(R.id.feedback);
        assert feedbackText != null;
        // Each edit calls afterTextChanged, which updates the send button.
        feedbackText.addTextChangedListener(this);

        sendFab = findViewById(R.id.fab);

        // Button "Send"
        sendFab.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // A mailto URI with SENDTO limits handlers to apps that send email.
                Intent lEmailIntent = new Intent(Intent.ACTION_SENDTO,
                        Uri.fromParts("mailto", "mobile-reports@mail.example", null));

                lEmailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{ "mobile-reports@mail.example" });
                lEmailIntent.putExtra(Intent.EXTRA_SUBJECT, "Acme for Android Bug Tracker " + ((appVersion == null) ? "Unknown" : appVersion));

                StringBuilder lBuilder = new StringBuilder();
                // Feedback
                String userFeedback = feedbackText.getText().toString();

                lBuilder.append("User : ");
                // A null or empty user id is reported as "Unknown", while the version is replaced
                // only when null.
                if (TextUtils.isEmpty(userId)) {
                    lBuilder.append("Unknown \n");
                } else {
                    lBuilder.append(userId).append('\n');
                }
                lBuilder.append("Acme : ").append(getPackageName()).append(" / ");
                if (appVersion == null) {
                    lBuilder.append("Unknown \n");
                } else {
                    lBuilder.append(appVersion).append('\n');
                }

                lBuilder.append("Device : ").append(android.os.Build.BRAND)
                        .append(" ")
                        .append(android.os.Build.MODEL)
                        .append(" (")
                        .append(android.os.Build.MANUFACTURER)
                        .append(" ")
                        .append(android.os.Build.PRODUCT)
                        .append(")\n");

                lBuilder.append("Android : ");
                // BASE_OS exists from API 23 and is written directly before the release with no
                // separator.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    lBuilder.append(Build.VERSION.BASE_OS);
                }
                lBuilder.append(android.os.Build.VERSION.RELEASE)
                        .append(" / API ")
                        .append(android.os.Build.VERSION.SDK_INT)
                        .append('\n');

                if (info != null) {
                    lBuilder.append('\n').append(info).append('\n');
                }
                String splitter = "\n\n";
                String deviceInfo = lBuilder.toString();
                // The body is the user's text, a blank line, then the device report.
                lEmailIntent.putExtra(Intent.EXTRA_TEXT, userFeedback + splitter + deviceInfo);

                // Chooser for email app
                Intent chooserIntent = new Intent();
                // The picker returns the chosen email intent to onActivityResult instead of
                // sending right away.
                chooserIntent.setAction(Intent.ACTION_PICK_ACTIVITY);
                chooserIntent.putExtra(Intent.EXTRA_TITLE, "Send email...");
                chooserIntent.putExtra(Intent.EXTRA_INTENT, lEmailIntent);
                startActivityForResult(chooserIntent, 42);
            }
        });

        // Sets the initial button state, which is hidden because the field starts empty.
        updateSendButtonVisibility(feedbackText.getText());
    }
}
