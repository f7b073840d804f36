package com.qisi.ui.entry;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ikeyboard.theme.pink.rose.butterfly.R;

import ratedialog.RateDialog;

/**
 * The home screen: one button for each of the store, downloads and settings pages.
 */
public class EntryActivity extends AppCompatActivity {
    public static final String EXTRA_SOURCE = "source";

    public static Intent newIntent(Context context, String source) {
        return new Intent(context, EntryActivity.class).putExtra(EXTRA_SOURCE, source);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_entry);
        new RateDialog(this).showIfNeeded(this, rated -> { });
    }
}
