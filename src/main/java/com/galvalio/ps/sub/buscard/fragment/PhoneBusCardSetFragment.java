/*
 * Lets the user choose a default card from the bound citizen cards through an MVP presenter.
 * onStartLoading shows a non-cancelable loading view and connects one reused tsmManager. On
 * success it asks the presenter to submit the device arguments; on failure it goes straight to the
 * retry view. Results come back through the view interface: showBoundCards fills the list and
 * calls presenter.bindCard, and the bind callbacks move the default flag. Tapping a card that is
 * not the default, with NFC on, asks the presenter to bind it through the same tsmManager.
 */
package com.galvalio.ps.sub.buscard.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.galvalio.basecore.commonUI.tips.TipsType;
import com.galvalio.basecore.commonUI.tips.helper.EmptyTipsHelper;
import com.galvalio.basecore.commonUI.tips.helper.TipsViewHelper;
import com.galvalio.basecore.commonUI.widget.GalvalioEmptyView;
import com.galvalio.o2o.framework.util.NfcUtils;
import com.galvalio.ps.R;
import com.galvalio.ps.base.mvp.FFBaseMvpFragment;
import com.galvalio.ps.base.mvp.MvpView;
import com.galvalio.ps.base.mvp.Presenter;
import com.galvalio.ps.common.util.CitizenCardDialogs;
import com.galvalio.ps.sub.buscard.model.BoundCitizenCardListModel;
import com.galvalio.ps.sub.buscard.mvc.adapter.BusCardListAdapter;
import com.galvalio.ps.sub.buscard.mvc.binder.BusCardItemBinder;
import com.galvalio.ps.sub.buscard.contract.CardBindContract;
import com.galvalio.ps.sub.buscard.presenter.BoundCardPresenter;
import com.galvalio.ps.sub.tsmwrapper.MeizuTsmManager;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ToastUtils2;

public class PhoneBusCardSetFragment extends FFBaseMvpFragment<CardBindContract.CardBindView, CardBindContract.CardBindPresenter> implements CardBindContract.CardBindView {

    private ListView listView;

    private BusCardListAdapter cardAdapter;

    private BoundCitizenCardListModel cardList;

    /**
     * mideTypeId, manuCode and deviceId come from newArguments and are only passed on to
     * presenter.submitCardInfo.
     */
    private String mideTypeId;

    private String manuCode;

    private String deviceId;

    /**
     * This is created on the first load and reused when retry calls onStartLoading again;
     * onDestroy disconnects it.
     */
    private MeizuTsmManager tsmManager;
    
    private final BusCardItemBinder.CardSelectListener cardClickListener = new BusCardItemBinder.CardSelectListener() {
        @Override
        public void onCardSelected(BoundCitizenCardListModel.Data item) {
            // Null items and the current default card are ignored, so tapping the default does
            // nothing.
            if (item != null && !item.isDefaultCard()) {
                // 检测NFC开关状态
                if (!NfcUtils.isEnabled(getContext())) {
                    CitizenCardDialogs.showDialog(getActivity(), R.string.sure_to_nfc, false);
                } else {
                    // The shared tsmManager and the card's aid go to the presenter, which reports
                    // back through showBindResult or showBindError.
                    presenter.bindCardWithTsm(tsmManager, getActivity(), item.getAid());
                }
            }
        }
    };

    @Override
    public @NonNull CardBindContract.CardBindPresenter createPresenter() {
        // This delegates to newPresenter, which builds a BoundCardPresenter.
        return newPresenter();
    }

    @Override
    protected CardBindContract.CardBindView createView() {
        return asView();
    }

    /**
     * These keys must match the ones onCreate reads.
     */
    public static Bundle newArguments(String mideTypeId, String manuCode, String deviceId) {
        Bundle bundle = new Bundle();
        bundle.putString("mideTypeId", mideTypeId);
        bundle.putString("manuCode", manuCode);
        bundle.putString("deviceId", deviceId);
        return bundle;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        if (arguments != null) {
            mideTypeId = arguments.getString("mideTypeId");
            manuCode = arguments.getString("manuCode");
            deviceId = arguments.getString("deviceId");
        }
    }

    @Override
    protected void onStartLoading() {
        // 设置加载对话框
        showLoadingView();
        // The loading view cannot be cancelled, so the user waits for the connection callbacks.
        setLoadingViewCancelable(false);

        // The manager is created only once and reused when the retry view reruns this method.
        if (tsmManager == null) {
            tsmManager = MeizuTsmManager.create();
        }

        tsmManager.connect(getActivity(), new MeizuTsmManager.OperationListener() {

            @Override
            public void onSuccess() {
                // Submitting is skipped if the fragment was detached before the connection
                // finished.
                if (isAdded()) {
                    presenter.submitCardInfo(manuCode, mideTypeId, deviceId);
                }
            }

            @Override
            public void onFailure() {
                dismissLoadingView();
                // Passing null makes refreshCards take its failure branch and show the retry view.
                showBoundCards(null);
            }
        }, true);
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onInflated(View inflatedView, Bundle savedInstanceState) {
        listView = (ListView) inflatedView.findViewById(R.id.common_fragment_listview);
        // ListView divider heights are in pixels, so the gap is twenty pixels at any density.
        listView.setDividerHeight(20);
        cardAdapter = new BusCardListAdapter(cardClickListener);
        // The header is added before setAdapter, which older ListView versions require.
        listView.addHeaderView(createHeaderView());
        listView.setAdapter(cardAdapter);
    }

    @Override
    protected int getTitleResId() {
        return R.string.set_default_card;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_citizen_card_list_for_card_manager;
    }

    private void showRetryView() {
        EmptyTipsHelper.showHomeEmpty(listView, new GalvalioEmptyView.OnRetryListener() {
            @Override
            public void onRetry() {
                // Retry reruns the whole connect-and-submit flow.
                PhoneBusCardSetFragment.this.onStartLoading();
            }
        });
    }

    private View createHeaderView() {
        return LayoutInflater.from(getActivity()).inflate(R.layout.default_buscard_header, null, false);
    }


    private void refreshCards() {
        // A null list and an unsuccessful response both show the retry view.
        if (this.cardList == null || !this.cardList.isSuccess()) {
            this.showRetryView();
        } else {
            this.cardAdapter.setItems(this.cardList.getData());
            // This removes home-empty tips left by an earlier failed load.
            TipsViewHelper.removeTips(listView, new TipsType[] {TipsType.HOME_EMPTY});
            presenter.bindCard(getActivity());
        }

    }

    /**
     * At most one card ends up flagged: the one whose aid equals code. With aids A, B and C and
     * code B, only B is default; a code matching none clears every flag.
     */
    private void markDefaultCard(String code) {
        if (cardList != null && !CollectionUtils.isEmpty(cardList.getData())) {
            for (BoundCitizenCardListModel.Data item : cardList.getData()) {
                if (item.getAid().equals(code)) {
                    item.setDefaultCard(true);
                } else {
                    item.setDefaultCard(false);
                }
            }

            cardAdapter.notifyDataSetChanged();
        }
    }

    //----------------------------- View interface -------------------------------
    @Override
    public void showBoundCards(BoundCitizenCardListModel cardList) {
        this.cardList = cardList;
        refreshCards();
    }

    @Override
    public void showBindError(String aid) {
        // The aid reported with the error is marked as default, and the list is redrawn.
        if (cardList != null && cardList.getData() != null) {
            markDefaultCard(aid);
        }
    }

    @Override
    public void showBindResult(boolean success, String aid) {
        // On failure only a toast shows, and the default flags stay as they were.
        if (success) {
            ToastUtils2.show(getString(R.string.set_default_card_success));
            markDefaultCard(aid);
        } else {
            ToastUtils2.show(getString(R.string.set_default_card_fail));
        }
    }
    //----------------------------- Presenter and View -------------------------------
    @NonNull
    public CardBindContract.CardBindPresenter newPresenter() {
        return new BoundCardPresenter();
    }

    protected CardBindContract.CardBindView asView() {
        return this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This releases the connection opened in onStartLoading.
        if (tsmManager != null) {
            tsmManager.disconnect();
        }
    }
}
