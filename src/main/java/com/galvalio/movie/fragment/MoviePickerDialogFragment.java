package com.galvalio.movie.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.movie.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.List;

/**
 * Dialog with camera, album and cancel buttons. Camera and album go to the picker callback of the
 * comment page that shows the dialog.
 */
@NBSInstrumented
public class MoviePickerDialogFragment extends DialogFragment implements View.OnClickListener {

    /** Implemented by the comment page (MovieCommentFragment.createPickerCallback). */
    public interface PickerCallback {
        void onCameraClick();

        void onAlbumClick();
    }

    private static JoinPoint.StaticPart clickJoinPoint;

    static {
        Factory factory = new Factory("MoviePickerDialogFragment.java", MoviePickerDialogFragment.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.galvalio.movie.fragment.MoviePickerDialogFragment", "android.view.View", "v", "", "void"), 0);
    }

    private PickerCallback callback;

    public void setPickerCallback(PickerCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (callback == null) {
            callback = findCallback();
        }
    }

    /** The comment page that opened the dialog shares its fragment manager. */
    private PickerCallback findCallback() {
        FragmentManager manager = getFragmentManager();
        if (manager == null) {
            return null;
        }
        List<Fragment> fragments = manager.getFragments();
        if (fragments == null) {
            return null;
        }
        for (Fragment fragment : fragments) {
            if (fragment instanceof MovieCommentFragment) {
                return ((MovieCommentFragment) fragment).createPickerCallback();
            }
        }
        return null;
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_dialog_picker, null);
        view.findViewById(R.id.b_camera).setOnClickListener(this);
        view.findViewById(R.id.b_album).setOnClickListener(this);
        view.findViewById(R.id.b_cancel).setOnClickListener(this);
        builder.setView(view);
        return builder.create();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callback = null;
    }

    @Override
    public void onClick(View v) {
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            EventDispatcher.getInstance().aroundClick(
                    new MoviePickerDialogClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static final void handleClick(MoviePickerDialogFragment fragment, View v, JoinPoint joinPoint) {
        int id = v.getId();
        if (id == R.id.b_camera) {
            if (fragment.callback != null) {
                fragment.callback.onCameraClick();
            }
        } else if (id == R.id.b_album) {
            if (fragment.callback != null) {
                fragment.callback.onAlbumClick();
            }
        }
        fragment.dismissAllowingStateLoss();
    }
}
