/*
 * Base for the parking module's dialogs, built on a support DialogFragment. Subclasses supply the
 * layout, tag, back-key handling and outside-touch setting, and receive the inflated view.
 * onCreateDialog builds a Dialog in R.style.Dialog around the layout. onActivityCreated installs
 * the back-key listener and then passes the view to onDialogViewCreated, and onStart widens the
 * window to 80% of the display. show adds the fragment under getFragmentTag, after removing any
 * fragment already holding that tag, and isShown looks that tag up in the activity. The lifecycle
 * methods also report to NBS tracing.
 */
package com.galvalio.o2o.business.parking.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import com.galvalio.o2o.R;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.mirero.base.utils.ViewInflater;

/**
 * 停车场的Dialog
 */
@NBSInstrumented
public abstract class ParkDialogFragment extends DialogFragment {

    private Dialog dialog;
    /**
     * Inflated in onCreateDialog and kept here so onActivityCreated can pass it to
     * onDialogViewCreated.
     */
    private View contentView;
    /**
     * Invoked from the dialog's dismiss listener only when it is non-null.
     */
    private DismissCallback dismissCallback;

    private boolean cancelOnTouchOutside = false;

    protected abstract int getLayoutRes();

    protected abstract void onDialogViewCreated(Bundle savedInstanceState, View view);

    protected abstract String getFragmentTag();

    /**
     * Called on back-key down. Its result becomes the key listener's result, so returning true
     * consumes the key.
     */
    protected abstract boolean onBackPressed();

    /**
     * Read once when the dialog is built in onCreateDialog.
     */
    protected abstract boolean isCancelableOnTouchOutside();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts an NBS trace named after the runtime subclass.
        NBSTraceEngine.startTracing(getClass().getName());
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = new Dialog(getActivity(), R.style.Dialog);
        contentView = ViewInflater.inflate(getActivity(), getLayoutRes());
        dialog.setContentView(contentView);
        // Applies the subclass's outside-touch choice to the newly built dialog.
        dialog.setCanceledOnTouchOutside(isCancelableOnTouchOutside());
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (dismissCallback != null) {

                    dismissCallback.onDismiss2();
                }
            }
        });
        return dialog;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                // Only the down event of the back key reaches onBackPressed, so one press gives
                // one call. Every other event returns false and gets default handling.
                if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    return onBackPressed();
                }
                return false;
            }
        });
        // Runs after the key listener is installed, with the view inflated in onCreateDialog.
        onDialogViewCreated(savedInstanceState, contentView);
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName());
        super.onStart();
        // Subclasses can return false from shouldSetWidth to keep the layout's own window size.
        if (shouldSetWidth()) {
            setDialogWidth();
        }
    }

    protected boolean shouldSetWidth() {
        return true;
    }

    public void setDialogWidth() {

        // Skipped when there is no live activity, because the WindowManager lookup needs one.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        if (getDialog() == null) {
            return;
        }

        WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();

        WindowManager windowManager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        @SuppressWarnings("deprecation")
        Display display = windowManager.getDefaultDisplay();

        // The width is 80% of the display width in pixels, so a 1080 px display gives 864 px. The
        // height wraps the content.
        lp.width = (int) (display.getWidth() * 0.8);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setAttributes(lp);
    }

    @Override
    public void onPause() {
        // Reports the session stop, with the current visibility, before calling super.onPause.
        NBSFragmentSession.getInstance().fragmentSessionStopped(getClass().getName(), isVisible());
        super.onPause();
        if (isDismissOnPause() && getDialog() != null) {
            if (getDialog().isShowing()) {
            }
        }
    }

    public boolean isDismissOnPause() {
        return true;
    }

    /**
     * Does nothing when manager is null or this fragment is already added. Any fragment with the
     * same tag is removed in the same transaction, so only one stays under that tag.
     * commitAllowingStateLoss allows the call after the activity has saved its state, where commit
     * would throw; the transaction may then be lost on restore.
     */
    public void show(FragmentManager manager) {

        if (manager != null && !isAdded()) {
            String tag = getFragmentTag();
            FragmentTransaction ft = manager.beginTransaction();
            Fragment prev = manager.findFragmentByTag(tag);
            if (prev != null) {
                ft.remove(prev);
            }
            ft.add(this, tag);
            ft.commitAllowingStateLoss();
        }
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception e) {
        }
    }

    /**
     * Returns false when not attached to an activity. Otherwise it is true if any fragment holds
     * this tag, even one that is a different instance.
     */
    public boolean isShown() {
        if (getActivity() == null) {
            return false;
        }
        return getActivity().getSupportFragmentManager().findFragmentByTag(getFragmentTag()) != null;
    }

    /**
     * Callback run from the dialog's dismiss listener, if one is set.
     */
    public static interface DismissCallback {
        void onDismiss2();
    }
}
