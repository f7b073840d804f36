/*
 * Shows a theme's description, downloads its file on request and opens the try-out screen. Its
 * Model holds the file, the url and two LiveData values, status and dataError, which the two
 * observers render. The download runs on ConfigStore's single executor, so it waits behind any
 * FlagUpdater fetch.
 */
package com.qisi.ui.themes.detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.qisi.ui.tryout.TryoutKeyboardActivity;

import java.io.File;

import base.BindingActivity;
import config.ConfigStore;
import databinding.ActivityThemeDetailBinding;
import download.DownloadStatus;
import download.Downloader;
import ui.observers.ContentChangeObserver;
import ui.observers.ContentErrorObserver;

/** A theme: extras "name", "desc" and "url"; download it into app storage, then try it. */
public final class ThemeDetailActivity extends BindingActivity {
    @Override
    public ViewBinding createBinding(LayoutInflater inflater) {
        return new ActivityThemeDetailBinding(inflater);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Model model = new ViewModelProvider(this).get(Model.class);
        ActivityThemeDetailBinding binding = (ActivityThemeDetailBinding) getBinding();
        binding.descTV.setText(getIntent().getStringExtra("desc"));
        model.status.observe(this, new ContentChangeObserver(this, 5));
        model.dataError.observe(this, new ContentErrorObserver(this, 5));
        model.url = getIntent().getStringExtra("url");
        // Each theme gets its own file in app storage, named after the "name" extra; a missing
        // extra gives "theme_null".
        model.file = new File(getFilesDir(), "theme_" + getIntent().getStringExtra("name"));
        // A missing url is flagged as an error at once, before any tap on download.
        model.dataError.setValue(model.url == null);
        // Only the file's existence decides the starting state, so an existing file counts as
        // downloaded.
        model.status.setValue(model.file.exists() ? DownloadStatus.DOWNLOADED : DownloadStatus.NOT_DOWNLOADED);
        binding.tvDownload.setOnClickListener(v -> model.download());
        binding.tvAction.setOnClickListener(v -> startActivity(new Intent(this, TryoutKeyboardActivity.class)));
    }

    /** No download runs any more: its progress views go. */
    public void refreshActionState() {
        ActivityThemeDetailBinding binding = (ActivityThemeDetailBinding) getBinding();
        binding.pbDownloadPercent.setVisibility(View.GONE);
        binding.tvDownloadPercent.setVisibility(View.GONE);
    }

    public static final class WhenMappings {
        /** DownloadStatus ordinal -> case: 1 not downloaded, 3 downloaded, 5 downloading. */
        public static final int[] $EnumSwitchMapping$0 = {1, 3, 5};
    }

    public static final class Model extends ViewModel {
        final MutableLiveData<DownloadStatus> status = new MutableLiveData<>();
        final MutableLiveData<Boolean> dataError = new MutableLiveData<>();
        File file;
        String url;

        void download() {
            // Set synchronously on the main thread, so the UI changes before the background fetch
            // starts.
            status.setValue(DownloadStatus.DOWNLOADING);
            ConfigStore.executor.execute(() -> {
                boolean done = Downloader.fetch(url, file);
                // This uses postValue rather than setValue because it runs on the executor thread.
                // On failure Downloader has already removed the partial file, so the state falls
                // back to NOT_DOWNLOADED and dataError reports the failure.
                status.postValue(done ? DownloadStatus.DOWNLOADED : DownloadStatus.NOT_DOWNLOADED);
                if (!done) {
                    dataError.postValue(true);
                }
            });
        }
    }
}
