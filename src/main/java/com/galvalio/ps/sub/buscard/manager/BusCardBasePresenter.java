/*
 * Gives bus-card presenters shared access to a FragmentHost: string resources, its fragment
 * manager, activity and context, and its loading view. The show and hide loading calls check
 * whether they run on the main looper. They act directly there, or post the same action through
 * ToastUtils2.runOnUiThread, so subclasses may call them from worker threads.
 */
package com.galvalio.ps.sub.buscard.manager;

import android.content.Context;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.galvalio.o2o.base.activity.lifecycle.FragmentHost;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ToastUtils2;

public class BusCardBasePresenter {
    protected FragmentHost activity;

    protected BusCardBasePresenter(@NonNull FragmentHost activity) {
        this.activity = activity;
    }

    protected String getString4(int resId){
       return  ResourceUtils.getString(resId);
    }

    /**
     * getString only delegates to getString4, so a subclass overriding getString4 changes both.
     */
    protected String getString(int resId) {
        return getString4(resId);
    }

    protected FragmentManager getFragmentManager(){
        return activity.getSupportFragmentManager();
    }

    protected void showLoading(){
        // Comparing the main looper with this thread's looper tells whether the caller is on the
        // UI thread. From a worker, the call is posted and may run after this method returns.
        if(Looper.getMainLooper() == Looper.myLooper()){
            activity.showLoadingView();
        }else{
            ToastUtils2.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activity.showLoadingView();
                }
            });
        }
    }

    protected void showLoadingWithMessage(final String message) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            activity.showLoadingView(message);
        } else {
            ToastUtils2.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activity.showLoadingView(message);
                }
            });
        }
    }

    protected void hideLoading(){
        if(Looper.getMainLooper() == Looper.myLooper()){
            activity.dismissLoadingView();
        }else{
            ToastUtils2.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activity.dismissLoadingView();
                }
            });
        }
    }

    protected FragmentActivity getActivity(){
        return activity.getActivity();
    }

    protected Context getContext(){
        return activity.getContext();
    }

    /**
     * Unlike the other loading calls, this one has no main-looper check and always goes through
     * ToastUtils2.runOnUiThread.
     */
    protected void setLoadingCancelable(final boolean cancelable){
        ToastUtils2.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.setLoadingViewCancelable(cancelable);
            }
        });
    }
}
