/*
 * Shows an emoticon pack from its intent: the ViewModel reads the extras and sets three LiveData
 * values, which the activity observes.
 */
package com.qisi.emoticon.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import base.BindingActivity;
import databinding.ActivityEmoticonContentBinding;
import ui.observers.ContentChangeObserver;
import ui.observers.ContentErrorObserver;
import ui.observers.DataErrorObserver;

/** An emoticon pack: extras "title" and "icon" (url). */
public final class EmoticonContentActivity extends BindingActivity {
    @Override
    public ViewBinding createBinding(LayoutInflater inflater) {
        return new ActivityEmoticonContentBinding(inflater);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ViewModel is kept across recreation, but load runs again on every onCreate and sets
        // the values anew from the same intent.
        Model model = new ViewModelProvider(this).get(Model.class);
        // Observers are attached before load, so each one sees the value load sets.
        model.icon.observe(this, new ContentChangeObserver(this, 0));
        model.title.observe(this, new ContentErrorObserver(this, 0));
        model.dataError.observe(this, DataErrorObserver.INSTANCE);
        model.load(getIntent());
    }

    public static final class Model extends ViewModel {
        final MutableLiveData<String> icon = new MutableLiveData<>();
        final MutableLiveData<String> title = new MutableLiveData<>();
        final MutableLiveData<Boolean> dataError = new MutableLiveData<>();

        void load(Intent intent) {
            String name = intent.getStringExtra("title");
            // A missing title sets dataError true and leaves icon and title unset, so their
            // observers never fire. For example, title "Cats" with no icon extra sets dataError
            // false, icon null and title "Cats".
            dataError.setValue(name == null);
            if (name != null) {
                icon.setValue(intent.getStringExtra("icon"));
                title.setValue(name);
            }
        }
    }
}
