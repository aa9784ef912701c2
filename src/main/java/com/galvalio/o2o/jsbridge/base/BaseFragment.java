package com.galvalio.o2o.jsbridge.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvalio.event.EventV4Fragment;

/**
 * Fragment of the H5 pages: inflates the layout of getLayoutResId into rootView and hands it to
 * onViewInflated. BaseH5Activity passes key events and back presses on to it.
 */
public abstract class BaseFragment extends EventV4Fragment {

    protected View rootView;

    protected abstract int getLayoutResId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutResId(), container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewInflated(view, savedInstanceState);
    }

    /**
     * Called once the layout is inflated.
     */
    protected void onViewInflated(View view, Bundle savedInstanceState) {
    }

    /**
     * @return true when the fragment handled the back press itself
     */
    public boolean onBackPressed() {
        return false;
    }

    /**
     * @return true when the fragment handled the key
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    /**
     * An intent the host activity received while this fragment was showing.
     */
    public void onNewIntent(Intent intent) {
    }
}
