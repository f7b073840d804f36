package com.chartboost.sdk.impl;

import com.google.android.gms.appset.AppSetIdInfo;

// Stand-in for an ad SDK's internal holder of the app set id.
public final class m0_2 {
    public String id;
    public int scope;

    public void a(AppSetIdInfo info) {
        id = info.getId();
        scope = info.getScope();
    }
}
