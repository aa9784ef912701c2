/*
 * Drives a recharge of a SIM-based transit card for a paid order and sends the outcome to the next
 * screen. Arguments built by newInstance are read back in onCreate, and onStartLoading starts the
 * recharge only when an order detail was passed in. startRecharge fills the shared builder, shows
 * a full-window progress overlay and hands the work to BusCardRechargeHelper, which reports back
 * through the recharge callbacks and onProgress. The Disposable it returns is kept so onDestroy
 * can stop the stream, and the failure dialog offers a retry that builds a fresh builder without
 * the amount or order number.
 */
package com.galvalio.ps.sub.buscard.fragment;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;

import com.galvalio.o2o.base.fragment.FFBaseAsyncFragment;
import com.galvalio.ps.R;
import com.galvalio.ps.common.provider.ServiceProvider;
import com.galvalio.ps.common.util.CitizenCardDialogs;
import com.galvalio.ps.framework.net.BusCardRecharger;
import com.galvalio.ps.framework.nfc.bean.BusCard;
import com.galvalio.ps.sub.buscard.city.beijing.recharge.RechargeRunner;
import com.galvalio.ps.sub.buscard.dialog.CitizenCardCommonDialog;
import com.galvalio.ps.sub.buscard.manager.SimCardServiceManager;
import com.galvalio.ps.sub.buscard.model.BoundCitizenCardListModel;
import com.galvalio.ps.sub.buscard.model.RechargeOrderDetailModel;
import com.galvalio.ps.sub.buscard.util.BusCardFactory;
import com.galvalio.ps.sub.buscard.util.BusCardRechargeHelper;
import com.galvalio.ps.sub.buscard.util.SimCardUtil;
import com.galvalio.ps.sub.buscard.util.UnicomAuthManager;
import com.galvalio.ps.sub.buscard.view.SimCardProgressLoadingView;
import com.mirero.base.utils.NetworkUtils;
import com.mirero.base.utils.ToastUtils2;

import io.reactivex.disposables.Disposable;

import java.math.BigDecimal;

/**
 * SIM卡公交卡详情页
 */
public class SimBusCardDetailFragment extends FFBaseAsyncFragment implements
        BusCardRecharger.RechargeCallback,
        BusCardRechargeHelper.BusCardResultCallback,
        BusCardRechargeHelper.BusCardOutcomeListener {

    private BusCard busCard;

    private RechargeOrderDetailModel.Data orderDetail;

    private BoundCitizenCardListModel.Data cardData;

    private final BusCardFactory.Builder rechargeBuilder = new BusCardFactory.Builder();

    private SimCardProgressLoadingView loadingView;

    private BigDecimal amount;
    
    private Disposable disposable;

    /**
     * The Bundle keys used here must match the ones read in onCreate; the card is stored as a
     * Parcelable, while the order and the card data are stored as Serializable.
     */
    public static SimBusCardDetailFragment newInstance(BusCard busCard,
                                                       RechargeOrderDetailModel.Data orderDetail,
                                                       BoundCitizenCardListModel.Data cardData) {
        SimBusCardDetailFragment fragment = new SimBusCardDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("BUS_CARD", busCard);
        bundle.putSerializable("extra.ORDER_DETAIL_MODEL", orderDetail);
        bundle.putSerializable("card_data", cardData);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            busCard = args.getParcelable("BUS_CARD");
            cardData = (BoundCitizenCardListModel.Data) args.getSerializable("card_data");
            orderDetail = (RechargeOrderDetailModel.Data) args.getSerializable("extra.ORDER_DETAIL_MODEL");
        }
    }

    @Override
    protected void onInflated(View view, Bundle savedInstanceState) {
        // The overlay is attached to the activity's decor view so it covers the whole window. It
        // is made non-cancelable so the user cannot close it during a recharge, and it stays
        // hidden until startRecharge shows it.
        loadingView = SimCardProgressLoadingView.attachTo((ViewGroup) getActivity().getWindow().getDecorView());
        loadingView.setCancelable(false);
        loadingView.hide();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_sim_bus_card_detail;
    }

    @Override
    protected void onStartLoading() {
        // When no order detail was passed in, nothing is started and the page only shows its
        // layout.
        if (orderDetail != null) {
            startRecharge(busCard, orderDetail);
        }
    }

    @Override
    public void onDestroy() {
        // Disposing the recharge stream here stops its callbacks from reaching a destroyed
        // fragment.
        if (disposable!=null){
            disposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * Runs card processing again after a failure, using a new local builder that carries only the
     * channel, card number and city.
     */
    private void retryRecharge(BusCard busCard) {

        if (!NetworkUtils.isConnected()) {
            ToastUtils2.show(R.string.network_error);
            return;
        }

        BusCardFactory.Builder rechargeBuilder = new BusCardFactory.Builder();
        // Inner type "9" selects SIM_CUCC and "8" selects SIM_CTCC; any other value leaves the
        // channel unset.
        if ("9".equals(busCard.getCardInnerType())) {
            rechargeBuilder.setChannel(BusCardFactory.Channel.SIM_CUCC);
        } else if ("8".equals(busCard.getCardInnerType())) {
            rechargeBuilder.setChannel(BusCardFactory.Channel.SIM_CTCC);
        }
        rechargeBuilder.setCardNo(busCard.getCardNo()).setCity(busCard.getCity());
        BusCardRecharger recharger = BusCardFactory.createRechargeRunner2(rechargeBuilder);
        // If no recharger exists for this builder, nothing happens. A RechargeRunner has auto
        // return switched on, and the processing itself goes through BusCardRechargeHelper.
        if (recharger != null) {
            if (recharger instanceof RechargeRunner) {
                ((RechargeRunner) recharger).setAutoReturn(true);
            }
            showLoadingView();
            BusCardRechargeHelper.asyncProcessCard(busCard, rechargeBuilder, this);
        }
    }

    private void startRecharge(BusCard busCard, RechargeOrderDetailModel.Data orderDetail) {

        // Without a network connection only a toast is shown: no loading view appears and no
        // callbacks follow.
        if (!NetworkUtils.isConnected()) {
            ToastUtils2.show(R.string.network_error);
            return;
        }

        // The order amount is kept as a BigDecimal for the result screen and handed to the builder
        // as a double, so an amount of 20.00 reaches the builder as 20.0.
        amount = new BigDecimal(orderDetail.getTransAmount());
        rechargeBuilder.setCardNo(busCard.getCardNo()).setAmount(amount.doubleValue())
                .setCity(busCard.getCity()).setOrderNo(orderDetail.getOrderNo());

        // Besides its channel, type "9" needs the operator client from UnicomAuthManager, and type
        // "8" needs the SE service from SimCardServiceManager.
        if ("9".equals(busCard.getCardInnerType())) {
            rechargeBuilder.setChannel(BusCardFactory.Channel.SIM_CUCC);
            rechargeBuilder.setOperatorClient(UnicomAuthManager.getInstance().getOperatorClient());
        } else if ("8".equals(busCard.getCardInnerType())) {
            rechargeBuilder.setChannel(BusCardFactory.Channel.SIM_CTCC);
            rechargeBuilder.setSeService(SimCardServiceManager.getInstance().getSeService());
        }
        
        // The progress is reset to 0 before the overlay is shown, so an earlier run's value is not
        // displayed; onProgress moves it forward afterwards.
        loadingView.setLoadingText(getString(R.string.bus_card_recharging));
        loadingView.setProgress(0);
        loadingView.show();
        // This fragment acts as both the result callback and the outcome listener.
        disposable = BusCardRechargeHelper.asyncProcessCardWithListener(busCard, rechargeBuilder, this, this);
    }

    @Override
    public void onRechargeFailed(Throwable e) {
        // Callbacks that arrive after the fragment is detached are ignored, since the dialog needs
        // the activity.
        if (this.isAdded()) {
            // Both the inherited loading indicator and the overlay are cleared before the dialog
            // opens.
            dismissLoadingView();
            loadingView.hide();
            CitizenCardDialogs.showDialog(getActivity(),
                    R.string.bus_card_recharge_system_exception_pls_try_sim,
                    R.string.i_know,
                    R.string.bus_card_dialog_button_retry,
                    new CitizenCardCommonDialog.OnButtonClickListener() {
                        @Override
                        public void onClick(DialogFragment dialog, int which) {
                            dialog.dismiss();
                            // retry button
                            if (which == -2) {
                                // Only the button reported as -2 retries; the other button just
                                // closes the dialog.
                                retryRecharge(busCard);
                            }
                        }
                    }, false);
        }
    }

    @Override
    public void onRechargeSuccess(BusCard card) {
        if (this.isAdded()) {
            dismissLoadingView();
            // Opens the SIM card detail page with the updated card, the bound card data and the
            // SIM serial number, then finishes the host activity.
            ServiceProvider.getCommonService().getRxBus().openSimCardDetail(this.getActivity(), card, this.cardData,
                    SimCardUtil.getSimSerialNumber2(getContext()));
            tryFinishActivity();
        }
    }

    @Override
    public void onRechargeError(Throwable e) {
        loadingView.hide();
        // The error is reported along with the current card and order, and then the activity is
        // closed.
        handleError(e);
        tryFinishActivity();
    }

    @Override
    public void onRechargeFinished(BusCard card) {
        loadingView.hide();
        // With an order, the result screen shows the card's reported balance plus the recharge
        // amount, so a balance of 10.00 and an amount of 20.00 show 30.0. Without an order, only a
        // toast with the amount appears and the activity stays open.
        if (orderDetail != null) {

            ServiceProvider.getCommonService().getRxBus().openRechargeResult(getActivity(),
                    card.getCardNo(),
                    card.getBalance() + amount.floatValue(),
                    String.format(getString(R.string.bus_card_recharge_finish_des),
                            card.get_name(), orderDetail.getTransAmount()),
                    "success",
                    card.getAid(),
                    "SIM", orderDetail);
            tryFinishActivity();
        } else {
            ToastUtils2.show(amount.floatValue() + getString(R.string.bus_card_recharge_finish_money));
        }
    }

    private void handleError(Throwable error) {
        BusCardRechargeHelper.reportRechargeError(error, getActivity(), this.busCard, this.orderDetail);
    }

    @Override
    public void onProgress(final int progress) {
        if (this.isAdded()) {
            // The view update is posted through runOnUiThread. The isAdded check means getActivity
            // is non-null when it is called.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (loadingView != null) {
                        loadingView.setProgress(progress);
                    }
                }
            });
        }
    }
}
