/*
 * Fetches the user's cards for a city through DefaultCardRequest and, from the reply, decides
 * which bus-code page to open, then closes the hosting activity. A host calls onAttach first,
 * since startCheck and every later step read mView. startCheck subscribes, the observer hands each
 * reply to handleCardResponse, and cancelCheck disposes the subscription. Each path, including a
 * network error, an empty list and a failed reply, ends in finishActivity, so the checker leaves
 * behind only the page it launched or a toast.
 */
package com.galvalio.ps.sub.busqrcode.manager;

import android.app.Activity;
import android.content.Intent;

import com.galvalio.o2o.base.activity.lifecycle.FragmentHost;
import com.galvalio.o2o.base.rx.SimpleObserver;
import com.galvalio.o2o.common.activity.FFSimpleFragmentUI;
import com.galvalio.o2o.common.precheck.ICheckManager;
import com.galvalio.o2o.common.rxjava.RxLoadings;
import com.galvalio.ps.R;
import com.galvalio.ps.common.provider.ServiceProvider;
import com.galvalio.ps.sub.busqrcode.fragment.BusQrcodeCardListFragment;
import com.galvalio.ps.sub.busqrcode.model.BusQrcodeApplyModel;
import com.galvalio.ps.sub.busqrcode.model.BusQrcodeDefaultCardModel;
import com.galvalio.ps.sub.busqrcode.recharge.DefaultCardRequest;
import com.mirero.base.utils.ToastUtils2;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * description: 检测通过后 进行状态分层
 */
public class BusQrcodeCardSelectorChecker implements ICheckManager {
    private transient FragmentHost mView;
    private Disposable mDisposable;
    private static final int ACTIVITY_RESULT_OK = 0;
    
    private String mParentCityId;
    private String mCityId;
    private int mFrom;
    
    public BusQrcodeCardSelectorChecker(String parentCityId,String cityId,int from) {
        mParentCityId = parentCityId;
        mCityId = cityId;
        mFrom = from;
    }
    
    @Override
    public void onAttach(FragmentHost view) {
        mView = view;
    }

    @Override
    public void startCheck() {
        // Builds the request from both city ids, and the cast in onNext assumes the observable
        // emits BusQrcodeDefaultCardModel. The Disposable is kept so cancelCheck can stop the
        // request.
        mDisposable = new DefaultCardRequest().setParentCityId(mParentCityId).setCityId(mCityId)
                .buildObservable().compose(RxLoadings.handleLoading(mView)).compose(mView.bindToLifecycle())
                .subscribeWith(new SimpleObserver() {
                    @Override
                    public void onNext(@NonNull Object object) {
                        handleCardResponse((BusQrcodeDefaultCardModel)object);
                    }

                    @Override
                    public void onError(@NonNull Throwable throwable) {
                        // A network failure shows the timeout toast and closes the activity
                        // instead of retrying.
                        ToastUtils2.show(R.string.overtime_network);
                        finishActivity();
                    }
                });
    }
    
    private void handleCardResponse(@NonNull BusQrcodeDefaultCardModel model) {
        List<BusQrcodeDefaultCardModel.Data> dataList = model.getData();
        // A failed reply or a null list shows the server's message, while an empty list is handled
        // below with its own toast.
        if(!model.isSuccess() || dataList == null) {
            ToastUtils2.show(model.getMessage());
            finishActivity();
            return;
        }
        
        // data没数据
        int size = dataList.size();
        if(size == 0) {
            ToastUtils2.show(R.string.bus_qrcode_card_shortcut_cardno_toast);
            finishActivity();
            return;
        }
        
        // data有数据
        if(size > 1) {
            // With more than one card, the list page gets all of them plus mFrom, so three cards
            // open one list holding all three entries, and this activity closes.
            FFSimpleFragmentUI.launch(mView.getContext(), BusQrcodeCardListFragment.class, BusQrcodeCardListFragment.createArguments(dataList,mFrom));
            finishActivity();
            return;
        }
        
        // Past the size checks the list holds exactly one card. If its defaultFlag equals "1", the
        // code page opens directly with its card type and number. Otherwise, when card type data
        // exists, the apply intro opens for that type, and without it only the activity closes.
        BusQrcodeDefaultCardModel.Data data = dataList.get(0);
        if("1".equals(data.getDefaultFlag())) {
            ServiceProvider.getCommonService().getBusQrcodeService().launchCode(mView.getActivity(), data.getCardTypeData().getCardType(), data.getCard().getCardNo(), mFrom);
            mView.getActivity().setResult(ACTIVITY_RESULT_OK);
            finishActivity();
            return;
        }
        
        
        if(data.getCardTypeData() != null) {
            BusQrcodeApplyModel applyModel = new BusQrcodeApplyModel(data.getCardTypeData());
            ServiceProvider.getCommonService().getBusQrcodeService().launchApplyIntro(mView.getContext(), applyModel);
        }
        finishActivity();
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    @Override
    public void cancelCheck() {
        // mDisposable stays null if startCheck never ran, so cancelling before a start does
        // nothing.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }
    
    private void finishActivity() {
        Activity activity = mView.getActivity();
        if(activity != null) {
            activity.finish();
        }
    }
}
