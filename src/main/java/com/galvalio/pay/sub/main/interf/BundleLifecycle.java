package com.galvalio.pay.sub.main.interf;

import android.os.Bundle;

/**
 * 与Bundle有关的生命周期接口
 */
public interface BundleLifecycle {
    void onCreate(Bundle savedInstanceState);

    void onStart(Bundle savedInstanceState);

    void onResume(Bundle savedInstanceState);

    void onSaveState(Bundle outState);

    /**
     * Decides whether the given saved state should be restored.
     */
    boolean shouldRestore(Bundle savedInstanceState);
}
