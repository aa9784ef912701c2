/*
 * An MVP fragment that acts as its own view and builds a SamplePresenterImpl as its presenter.
 * When loading starts it casts the presenter to the sample contract and asks it to show a fixed
 * message and then load cards. The error and card callbacks are left empty, so nothing the
 * presenter reports reaches the screen, and the layout is an empty view.
 */
package com.galvalio.ps.sub.mvpsample.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.galvalio.ps.R;
import com.galvalio.ps.base.mvp.FFBaseMvpFragment;
import com.galvalio.ps.base.mvp.MvpView;
import com.galvalio.ps.base.mvp.Presenter;
import com.galvalio.ps.framework.nfc.bean.BusCard;
import com.galvalio.ps.sub.mvpsample.contract.SampleContract;
import com.galvalio.ps.sub.mvpsample.presenter.SamplePresenterImpl;

public class SampleFragment extends FFBaseMvpFragment implements
        SampleContract.SampleView {
    @NonNull
    @Override
    public Presenter createPresenter() {
        // Delegates to createPresenter4, so a subclass overriding that method changes the
        // presenter used here.
        return createPresenter4();
    }

    @Override
    protected MvpView createView() {
        return getMvpView();
    }

    /**
     * The casts only hold while createPresenter4 returns a SampleContract.SamplePresenter; a
     * presenter of any other type would throw ClassCastException here.
     */
    @Override
    protected void onStartLoading() {
        ((SampleContract.SamplePresenter) mvpPresenter).showMessage("mock payment id");
        ((SampleContract.SamplePresenter) mvpPresenter).loadCards();
    }


    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.galvalio_empty_view;
    }

    /**
     * Returns this fragment, which works because the fragment itself implements
     * SampleContract.SampleView.
     */
    protected SampleContract.SampleView getMvpView() {
        return this;
    }
    @NonNull
    public SampleContract.SamplePresenter createPresenter4() {
        return new SamplePresenterImpl();
    }

    /**
     * Empty, so any error the presenter passes back is dropped silently.
     */
    @Override
    public void onError(String errMsg) {

    }

    @Override
    public void onCardAdded(BusCard card) {

    }

    @Override
    public void onCardRemoved(BusCard card) {

    }

    @Override
    public void onCardUpdated(BusCard card) {

    }

}
