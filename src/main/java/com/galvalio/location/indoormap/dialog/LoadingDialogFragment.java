/*
 * Shows a non-cancelable loading dialog in a given fragment manager and later finds it again by
 * tag to close it. Two tags keep two uses apart: className for the plain show and dismiss calls,
 * and AUTO_DISMISS_DIALOG_TAG for the timed variant. showAutoDismiss posts a delayed message to a
 * static handler. When that message fires and the timed dialog is still present, the handler
 * closes it through dismissAutoDismiss and shows a failure toast. The optional hint travels in the
 * fragment arguments and is bound into a freshly inflated layout in onStart, after onCreateDialog
 * has built an empty AlertDialog. Lifecycle callbacks also report session start, stop and tracing
 * to the imported agent classes.
 */
package com.galvalio.location.indoormap.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.location.R;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.mirero.base.utils.ToastUtils2;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

@NBSInstrumented
public class LoadingDialogFragment extends DialogFragment {
    /**
     * Static, so it points only at the handler from the latest showAutoDismiss call; replacing it
     * does not remove a message that is already queued, but dismissAutoDismiss removes it.
     */
    private static AutoDismissHandler autoDismissHandler;

    /**
     * Tag for show2, showLoadingWithMessage and dismiss; the timed dialog uses a different tag, so
     * dismiss() never closes it and dismissAutoDismiss never closes these.
     */
    public static final String className = LoadingDialogFragment.class.getName();

    /**
     * Created empty in onCreateDialog; its window content is set in onStart, which depends on this
     * being non-null.
     */
    private AlertDialog dialog;

    /**
     * No arguments are set, so bindHint keeps the layout's own text. Each call adds another
     * fragment under the same tag, and dismiss closes only the one findFragmentByTag returns.
     */
    public static void show2(FragmentManager fragmentManager) {
        new LoadingDialogFragment().show(fragmentManager, className);
    }

    /**
     * Like show2, with a hint text; dismissed by dismiss().
     */
    public static void showLoadingWithMessage(FragmentManager fragmentManager, String hint) {
        DialogFragment fragment = new LoadingDialogFragment();
        Bundle arg = new Bundle();
        // A null or empty hint ends up the same as show2, because bindHint skips empty text.
        arg.putString(LoadingDialogFragment.KEY_HINT, hint);
        fragment.setArguments(arg);
        fragment.show(fragmentManager, className);
    }

    /**
     * A null manager or a missing fragment is ignored; dismissAllowingStateLoss lets this run even
     * after the host state has been saved.
     */
    public static void dismiss(FragmentManager fragmentManager) {
        if (fragmentManager != null) {
            DialogFragment oldFragment = (DialogFragment) fragmentManager.findFragmentByTag(className);
            if (oldFragment != null) {
                oldFragment.dismissAllowingStateLoss();
            }
        }
    }

    /**
     * The timer is armed before the dialog is shown, and the timeout is in milliseconds. For
     * example, with timeout 10000 and no dismissAutoDismiss call within 10 s, the handler closes
     * the dialog and shows the failure toast. The no-argument Handler binds to the calling
     * thread's Looper, so this must be called on a thread that has one.
     */
    public static void showAutoDismiss(FragmentManager fragmentManager, String hint, long timeout) {
        autoDismissHandler = new AutoDismissHandler(fragmentManager);
        autoDismissHandler.sendEmptyMessageDelayed(0, timeout);

        DialogFragment fragment = new LoadingDialogFragment();
        Bundle arg = new Bundle();
        arg.putString(LoadingDialogFragment.KEY_HINT, hint);
        fragment.setArguments(arg);
        fragment.show(fragmentManager, AUTO_DISMISS_DIALOG_TAG);
    }

    /**
     * The pending message is cancelled only when the timed fragment is found; if none is found, a
     * queued message stays and is later ignored by handleMessage's own lookup.
     */
    public static void dismissAutoDismiss(FragmentManager fragmentManager) {
        if (fragmentManager != null) {
            DialogFragment oldFragment = (DialogFragment) fragmentManager.findFragmentByTag(AUTO_DISMISS_DIALOG_TAG);
            if (oldFragment != null) {
                // Any delayed message still queued is removed, so it cannot act on a later dialog.
                if (autoDismissHandler != null) {
                    autoDismissHandler.removeCallbacksAndMessages(null);
                    autoDismissHandler = null;
                }
                oldFragment.dismissAllowingStateLoss();
            }
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // Wrapping the activity in a themed context applies LoadingDialogStyle to the AlertDialog.
        ContextThemeWrapper themedContext = new ContextThemeWrapper(getActivity(),
                R.style.LoadingDialogStyle);
        dialog = new AlertDialog.Builder(themedContext).create();

        return dialog;
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName());
        super.onStart();
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // Inflated without a parent, so the layout parameters come from the setContentView call
        // below.
        View view = inflater.inflate(R.layout.dialog_fragment_loading, null);
        bindHint(view);

        RelativeLayout.LayoutParams params =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
        // -1 is RelativeLayout.TRUE, so the rule centers the view.
        params.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
        dialog.getWindow().setContentView(view, params);

        // Back presses and outside taps cannot close it; only the dismiss paths in this class or
        // the timer do.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Reset the support library's private child fragment manager via reflection
        try {
            // Runs each time the view is destroyed; a missing field or denied access is rethrown
            // unchecked and crashes the app.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);
        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }

    }

    /**
     * Reads KEY_HINT from the arguments and leaves the layout's default text when the hint is
     * absent or empty.
     */
    private void bindHint(View rootView) {
        Bundle arg = getArguments();
        String hint = null;
        if (arg != null) {
            hint = arg.getString(KEY_HINT);
        }

        TextView tvHint = (TextView)rootView.findViewById(R.id.tv_hint);
        if (!TextUtils.isEmpty(hint)) {
            tvHint.setText(hint);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NBSTraceEngine.startTracing(getClass().getName());
    }


    @Override
    public void onPause() {
        // Passes the current visibility along with the stop event.
        NBSFragmentSession.getInstance().fragmentSessionStopped(getClass().getName(), isVisible());
        super.onPause();
    }

    private final static String KEY_HINT = "key_hint";
    private final static String AUTO_DISMISS_DIALOG_TAG = "AutoDismissDialogTag";

    /**
     * Holds the fragment manager weakly so a queued message does not keep it alive; if the manager
     * has been collected, the message does nothing.
     */
    private static class AutoDismissHandler extends Handler {
        WeakReference<FragmentManager> managerRef;

        AutoDismissHandler(FragmentManager fragmentManager) {
            managerRef = new WeakReference<FragmentManager>(fragmentManager);
        }

        @Override
        public void handleMessage(Message msg) {
            FragmentManager fragmentManager = managerRef.get();
            if (fragmentManager != null) {
                DialogFragment oldFragment = (DialogFragment) fragmentManager.findFragmentByTag(AUTO_DISMISS_DIALOG_TAG);
                // Closes the dialog only if it is still present; going through dismissAutoDismiss
                // also clears the static handler before the failure toast shows.
                if (oldFragment != null) {
                    LoadingDialogFragment.dismissAutoDismiss(fragmentManager);
                    ToastUtils2.show(R.string.indoor_location_failed);
                }
            }

        }
    };
}
