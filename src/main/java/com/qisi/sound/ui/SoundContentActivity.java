/*
 * Shows one keyboard sound and drives its download and apply. The ViewModel checks or fetches the
 * file on ConfigStore.executor and posts a SoundState. The activity observes state and exit, and
 * the apply button stores the file's path in KeyboardSettings. Non-members also get the apply
 * placement's ad loaded.
 */
package com.qisi.sound.ui;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import java.io.File;

import admanager.AdManager;
import base.BindingActivity;
import config.ConfigStore;
import databinding.ActivitySoundContentBinding;
import download.Downloader;
import membership.MembershipStatus;
import settings.KeyboardSettings;
import sound.SoundState;
import ui.observers.ContentChangeObserver;
import ui.observers.ContentErrorObserver;

/** A keyboard sound: extras "name" and "url"; download it into app storage, then apply it. */
public final class SoundContentActivity extends BindingActivity {
    @Override
    public ViewBinding createBinding(LayoutInflater inflater) {
        return new ActivitySoundContentBinding(inflater);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Model model = new ViewModelProvider(this).get(Model.class);
        ActivitySoundContentBinding binding = (ActivitySoundContentBinding) getBinding();
        model.state.observe(this, new ContentErrorObserver(this, 1));
        model.exit.observe(this, new ContentChangeObserver(this, 1));
        // The file lives in app storage as sound_ plus the name extra: name "rain" gives
        // files/sound_rain. load runs on every onCreate, so the state is checked again after
        // recreation.
        model.load(new File(getFilesDir(), "sound_" + getIntent().getStringExtra("name")), getIntent().getStringExtra("url"));
        binding.layoutDownload.setOnClickListener(v -> model.download());
        binding.layoutApply.setOnClickListener(v -> {
            KeyboardSettings.setSound(model.file.getPath());
            setResult(RESULT_OK);
            model.exit.setValue(true);
        });
        if (!MembershipStatus.isActive(this)) {
            // No listener is passed: AdManager stores the result under "apply" for a later getAd.
            AdManager.INSTANCE.loadAd(this, "apply", null);
        }
    }

    public static final class WhenMappings {
        /** SoundState ordinal -> case: 1 not downloaded, 2 downloading, 3 downloaded, 4 loading. */
        public static final int[] $EnumSwitchMapping$0 = {1, 2, 3, 4};
    }

    public static final class Model extends ViewModel {
        /**
         * Stays LOADING until load has checked the file.
         */
        final MutableLiveData<SoundState> state = new MutableLiveData<>(SoundState.LOADING);
        final MutableLiveData<Boolean> exit = new MutableLiveData<>(false);
        File file;
        String url;

        void load(File file, String url) {
            this.file = file;
            this.url = url;
            // The existence check runs off the main thread, so its result is posted rather than
            // set.
            ConfigStore.executor.execute(() -> state.postValue(file.exists() ? SoundState.DOWNLOADED : SoundState.NOT_DOWNLOADED));
        }

        void download() {
            // Set directly on the click's main thread, so DOWNLOADING shows before the fetch
            // starts; a false fetch result returns the state to NOT_DOWNLOADED.
            state.setValue(SoundState.DOWNLOADING);
            ConfigStore.executor.execute(() -> state.postValue(Downloader.fetch(url, file) ? SoundState.DOWNLOADED : SoundState.NOT_DOWNLOADED));
        }
    }
}
