/*
 * Shows a sticker pack: onCreate copies the two extras into the ViewModel's LiveData, which the
 * activity observes.
 */
package com.qisi.ui;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import base.BindingActivity;
import databinding.ActivitySticker2ContentBinding;
import ui.observers.ContentChangeObserver;
import ui.observers.ContentErrorObserver;

/** A sticker pack: extras "title" and "avatar" (its author's avatar url). */
public final class Sticker2ContentActivity extends BindingActivity {
    @Override
    public ViewBinding createBinding(LayoutInflater inflater) {
        return new ActivitySticker2ContentBinding(inflater);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Model model = new ViewModelProvider(this).get(Model.class);
        // Observers go on before the values are set; a missing extra sets null, which the
        // observers still receive.
        model.title.observe(this, new ContentChangeObserver(this, 3));
        model.avatar.observe(this, new ContentErrorObserver(this, 3));
        // Runs on every onCreate, so after recreation the kept ViewModel is refilled from the same
        // intent.
        model.title.setValue(getIntent().getStringExtra("title"));
        model.avatar.setValue(getIntent().getStringExtra("avatar"));
    }

    public static final class Model extends ViewModel {
        /**
         * Plain holders with no loading logic; the activity sets both.
         */
        final MutableLiveData<String> title = new MutableLiveData<>();
        final MutableLiveData<String> avatar = new MutableLiveData<>();
    }
}
