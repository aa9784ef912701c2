package com.galvalio.basecore.commonUI.dailogfragment;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * A dialog of the platform fragments showing the layout a subclass gives, at the width and
 * gravity it gives. Showing it again with the same tag replaces the dialog shown before.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    public abstract int getLayoutId();

    /** The window width in pixels; by default the layout's own width. */
    public int getDialogWidth() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    public String getDialogTag() {
        return getClass().getSimpleName();
    }

    public int getGravity() {
        return Gravity.CENTER;
    }

    /** Called once the layout is inflated: subclasses look up their views here. */
    public void onViewCreated(View view) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewCreated(view);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(getDialogWidth(), WindowManager.LayoutParams.WRAP_CONTENT);
            window.setGravity(getGravity());
        }
    }

    public void showDialog(FragmentManager manager) {
        if (manager == null || isAdded()) {
            return;
        }
        android.app.Fragment shown = manager.findFragmentByTag(getDialogTag());
        android.app.FragmentTransaction transaction = manager.beginTransaction();
        if (shown != null) {
            transaction.remove(shown);
        }
        transaction.add(this, getDialogTag());
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void dismiss() {
        if (getFragmentManager() != null) {
            dismissAllowingStateLoss();
        }
    }
}
