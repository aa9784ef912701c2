/*
 * Fragment base that creates the presenter in onAttach, attaches the view right away, and forwards
 * lifecycle callbacks presenter-first. Unlike the activity base, the view is attached before
 * presenter.onCreate, which here runs from onCreateView. It also maps the MvpView toast and
 * loading calls onto ToastUtils2 and the superclass's loading view.
 */
package com.galvalio.ps.base.mvp;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvalio.o2o.base.fragment.FFBaseAsyncFragment;
import com.mirero.base.utils.ToastUtils2;

public abstract class FFBaseMvpFragment<V extends MvpView,P extends Presenter<V>>
        extends FFBaseAsyncFragment implements MvpView<P> {

    protected P presenter;

    @Override
    public void showLoadingView2() {
        showLoadingView();
    }

    @Override
    public void dismissLoadingView3() {
        dismissLoadingView();
    }

    @Override
    public void showToast(String msg) {
        ToastUtils2.show(msg);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Runs on every attach, so a fragment attached again gets a new presenter and a new view
        // from createPresenter and createView.
        presenter = createPresenter();
        presenter.attachView(createView());
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // onCreateView can run more than once for one fragment instance, such as when it returns
        // from the back stack, so presenter.onCreate may be called repeatedly on the same
        // presenter.
        presenter.onCreate();
        return super.onCreateView(inflater, container, savedInstanceState);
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
    public void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    protected abstract V createView();
}
