/*
 * Shows the app settings screen, with a back button and a switch bound to the user-experience flag
 * in KeyboardSettings. Turning the flag off saves it at once. Turning it on goes through the
 * confirmation dialog in SettingsHelper, whose callback saves the answer and sets the switch to
 * match.
 */
package com.qisi.ui.settings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;

import com.ikeyboard.theme.pink.rose.butterfly.R;

import helper.SettingsHelper;
import kotlin.Unit;
import mydownload.ClickHandler;
import settings.KeyboardSettings;

/**
 * App settings: a back button and the user-experience switch, which asks before turning on.
 */
public final class AppSettingsActivity extends AppCompatActivity {
    public static final Companion companion = new Companion();

    public static final class Companion {
        public void start(Activity activity) {
            activity.startActivity(new Intent(activity, AppSettingsActivity.class));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_settings);
        findViewById(R.id.btn_back).setOnClickListener(new ClickHandler(this, 2));
        CompoundButton userExperience = findViewById(R.id.switch_user_experience);
        // setChecked never fires the click listener, so the setChecked calls below cannot loop
        // back into it.
        userExperience.setChecked(KeyboardSettings.isUserExperienceEnabled());
        userExperience.setOnClickListener(v -> {
            // A click listener runs after the switch has toggled, so isChecked is already the
            // state the user asked for.
            if (userExperience.isChecked()) {
                // on only once the user confirms
                userExperience.setChecked(false);
                SettingsHelper.companion.showUserExperienceDialog(this, enabled -> {
                    KeyboardSettings.setUserExperienceEnabled(enabled);
                    userExperience.setChecked(enabled);
                    return Unit.INSTANCE;
                });
            } else {
                KeyboardSettings.setUserExperienceEnabled(false);
            }
        });
    }
}
