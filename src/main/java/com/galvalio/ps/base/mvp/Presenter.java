/*
 * Lifecycle that a host forwards to its presenter, plus attachView to hand over the view; the
 * activity and fragment bases call onCreate and attachView in opposite orders.
 */
package com.galvalio.ps.base.mvp;

public interface Presenter<T extends MvpView> {


    void onCreate();

    void attachView(T view);

    void onResume();

    void onStart();

    void onPause();

    void onStop();

    void  onDestroy();



}
