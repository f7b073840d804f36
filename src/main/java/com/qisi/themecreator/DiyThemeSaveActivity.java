package com.qisi.themecreator;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import base.BindingActivity;
import themesave.ThemeSaveViewModel;

/**
 * Saves a DIY theme.
 */
public final class DiyThemeSaveActivity extends BindingActivity {
    public static final int REQUEST_CODE = 1001;

    public ThemeSaveViewModel getViewModel() {
        return new ViewModelProvider(this).get(ThemeSaveViewModel.class);
    }

    @Override
    public ViewBinding createBinding(LayoutInflater inflater) {
        FrameLayout root = new FrameLayout(this);
        return () -> root;
    }
}
