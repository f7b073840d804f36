package com.facebook.internal.d_2;

// Stand-in for the Facebook SDK's feature-check callback.
public interface a_2 {
    void f(boolean enabled);
}
