/*
 * Shows a theme's content page and decides from the membership purchase whether the ad shows. The
 * ViewModel's showAd LiveData carries that choice to ContentChangeObserver, which receives it once
 * the activity is started.
 */
package com.qisi.ui.theme.detail;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import base.BindingActivity;
import databinding.ActivityThemeContentBinding;
import membership.MembershipStatus;
import ui.observers.ContentChangeObserver;

/** A theme's content page; non-members see the native_banner ad. */
public final class ThemeContentActivity extends BindingActivity {
    @Override
    public ViewBinding createBinding(LayoutInflater inflater) {
        return new ActivityThemeContentBinding(inflater);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Model model = new ViewModelProvider(this).get(Model.class);
        model.showAd.observe(this, new ContentChangeObserver(this, 4));
        // Set on every onCreate, rotation included, so a membership bought since the last creation
        // hides the ad.
        model.showAd.setValue(!MembershipStatus.isActive(this));
    }

    public static final class Model extends ViewModel {
        final MutableLiveData<Boolean> showAd = new MutableLiveData<>();
    }
}
