package com.mirero.jsbridge.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Fragment built from a layout: subclasses give the layout and set up their views in
 * onContentViewCreated. The host activity forwards back keys and new intents to it.
 */
public abstract class BaseFragment extends Fragment {

    /** the inflated layout */
    protected View rootView;

    protected abstract int getLayoutId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onContentViewCreated(view, savedInstanceState);
    }

    /**
     * Called once the layout is inflated.
     */
    protected void onContentViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onVisibilityChanged(View changedView, boolean visible) {
    }

    /**
     * @return true when the fragment went back itself
     */
    public boolean goBack() {
        return false;
    }

    /**
     * @return true when the fragment handled the key
     */
    public boolean onKeyEvent(int keyCode, KeyEvent event) {
        return false;
    }

    public void onNewIntent(Intent intent) {
    }
}
