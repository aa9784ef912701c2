/*
 * Shows a picker dialog with camera, album and cancel buttons and reports the user's choice to a
 * PickerListener. The listener comes from the host activity in onAttach and is cleared in
 * onDetach. Every button click lands in onClick, which opens a trace event, builds a join point
 * from the static part prepared at class load, and gives the EventDispatcher a
 * ClickHandlerClosure. Running that closure calls handleClick, which picks the listener callback
 * by view id and then closes the dialog. The lifecycle overrides report tracing and fragment
 * sessions around the framework calls.
 */
package com.galvalio.o2o.business.mycomment.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.mycomment.activity.CommentMainActivity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
public class PickerDialogFragment extends DialogFragment implements View.OnClickListener {

    private PickerListener listener;

    public interface PickerListener {
        void onCameraSelected();
        void onAlbumSelected();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Only a CommentMainActivity host provides a listener; with any other host it stays null,
        // so camera and album clicks just close the dialog.
        if (activity instanceof CommentMainActivity) {
            listener = ((CommentMainActivity)activity).getPickerListener();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();

        // The parent is null because the AlertDialog supplies the container through setView.
        View view = inflater.inflate(R.layout.fragment_dialog_picker, null);
        // All three buttons share this fragment as listener, so handleClick tells them apart by
        // view id.
        view.findViewById(R.id.b_camera).setOnClickListener(this);
        view.findViewById(R.id.b_album).setOnClickListener(this);
        view.findViewById(R.id.b_cancel).setOnClickListener(this);
        builder.setView(view);
        return builder.create();
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Clearing the reference stops a late click from calling into an activity that is no
        // longer attached.
        listener = null;
    }

    // The click is routed through the event dispatcher, which runs handleClick via the closure.
    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            // The order here must match the casts in ClickHandlerClosure.run.
            Object[] state = {this, v, joinPoint};
            dispatcher.dispatchClick(new ClickHandlerClosure(state).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            // If dispatch throws, onClickEventExit is not reached and the throwable propagates
            // unchanged, checked or not.
            throw rethrow(throwable);
        }
    }

    /**
     * The null initializer comes before the static block, so the assignment in initJoinPoints is
     * not overwritten; moving this declaration below the block would reset it to null.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    static {
        initJoinPoints();
    }
    private static void initJoinPoints(){
        Factory factory = new Factory("PickerDialogFragment.java", PickerDialogFragment.class);
        // Describes onClick for the join point: a method execution named onClick on this class,
        // taking one View named v and returning void.
        clickJoinPoint = factory.makeSJP("method-execution"
                , factory.makeMethodSig("1"
                        , "onClick"
                        , "com.galvalio.o2o.business.mycomment.dialog.PickerDialogFragment"
                        , "android.view.View"
                        , "v"
                        , ""
                        , "void")
                , 50);
    }

    static final void handleClick(PickerDialogFragment target, View v, JoinPoint joinPoint) {
        switch(v.getId()) {
            case R.id.b_camera:
                // A null listener means no host callback; the click still closes the dialog.
                if (null != target.listener) {
                    target.listener.onCameraSelected();
                }
                break;
            case R.id.b_album:
                if (null != target.listener) {
                    target.listener.onAlbumSelected();
                }
                break;
            case R.id.b_cancel:
                target.dismiss();
                break;
            default:
                break;
        }
        // Every path reaches this call, so any click, even one with an unknown id, closes the
        // dialog.
        target.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tracing starts after the framework's own onCreate.
        NBSTraceEngine.startTracing(getClass().getName());
    }

    @Override
    public void onPause() {
        // The session is reported stopped before super.onPause, with the current visibility.
        NBSFragmentSession.getInstance().fragmentSessionStopped(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(getClass().getName());
        super.onStart();
    }

    // Rethrows any throwable without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
