/*
 * Saves a DIY theme built from intent extras. The colors feed the ViewModel's LiveData for the
 * preview. save either stores the theme and finishes with RESULT_OK, or it parks the theme in the
 * ViewModel and opens the unlock screen. The second path is taken for a locked theme that is not
 * yet unlocked, when the user is a non-member.
 */
package com.qisi.themecreator;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.camera.core.internal.ResultCallbackAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.ikeyboard.theme.pink.rose.butterfly.R;

import admanager.AdManager;
import base.BindingActivity;
import membership.MembershipStatus;
import membership.UnlockActivity;
import preview.PreviewHolder;
import themedata.CustomTheme;
import themesave.ThemeSaveViewModel;
import themestore.ThemeRepository;
import ui.observers.ContentChangeObserver;
import ui.observers.ContentErrorObserver;

/**
 * Saves a DIY theme: extras "id", "label_color", "text_color" and "locked". A locked theme of a
 * non-member is saved once the unlock screen grants it.
 */
public final class DiyThemeSaveActivity extends BindingActivity {
    public PreviewHolder mPreviewHolder;

    /**
     * Registered as a field so it exists before the activity starts, which
     * registerForActivityResult requires.
     */
    private final ActivityResultLauncher<Intent> unlockLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResultCallbackAdapter(this, 1));

    public ThemeSaveViewModel getViewModel() {
        // ViewModelProvider keyed on this activity returns the same instance on every call, so
        // pendingTheme set in save is kept.
        return new ViewModelProvider(this).get(ThemeSaveViewModel.class);
    }

    @Override
    public ViewBinding createBinding(LayoutInflater inflater) {
        // Inflated without a parent and wrapped in a lambda, since ViewBinding only needs getRoot.
        View root = inflater.inflate(R.layout.activity_diy_theme_save, null);
        return () -> root;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPreviewHolder = new PreviewHolder(getBinding().getRoot());
        Intent intent = getIntent();
        // Missing extras default to color 0 and not locked.
        CustomTheme theme = new CustomTheme(intent.getStringExtra("id"), intent.getIntExtra("label_color", 0), intent.getIntExtra("text_color", 0), intent.getBooleanExtra("locked", false));
        ThemeSaveViewModel model = getViewModel();
        model.labelColor.observe(this, new ContentChangeObserver(this, 2));
        model.textColor.observe(this, new ContentErrorObserver(this, 2));
        // Any change of unlocked retries save with this theme.
        model.unlocked.observe(this, unlocked -> save(theme));
        model.labelColor.setValue(theme.labelColor);
        model.textColor.setValue(theme.textColor);
        findViewById(R.id.btn_save).setOnClickListener(v -> save(theme));
        if (!MembershipStatus.isActive(this)) {
            // Gets the unlock screen's ad ready.
            AdManager.INSTANCE.loadAd(this, "unlock", null);
        }
    }

    private void save(CustomTheme theme) {
        ThemeRepository repository = ThemeRepository.Holder.INSTANCE;
        // For example, a theme with locked false saves at once; a locked one saves only when the
        // repository already has it unlocked or the user is a member.
        if (theme.locked && !repository.isUnlocked(theme) && !MembershipStatus.isActive(this)) {
            getViewModel().pendingTheme = theme;
            unlockLauncher.launch(new Intent(this, UnlockActivity.class));
            return;
        }
        repository.save(theme);
        setResult(RESULT_OK);
        finish();
    }
}
