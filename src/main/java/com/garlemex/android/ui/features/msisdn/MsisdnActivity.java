package com.garlemex.android.ui.features.msisdn;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.bumptech.glide.Glide;

import deezer.android.app.R;

/**
 * The phone number screen of the login page: the user gives his country calling code and number,
 * which it hands back to the login page (extras "country_code" and "number").
 */
public class MsisdnActivity extends Activity {
    public static final String EXTRA_COUNTRY_CODE = "country_code";
    public static final String EXTRA_NUMBER = "number";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msisdn);
        ((EditText) findViewById(R.id.msisdn_country_code)).setText(getIntent().getStringExtra(EXTRA_COUNTRY_CODE));
        findViewById(R.id.msisdn_continue).setOnClickListener(view -> {
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_COUNTRY_CODE, text(R.id.msisdn_country_code)).putExtra(EXTRA_NUMBER, text(R.id.msisdn_number)));
            finish();
        });
        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;
        Glide.with(this).load(R.drawable.msisdn_background).asBitmap().into(new MsisdnBackgroundTarget(this, width, height));
    }

    private String text(int id) {
        return ((EditText) findViewById(id)).getText().toString().trim();
    }
}
