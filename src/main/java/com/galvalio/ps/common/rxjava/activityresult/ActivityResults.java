/*
 * Turns startActivityForResult into an Observable of the matching ActivityResult. Every public
 * overload ends in the private five-argument startForResult, which makes sure a headless
 * ResultHandleV4Fragment is present and attached under a fixed tag. It then waits for that
 * fragment's attached flag, launches through it, and relays results from its resultSubject that
 * carry the same request code. The launch happens on subscription, so each subscriber starts the
 * activity again.
 */
package com.galvalio.ps.common.rxjava.activityresult;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

/**
 * 使用RxJava2简化startActivityForResult调用
 */
public class ActivityResults {

    public static Observable<ActivityResult> startForResult(@NonNull FragmentManagerProvider provider, int requestCode, @NonNull ResultLauncher launcher) {
        return startForResult(provider.provideFragmentManager(), null, requestCode, null, launcher);
    }

    /**
     * Same as the launcher variant of startForResult.
     */
    public static Observable<ActivityResult> request(@NonNull FragmentManagerProvider provider, int requestCode, @NonNull ResultLauncher launcher) {
        return startForResult(provider, requestCode, launcher);
    }

    @Deprecated
    public static Observable<ActivityResult> startForResult(@NonNull FragmentManagerProvider provider, @NonNull Intent intent, int requestCode) {
        return startForResult(provider.provideFragmentManager(), intent, requestCode, null);
    }

    public static Observable<ActivityResult> startForResult(@NonNull Fragment fragment, @NonNull Intent intent, int requestCode) {
        // The result fragment goes into the fragment's child manager, so it is destroyed along
        // with that fragment.
        return startForResult(fragment.getChildFragmentManager(), intent, requestCode, null);
    }

    private static Observable<ActivityResult> startForResult(@NonNull FragmentManager manager, @NonNull Intent intent, int requestCode, @Nullable Bundle option) {
        return startForResult(manager, intent, requestCode, option, null);
    }

    private static Observable<ActivityResult> startForResult(@NonNull FragmentManager manager, @NonNull Intent intent, int requestCode, @Nullable Bundle option, ResultLauncher launcher) {

        // Reusing the tagged fragment keeps one result fragment per manager, so concurrent
        // requests share its resultSubject and are told apart only by request code.
        ResultHandleV4Fragment resultFragment = (ResultHandleV4Fragment) manager.findFragmentByTag("_RESULT_HANDLE_FRAGMENT_");
        if (resultFragment == null) { // init
            resultFragment = new ResultHandleV4Fragment();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(resultFragment, "_RESULT_HANDLE_FRAGMENT_");
            // commit() is asynchronous, so the fragment is not attached yet when this method
            // returns; the attached filter below is what makes the launch wait for onAttach.
            transaction.commit();
        }
        else if(resultFragment.isDetached()) {
            FragmentTransaction trans = manager.beginTransaction();
            trans.attach(resultFragment);
            trans.commit();
        }
        final ResultHandleV4Fragment fragment_f = resultFragment;

        return resultFragment.getAttachedSubject()
                .filter(new Predicate<Boolean>() {

                    @Override
                    public boolean test(@NonNull Boolean attached) throws Exception {
                        // attachedSubject starts at false and replays its latest value, so an
                        // already attached fragment passes at once and a new one passes when
                        // onAttach sets true.
                        return attached;
                    }
                })
                .flatMap(new Function<Boolean, ObservableSource<ActivityResult>>() {

                    @Override
                    public ObservableSource<ActivityResult> apply(@NonNull Boolean attached) throws Exception {
                        // The launcher variants pass a null intent, so the intent is used only
                        // when no launcher is given.
                        if (launcher == null) {
                            fragment_f.startActivityForResult(intent, requestCode, option);
                        } else {
                            launcher.onReady(fragment_f);
                        }

                        // 结果由ResultHandleV4Fragment.onActivityResult通过resultSubject发出
                        return fragment_f.getResultSubject();
                    }
                })
                .filter(new Predicate<ActivityResult>() {

                    @Override
                    public boolean test(@NonNull ActivityResult result) throws Exception {
                        // Results for other request codes from the shared fragment are skipped
                        // without ending this subscription.
                        return result.getRequestCode() == requestCode;
                    }
                })
                .compose(ActivityResultFunctions.<ActivityResult>bindDisposable());
    }
}
