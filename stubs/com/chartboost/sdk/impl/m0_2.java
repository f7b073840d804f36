package com.chartboost.sdk.impl;

import androidx.camera.core.internal.ResultCallbackAdapter;

import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.Task;

// Stand-in for an ad SDK's internal holder of the app set id.
public final class m0_2 {
    public String id;
    public int scope;

    /** Takes the id once the lookup succeeds. */
    public void load(Task<AppSetIdInfo> lookup) {
        lookup.addOnSuccessListener(new ResultCallbackAdapter(this, 0));
    }

    public void a(AppSetIdInfo info) {
        id = info.getId();
        scope = info.getScope();
    }
}
