package com.facebook.internal;

// Stand-in for the Facebook SDK's feature checks: the callback told whether a feature is enabled.
public final class FeatureManager {
    private FeatureManager() {
    }

    public interface Callback {
        void onCompleted(boolean enabled);
    }
}
