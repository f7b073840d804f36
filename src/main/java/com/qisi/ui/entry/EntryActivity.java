/*
 * Home activity: three buttons swap the page in fragment_container, and the store page opens
 * first. On creation it also loads an ad for non-members and calls RateDialog.showIfNeeded.
 */
package com.qisi.ui.entry;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.ikeyboard.theme.pink.rose.butterfly.R;

import admanager.AdManager;
import membership.MembershipStatus;
import mydownload.DownloadFragment;
import ratedialog.RateDialog;
import settings.SettingsFragment;
import store.StoreFragment;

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
        findViewById(R.id.btn_store).setOnClickListener(v -> show(new StoreFragment()));
        findViewById(R.id.btn_download).setOnClickListener(v -> show(new DownloadFragment()));
        findViewById(R.id.btn_settings).setOnClickListener(v -> show(new SettingsFragment()));
        // Runs only on first creation: after recreation the fragment manager restores the shown
        // page, and another replace would discard it.
        if (savedInstanceState == null) {
            show(new StoreFragment());
        }
        if (!MembershipStatus.isActive(this)) {
            // Gets the theme content screen's ad ready.
            AdManager.INSTANCE.loadAd(this, "native_banner", null);
        }
        new RateDialog(this).showIfNeeded(this, rated -> { });
    }

    private void show(Fragment page) {
        // Each click creates a new fragment and replaces the current one without a back stack
        // entry, so back leaves the activity; commit applies asynchronously.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, page).commit();
    }
}
