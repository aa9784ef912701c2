/*
 * Lists the citizen cards bound to this device for the "open phone card" screen, and routes a card
 * handed over by the base class either to opening or to issuing. loadApplets sends the device data
 * to the server and fills the adapter, or shows the empty state. onCardDataLoaded checks NFC and
 * the network, stores the card, then calls loadBusCard, which reads the card by its AID from the
 * bus card service. The card it reads decides whether openCard or issueCard runs. Recharge is
 * handed to the common recharge service.
 */
package com.galvalio.ps.sub.buscard.fragment;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.galvalio.basecore.commonUI.tips.TipsType;
import com.galvalio.basecore.commonUI.tips.helper.TipsViewHelper;
import com.galvalio.o2o.base.rx.SimpleObserver;
import com.galvalio.o2o.common.rxjava.RxLoadings;
import com.galvalio.o2o.framework.util.NfcUtils;
import com.galvalio.ps.R;
import com.galvalio.ps.common.provider.ServiceProvider;
import com.galvalio.ps.common.util.CitizenCardDialogs;
import com.galvalio.ps.framework.nfc.bean.BusCard;
import com.galvalio.ps.framework.provider.CardResult;
import com.galvalio.ps.sub.buscard.model.BoundCitizenCardListModel;
import com.galvalio.ps.sub.buscard.model.RechargeOrderDetailModel;
import com.galvalio.ps.sub.buscard.request.BoundCitizenCardListRequest;
import com.mirero.base.utils.NetworkUtils;
import com.mirero.base.utils.ToastUtils2;

import io.reactivex.annotations.NonNull;

import java.util.List;

/*
 * 芯片卡申领
 */
public class PhoneBusCardSupportAppsFragment extends TSMAbstractAppletsListFragment {

    @Override
    protected void onCardDataLoaded(BoundCitizenCardListModel.Data cardData) {
        // A null card is ignored with no message; otherwise NFC is checked before the network, so
        // when both are off the user sees only the NFC dialog.
        if (cardData != null) {
            if (!NfcUtils.isEnabled(getContext())) {
                CitizenCardDialogs.showDialog(getActivity(), R.string.sure_to_nfc, false);
            } else if (!NetworkUtils.isNetworkAvailable()) {
                ToastUtils2.showToast(R.string.network_error);
            } else {
                // The card is kept in the inherited field and given the device name before the
                // read, so openCard or issueCard see the same object later.
                this.cardData = cardData;
                this.cardData.setDeviceName(deviceName);
                // The card read starts only when checkSdkVersion returns true; otherwise the
                // stored card stays set and nothing else happens here.
                if (checkSdkVersion()) {
                    loadBusCard(cardData);
                }
            }
        }
    }

    @Override
    protected int getTitleResId() {
        return R.string.label_text_open_phone_card;
    }

    private void loadBusCard(final BoundCitizenCardListModel.Data data) {
        // The read shows the loading view for its duration and is bound to the fragment lifecycle,
        // so a result arriving after destruction is dropped.
        ServiceProvider.getBusCardService().getCard(data.getAid())
                .compose(RxLoadings.handleLoading(this))
                .compose(bindToLifecycle())
                .subscribe(new SimpleObserver() {

                    @Override
                    public void onNext(@NonNull Object result) {
                        handleCardResult((CardResult) result);
                    }

                    public void handleCardResult(@NonNull CardResult<BusCard> result) {
                        BusCard res = result.provide();
                        // A card counts as open only when it was read, has a non-empty card number
                        // and has an activate flag other than "00"; a missing card, an empty
                        // number or flag "00" all lead to issueCard with the bound-card data.
                        if (res != null && !TextUtils.isEmpty(res.getCardNo()) && !"00".equals(res.getActivateFlag())) {
                            openCard(res);
                        } else {
                            issueCard(data);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // A failed read is only printed: no dialog, no toast and no fallback to
                        // issueCard.
                        e.printStackTrace();
                    }
                });
    }

    @Override
    protected void loadApplets() {
        setLoadingViewCanceledOnTouchOutside(false);
        // Spaces are removed from the model name before sending, so "AB 12" goes out as "AB12";
        // the brand is sent unchanged. The dialog cannot be dismissed by touching outside while
        // this runs.
        new BoundCitizenCardListRequest()
                .setManuCode(manuCode)
                .setMideTypeId(mideTypeId)
                .setDeviceId(deviceId)
                .setMobileModel(Build.MODEL.replaceAll(" ", ""))
                .setMobileName(Build.BRAND)
                .buildObservable()
                .compose(RxLoadings.handleLoading(this))
                .compose(bindToLifecycle())
                .subscribe(new SimpleObserver() {

                    @Override
                    public void onNext(@NonNull Object model) {
                        handleModelResult((BoundCitizenCardListModel) model);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        showEmptyState();
                    }

                    public void handleModelResult(@NonNull BoundCitizenCardListModel model) {
                        // Only a successful model replaces the adapter data and clears the empty
                        // tip; a failed model and a network error both end in showEmptyState.
                        if (model.isSuccess()) {
                            adapter.setData((List) model.getData());
                            TipsViewHelper.removeTips(listView, TipsType.HOME_EMPTY);
                        } else {
                            showEmptyState();
                        }
                    }
                });
    }

    @Override
    protected void openRecharge(Context context, RechargeOrderDetailModel.Data order, String seid) {
        // The context parameter is not used; the fragment's own context is passed on with the
        // order and SE id.
        ServiceProvider.getCommonService().getRechargeService().startRecharge(getContext(), order, seid);
    }

}
