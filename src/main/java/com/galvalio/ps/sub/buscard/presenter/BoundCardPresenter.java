/*
 * Drives the card-binding screen: one call loads the citizen cards already bound to this device,
 * and two calls start a binding, either by querying bind info through a freshly created manager or
 * by binding a given seid through a manager the caller supplies. Each request is built as an
 * observable, composed with RxTransformers.withLoading(view) and bindToLifecycle(), and its single
 * result is cast and handed to one view method. The methods share no state besides the view field
 * inherited from BasePresenter, which each of them dereferences at once, so it must be non-null
 * before any call.
 */
package com.galvalio.ps.sub.buscard.presenter;

import android.app.Activity;
import android.os.Build;

import com.galvalio.o2o.base.rx.SimpleObserver;
import com.galvalio.ps.base.mvp.BasePresenter;
import com.galvalio.ps.common.provider.ServiceProvider;
import com.galvalio.ps.common.rxjava.RxTransformers;
import com.galvalio.ps.sub.buscard.model.BoundCitizenCardListModel;
import com.galvalio.ps.sub.buscard.contract.CardBindContract;
import com.galvalio.ps.sub.buscard.request.BoundCitizenCardListRequest;
import com.galvalio.ps.sub.tsmwrapper.MeizuTsmManager;

import io.reactivex.annotations.NonNull;

public class BoundCardPresenter extends BasePresenter<CardBindContract.CardBindView>
    implements CardBindContract.CardBindPresenter {

    @Override
    public void submitCardInfo(String manuCode, String mideTypeId, String deviceId) {
        // Passes true for this list load, while both bind calls below pass false.
        view.setLoadingViewCancelable(true);

        // Every space is stripped from the model string, so a Build.MODEL of "AB 12 X" is sent as
        // "AB12X", while Build.BRAND is sent unchanged.
        new BoundCitizenCardListRequest()
                .setManuCode(manuCode)
                .setMideTypeId(mideTypeId)
                .setDeviceId(deviceId)
                .setMobileModel(Build.MODEL.replaceAll(" ", ""))
                .setMobileName(Build.BRAND).buildObservable()
                .compose(RxTransformers.withLoading(view))
                .compose(bindToLifecycle())
                .subscribe(new SimpleObserver() {
                    @Override
                    public void onNext(@NonNull Object o) {
                        handleCards((BoundCitizenCardListModel) o);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // A failed load still reaches the view, as a null model, so showBoundCards
                        // has to accept null; the cast only fixes the argument's static type.
                        view.showBoundCards((BoundCitizenCardListModel) null);
                    }

                    public void handleCards(@NonNull BoundCitizenCardListModel data) {
                        view.showBoundCards(data);
                    }
                });
    }

    @Override
    public void bindCard(final Activity activity) {
        view.setLoadingViewCancelable(false);
        // The manager here comes from a new create() call on every invocation, unlike
        // bindCardWithTsm, which takes one as a parameter.
        ServiceProvider.getBusCardService().queryBindInfo(MeizuTsmManager.create())
                .compose(RxTransformers.withLoading(view))
                .compose(bindToLifecycle())
                .subscribe(new SimpleObserver() {
                    @Override
                    public void onNext(@NonNull Object o) {
                        // The emitted item is expected to be a String and is passed to
                        // showBindError; any other type would throw ClassCastException at this
                        // cast.
                        handleResult((String) o);
                    }

                    public void handleResult(@NonNull String s) {
                        view.showBindError(s);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Errors only print a stack trace, and nothing is called on the view.
                        e.printStackTrace();
                    }
                });
    }

    @Override
    public void bindCardWithTsm(MeizuTsmManager tsmManager, final Activity activity, final String seid) {
        view.setLoadingViewCancelable(false);
        // The service receives the activity, the caller's manager and seid; seid is final so the
        // observer below can return it to showBindResult together with the Boolean outcome.
        ServiceProvider.getBusCardService().bindCard(activity, tsmManager, seid)
                .compose(RxTransformers.withLoading(view))
                .compose(bindToLifecycle())
                .subscribe(new SimpleObserver() {
                    @Override
                    public void onNext(@NonNull Object o) {
                        handleBindResult((Boolean) o);
                    }

                    public void handleBindResult(@NonNull Boolean flag) {
                        view.showBindResult(flag, seid);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                    }
                });
    }
}
