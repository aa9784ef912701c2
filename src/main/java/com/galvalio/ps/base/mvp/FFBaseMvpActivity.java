/*
 * Activity base that creates its presenter in onCreate and forwards each later lifecycle callback
 * to it, calling the presenter before the superclass. Subclasses supply the presenter through
 * createPresenter from MvpView and the view through createView.
 */
package com.galvalio.ps.base.mvp;

import android.os.Bundle;

import com.galvalio.o2o.base.activity.FFBaseAsyncActivity;

public abstract class FFBaseMvpActivity<V extends MvpView, P extends Presenter<V>>
        extends FFBaseAsyncActivity implements MvpView<P> {

    protected P presenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
        // presenter.onCreate runs before attachView, so the presenter has no view yet inside its
        // onCreate.
        presenter.onCreate();//发生时机先于其它四个回调
        presenter.attachView(createView());
    }


    @Override
    public void onResume() {
        presenter.onResume();
        super.onResume();
    }


    @Override
    public void onStart() {
        presenter.onStart();
        super.onStart();
    }


    @Override
    public void onPause() {
        presenter.onPause();
        super.onPause();
    }


    @Override
    public void onStop() {
        presenter.onStop();
        super.onStop();
    }


    @Override
    protected void onDestroy() {
        // For a BasePresenter this disposes bound streams and clears the view before the
        // superclass tears down.
        presenter.onDestroy();//发生时机后于其它四个回调
        super.onDestroy();
    }

    protected abstract V createView();
}
