/*
 * A headless fragment through which ActivityResults launches activities and receives their
 * results. attachedSubject signals when the fragment is attached, so launching can wait for it,
 * and every onActivityResult is pushed into resultSubject for subscribers to filter by request
 * code. It hands itself out as a FragmentHolder to ResultLauncher implementations and reports its
 * lifecycle to the NBS tracing hooks.
 */
package com.galvalio.ps.common.rxjava.activityresult;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

/**
 * 无界面的Fragment，负责发起startActivityForResult并接收onActivityResult的结果
 */
@NBSInstrumented
public class ResultHandleV4Fragment extends Fragment implements FragmentHolder {

    /**
     * A PublishSubject keeps no history, so a result delivered while nobody is subscribed is lost.
     */
    public final PublishSubject<ActivityResult> resultSubject;

    /**
     * Within this class the value only moves from false to true; nothing here sets it back when
     * the fragment detaches.
     */
    public final BehaviorSubject<Boolean> attachedSubject = BehaviorSubject.createDefault(false);

    public ResultHandleV4Fragment() {
        resultSubject = PublishSubject.create();
    }

    public PublishSubject<ActivityResult> getResultSubject() {
        return resultSubject;
    }

    public BehaviorSubject<Boolean> getAttachedSubject() {
        return attachedSubject;
    }

    @Override
    public Fragment getFragment(){
        // Starting activities from this instance makes the system route the result back to
        // onActivityResult below.
        return this;
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        markAttached(context);
    }

    private void markAttached(Context context){
        attachedSubject.onNext(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        resultSubject.onNext(new ActivityResult(requestCode, resultCode, data));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NBSTraceEngine.startTracing(this.getClass().getName());
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionStopped(this.getClass().getName(), this.isVisible());
        super.onPause();
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance().fragmentSessionStarted(this.getClass().getName());
        super.onStart();
    }
}
