/*
 * Shows a dialog with camera, album and cancel buttons and passes the camera and album choices to
 * a PickerListener. The listener is taken from a MovieCommentActivity host when the fragment
 * attaches and dropped on detach, so any other host gets no callbacks. Every button click ends by
 * dismissing the dialog. Attach, detach and click are reported to StatTracker, and start and stop
 * to the NBS state monitor.
 */
package com.galvalio.o2o.business.movie.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.movie.activity.MovieCommentActivity;
import com.galvalio.o2o.stat.StatTracker;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
public class MoviePickerDialogFragment extends DialogFragment implements View.OnClickListener {

    static {
        initAttachJoinPoint();
        initDetachJoinPoint();
        initClickJoinPoint();
    }

    /**
     * Null unless the host is a MovieCommentActivity, and null again after onDetach; clicks check
     * it before calling.
     */
    private PickerListener listener;

    private static JoinPoint.StaticPart attachJoinPoint;

    /**
     * Join point descriptors for onAttach, onDetach and onClick are built once in the static
     * initializer and paired with each call through Factory.makeJP.
     */
    private static void initAttachJoinPoint() {
        Factory factory = new Factory("MoviePickerDialogFragment.java", MoviePickerDialogFragment.class);
        attachJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onAttach", "com.galvalio.o2o.business.movie.fragment.MoviePickerDialogFragment", "android.app.Activity", "activity", "", "void"), 24);

    }

    @Override
    public void onAttach(Activity activity) {
        // The attach is tracked before super.onAttach runs.
        JoinPoint joinPoint = Factory.makeJP(attachJoinPoint, this, this, activity);
        StatTracker.getInstance().trackAttach(joinPoint);
        super.onAttach(activity);
        if (activity instanceof MovieCommentActivity) {
            listener = ((MovieCommentActivity) activity).getPicker();
        }
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        final FragmentActivity activity = getActivity();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View view = getActivity().getLayoutInflater()
                .inflate(R.layout.fragment_dialog_picker, null);
        view.findViewById(R.id.b_camera).setOnClickListener(this);
        view.findViewById(R.id.b_album).setOnClickListener(this);
        view.findViewById(R.id.b_cancel).setOnClickListener(this);
        builder.setView(view);

        return builder.create();
    }

    private static JoinPoint.StaticPart detachJoinPoint;

    private static void initDetachJoinPoint() {
        Factory factory = new Factory("MoviePickerDialogFragment.java", MoviePickerDialogFragment.class);
        detachJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onDetach", "com.galvalio.o2o.business.movie.fragment.MoviePickerDialogFragment", "", "", "", "void"), 45);

    }

    @Override
    public void onDetach() {
        JoinPoint joinPoint = Factory.makeJP(detachJoinPoint, this, this);
        StatTracker.getInstance().trackDetach(joinPoint);
        super.onDetach();
        // The listener is cleared so the dialog keeps no reference to the activity's picker after
        // detach.
        listener = null;
    }

    private static JoinPoint.StaticPart clickJoinPoint;

    private static void initClickJoinPoint() {
        Factory factory = new Factory("MoviePickerDialogFragment.java", MoviePickerDialogFragment.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.movie.fragment.MoviePickerDialogFragment", "android.view.View", "v", "", "void"), 51);

    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        StatTracker.getInstance().trackClick(joinPoint);
        // Camera and album go to the listener if there is one; cancel dismisses here and again
        // below, like every other id.
        switch (v.getId()) {
            case R.id.b_camera:
                if (listener != null) {
                    listener.onCameraClick();
                }
                break;
            case R.id.b_album:
                if (listener != null) {
                    listener.onAlbumClick();
                }
                break;
            case R.id.b_cancel:
                dismiss();
                break;
            default:
                break;
        }
        // Every click closes the dialog, including camera and album after their callback.
        dismiss();
    }

    /**
     * Receives the camera or album choice; the dialog dismisses right after either call.
     */
    public interface PickerListener {
        void onCameraClick();

        void onAlbumClick();
    }

    @Override
    public void onStart() {
        // Reports the start to the NBS monitor under the class's simple name, paired with the stop
        // report in onStop.
        super.onStart();
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getSimpleName());
    }


    @Override
    public void onStop() {
        super.onStop();
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getSimpleName());
    }
}
