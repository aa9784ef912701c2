/*
 * Shows one bound citizen or transit card (image, number, name, balance) and drives its recharge
 * flow as the MVP view paired with RechargeOrderPresenter. onParseArgs reads the arguments built
 * by buildArgs or buildArgsWithDevice. onInflated binds the views and sets up the coupon selector,
 * and onStartLoading asks for SKUs and tells the presenter which card is selected. SKU lists,
 * pending orders, the setLoading flag and recharge results arrive through the RechargeFlowView
 * methods; these fill the selector, start orders through RechargeOrderHandler or update the
 * balance. busCard, cardData, skuData and couponSelector are the state these steps share.
 */
package com.galvalio.ps.sub.buscard.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.common.util.FFHttpUtil;
import com.galvalio.o2o.common.util.StringUtil;
import com.galvalio.o2o.common.util.TitleBarUtil;
import com.galvalio.o2o.common.view.NoScrollGridView;
import com.galvalio.o2o.framework.nfc.LifecycleHelper;
import com.galvalio.o2o.framework.util.ArrayUtils;
import com.galvalio.o2o.framework.util.NfcUtils;
import com.galvalio.ps.R;
import com.galvalio.ps.base.mvp.FFBaseMvpFragment;
import com.galvalio.ps.common.event.BusCardResult;
import com.galvalio.ps.common.rxjava.activityresult.ActivityResult;
import com.galvalio.ps.common.util.CitizenCardDialogs;
import com.galvalio.ps.common.widget.PsBusCardAmountAndCouponLl;
import com.galvalio.ps.common.widget.PsBusCardCouponHolder;
import com.galvalio.ps.framework.nfc.bean.BusCard;
import com.galvalio.ps.framework.view.arrowlist.MenuItem2;
import com.galvalio.ps.sub.buscard.base.RechargeOrderParamBuilder;
import com.galvalio.ps.sub.buscard.bean.CardInfo2;
import com.galvalio.ps.sub.buscard.dialog.CitizenCardCommonDialog;
import com.galvalio.ps.sub.buscard.manager.RechargeOrderHandler;
import com.galvalio.ps.sub.buscard.mapper.RechargeOrderMapper;
import com.galvalio.ps.sub.buscard.model.BoundCitizenCardListModel;
import com.galvalio.ps.sub.buscard.model.MyCouponModel;
import com.galvalio.ps.sub.buscard.model.RechargeOrderCreateModel;
import com.galvalio.ps.sub.buscard.model.RechargeOrderDetailModel;
import com.galvalio.ps.sub.buscard.model.RechargeSKUModelWithCount;
import com.galvalio.ps.sub.buscard.contract.RechargeFlowContract;
import com.galvalio.ps.sub.buscard.presenter.RechargeOrderPresenter;
import com.galvalio.ps.sub.buscard.request.PendingRechargeOrderRequest;
import com.galvalio.ps.sub.buscard.request.RechargeCouponCountRequest;
import com.galvalio.ps.sub.buscard.util.BusCardEventTracker;
import com.galvalio.ps.sub.buscard.util.BusCardRechargeHelper;
import com.galvalio.ps.sub.buscard.util.BusCardValidator;
import com.galvalio.ps.sub.buscard.util.CouponHelper;
import com.galvalio.ps.sub.buscard.util.SimCardUtil;
import com.mirero.base.utils.NetworkUtils;
import com.mirero.base.utils.ToastUtils2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * PS业务：市民卡/交通卡详情
 */
public class BusCardDetailFragment extends FFBaseMvpFragment<RechargeFlowContract.RechargeFlowView, RechargeFlowContract.RechargeFlowPresenter> implements RechargeFlowContract.RechargeFlowView {

    /**
     * These fields are package-private so that the click listener classes in this package can read
     * busCard, cardData, deviceId, device and cardNoText directly; showRechargeResult replaces
     * busCard after a successful recharge.
     */
    BusCard busCard;
    BoundCitizenCardListModel.Data cardData;
    String deviceId;
    String device;
    private String cardType;
    private String displayName;
    /**
     * Stays null until showSkuList stores the presenter's SKU data; requestRechargeOrder feeds it
     * into the order request.
     */
    private RechargeSKUModelWithCount.Data skuData;

    TextView balanceText;
    Button rechargeButton;

    TextView unavailableText;
    LinearLayout rechargeLayout;
    TextView cardNoText;
    TextView cardNameText;
    ImageView cardImage;

    PsBusCardAmountAndCouponLl amountCouponLayout;
    NoScrollGridView couponGrid;
    /**
     * Created in initCouponSelector during populateViews; requestSku and the recharge paths call
     * it and assume the views were inflated first.
     */
    PsBusCardCouponHolder<CardInfo2> couponSelector;

    /**
     * Field initializers run during construction, so both listeners capture this fragment before
     * any arguments are parsed and read its fields only when clicked; buildMenuItems copies these
     * two fixed entries on every call.
     */
    private final MenuItem2[] menuItems = {
            new MenuItem2(R.string.bus_card_recharge_record_popmenu,
                    new BusCardDetailFragment$1(this)),
            new MenuItem2(R.string.bus_card_guide_title, new BusCardDetailFragment$3(this))
    };

    /**
     * Adds the device keys on top of buildArgs; onParseArgs reads "device_id" into deviceId and
     * "device" into device, so the key strings here and there must match.
     */
    @NonNull
    public static Bundle buildArgsWithDevice(BusCard card, BoundCitizenCardListModel.Data data, String device, String deviceId) {
        Bundle bundle = buildArgs(card, data);
        bundle.putString("device_id", deviceId);
        bundle.putString("device", device);

        return bundle;
    }

    private LifecycleHelper lifecycleHelper;
    /**
     * The card must be set, because onParseArgs calls busCard.get_name() without a null check;
     * card_data may be null.
     */
    @NonNull
    public static Bundle buildArgs(BusCard card, BoundCitizenCardListModel.Data data) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("bus_card", card);
        bundle.putSerializable("card_data", data);
        return bundle;
    }

    @Override
    protected RechargeFlowContract.RechargeFlowView createView() {
        return this;
    }

    @NonNull
    @Override
    public RechargeFlowContract.RechargeFlowPresenter createPresenter() {
        return new RechargeOrderPresenter();
    }

    /**
     * Writes busCard's number into the shared cardData before building the request, so later
     * readers of cardData see it too. The device parameter, not the field, is sent, while deviceId
     * always comes from the field; the selected item and the coupon from couponSelector are
     * included.
     */
    private io.reactivex.Observable<RechargeOrderCreateModel> requestRechargeOrder(String orderType, String device, int count) {
        cardData.setCardNo(busCard.getCardNo());
        setLoadingViewCancelable(true);
        return FFHttpUtil.getObserver(RechargeOrderParamBuilder.buildBoundCardRechargeRequest(cardData, skuData, couponSelector.getSelectedItem(), orderType, cardData.getMideTypeId(), deviceId, device, couponSelector.getCoupon(), count));
    }


    private void startRecharge(final String orderType, final String device) {
        BusCardEventTracker.recordCreateOrderClick(cardData, "", "");
        // Builds a fresh RechargeOrderHandler for each recharge and starts it. The handler calls
        // back createOrder with a count and reports success, failure and payment results. Success
        // and failure are tracked with different result codes, and success also resets coupons and
        // reloads SKUs.
        new RechargeOrderHandler(this) {
            @Nullable
            @Override
            protected io.reactivex.Observable<RechargeOrderCreateModel> createOrder(int count) {
                return requestRechargeOrder(orderType, device, count);
            }

            @Override
            protected void onRechargeSuccess(@io.reactivex.annotations.NonNull RechargeOrderCreateModel.Data orderModelData) {
                BusCardEventTracker.recordCreateOrderClick(cardData, "01", orderModelData.getOrderNo());
                refreshAfterRecharge();
            }

            @Override
            protected void onRechargeFailed() {
                BusCardEventTracker.recordCreateOrderClick(cardData, "02", "");
            }

            @Override
            protected void onPaymentResult(@io.reactivex.annotations.NonNull ActivityResult result) {
                if (result.isOk()) {
                    // After a confirmed payment the activity closes, except for bus-type and
                    // mide-type-four cards, which stay on this screen.
                    if (!BusCardValidator.isBusTypeCard(cardData) && !BusCardValidator.isMideTypeFour(cardData)) {
                        tryFinishActivity();
                    }
                }
            }
        }.startRecharge();
    }

    private void setRechargeEnabled(boolean enabled) {
        rechargeButton.setEnabled(enabled);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here from the host activity, so onResume and onPause, which the fragment
        // lifecycle calls only after onCreate, can forward to it.
        lifecycleHelper = new LifecycleHelper(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleHelper.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        lifecycleHelper.pause();
    }

    @Override
    protected int getTitleResId() {
        // The checks run in order: special SIM card type first, then bus type, else the generic
        // recharge title. A card matching both of the first two gets the SIM title.
        return SimCardUtil.isSpecialCardType(cardData) ? R.string.sim_new_bus_card : BusCardValidator.isBusTypeCard(cardData) ? R.string.ffcard_bus_card_name : R.string.bus_card_recharge_title;
    }

    @Override
    protected void onParseArgs(@NonNull Bundle arguments) {
        busCard = arguments.getParcelable("bus_card");
        cardData = (BoundCitizenCardListModel.Data) arguments.getSerializable("card_data");
        // cardData may be absent, which leaves cardType null; busCard is assumed present, because
        // get_name is called on it unconditionally below.
        if (null != cardData) {
            cardType = cardData.getCardType();
        }
        device = arguments.getString("device");
        deviceId = arguments.getString("device_id");
        displayName = busCard.get_name();
        // The card's own name is the fallback, and a non-empty apply name from cardData overrides
        // it; an empty or null apply name keeps the card name.
        if (cardData != null && !TextUtils.isEmpty(cardData.getApplyName())) {
            displayName = cardData.getApplyName();
        }
    }

    @Override
    protected void onInflated(View root, Bundle savedInstanceState) {
        // Binding must come first, because populateViews and every later method use the view
        // fields it fills.
        new BusCardDetailViewBinder().bindViews(this, root);
        populateViews();
    }

    private void populateViews() {
        loadCardImage(cardData != null ? cardData.getCardExtend1PicUrl() : "");
        showCardNo();
        cardNameText.setText(displayName);
        balanceText.setText(StringUtil.formatScale2Decimal(busCard.getBalance()));
        rechargeButton.setOnClickListener(new BusCardDetailFragment$5(this));
        // The button starts disabled and is enabled only when the coupon selector reports a
        // selected or clicked item whose isEnabled is true.
        setRechargeEnabled(false);
        // For cards that cannot be recharged, the recharge area is hidden and the unavailable text
        // is shown instead.
        setRechargeVisible(busCard.isCanRecharge());
        initCouponSelector();
        BusCardEventTracker.recordNfcBuyCount(cardData, "");
    }

    final void onRechargeClick() {
        // Nothing happens without cardData, and with no network only a toast appears, with no
        // tracking. Otherwise one of three paths runs: SIM special cards go to the presenter's
        // confirmRecharge, mide-type-four cards with NFC off get the NFC dialog, and all others
        // submit a pending-order request. The pay-button click is tracked after any of the three.
        if (cardData != null) {
            if (!NetworkUtils.isAvailable()) {
                ToastUtils2.showToast(R.string.network_error);
            } else {
                if (SimCardUtil.isSpecialCardType(cardData)) {
                    presenter.confirmRecharge();
                } else {
                    if (BusCardValidator.isMideTypeFour(cardData) && !NfcUtils.isEnabled(getContext())) {

                        showNfcHint();

                    } else {
                        submitRecharge();
                    }
                }
                BusCardEventTracker.recordPayButtonClick(cardData, "");
            }
        }
    }

    final void showNfcHint() {
        CitizenCardDialogs.showDialog(getActivity(), R.string.sure_to_nfc, false);
    }

    private void showCardNo() {
        String cardNo = getString(R.string.bus_card_recharge_carno) + busCard.getCardNo();
        cardNoText.setText(cardNo);
        // The label and number are always set, but the view is hidden for unknown cards.
        cardNoText.setVisibility(busCard.isUnknownCard() ? View.GONE : View.VISIBLE);
    }

    private void initCouponSelector() {
        couponSelector = new PsBusCardCouponHolder<>(this, couponGrid, amountCouponLayout);
        couponSelector.setCallback(new PsBusCardCouponHolder.Callback<CardInfo2>() {
            @Override
            public String getOrderNo() {
                // The selector asks for an order number and receives the card type string parsed
                // from cardData, which is null when cardData was absent.
                return cardType;
            }

            @Override
            public void onItemClick(CardInfo2 item) {
                setRechargeEnabled(item.isEnabled());
                BusCardEventTracker.recordCouponBuyAmount(item.getAmount(), cardData);
            }

            @Override
            public void onSwitchChanged(boolean checked) {
                BusCardEventTracker.recordCouponSwitchClick(cardData);
            }

            @Override
            public void onItemSelected(CardInfo2 item) {
                setRechargeEnabled(item.isEnabled());
            }

            @Override
            public void onCouponClicked() {
                BusCardEventTracker.recordCouponMoreClick(cardData);
            }

            @Override
            public void onAmountChanged(float amount) {
                CouponHelper.setPayTips(rechargeButton, amount);
            }

            @Override
            public void onNoCouponAvailable() {
                // When no coupon is available, the SKU list is requested again; this is the same
                // request that onStartLoading and refreshAfterRecharge make.
                requestSku();
            }

            @Override
            public int getDefaultIndex() {
                // The default index counts down from 1000 by the balance, and the int cast
                // truncates toward zero, so a balance of 37 gives index 963.
                return 1000 - (int) busCard.getBalance();
            }

            @Override
            public void onCouponsLoaded(MyCouponModel myCouponModel) {
                if (myCouponModel.isSuccess()) {
                    BusCardEventTracker.recordCouponBuyResult(cardData, "01");
                } else {
                    BusCardEventTracker.recordCouponBuyResult(cardData, "02");
                }
            }
        });
        couponSelector.start();
    }

    private void requestSku() {
        if (cardData == null) {
            return;
        }
        // Sets the loading view non-cancelable, whereas requestRechargeOrder sets it cancelable.
        setLoadingViewCancelable(false);
        // The price field carries the selected index as a string; for example, index 963 becomes
        // "963".
        RechargeCouponCountRequest request = new RechargeCouponCountRequest()
                .setPrice("" + couponSelector.getSelectedIndex())
                .setCardType(cardData.getCardType())
                .setGoodsCode(cardData.getGoodsId());
        presenter.requestOrderDetail(request);
    }

    private void loadCardImage(String cardImageUrl) {
        com.bumptech.glide.Glide.with(getContext())
                .load(cardImageUrl)
                .fitCenter()
                .placeholder(R.drawable.citizen_card_list_item_default)
                .error(R.drawable.bus_card_bind_history_default)
                .dontAnimate().into(cardImage);
    }

    private void showMaskedCardNo() {
        // Appends "xxxx" to the shown number only for cards whose AID equals this one constant;
        // other cards keep the text set by showCardNo.
        if ("9156000014010001".equals(busCard.getAid())) {
            String cardNo = getString(R.string.bus_card_recharge_carno) + busCard.getCardNo() + "xxxx";
            cardNoText.setText(cardNo);
        }
    }

    private void setRechargeVisible(boolean canRecharge) {
        rechargeLayout.setVisibility(canRecharge ? View.VISIBLE : View.GONE);
        rechargeButton.setVisibility(canRecharge ? View.VISIBLE : View.GONE);
        unavailableText.setVisibility(canRecharge ? View.GONE : View.VISIBLE);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.bus_card_detail;
    }

    /**
     * The masked number is applied only for rechargeable cards, but cancelRecharge and
     * onCardSelected run on every load regardless.
     */
    @Override
    protected void onStartLoading() {
        // 仅请求可以充值的市民卡的SKU和打折券数据
        if (busCard.isCanRecharge()) {
            showMaskedCardNo();
            requestSku();
        }
        presenter.cancelRecharge();
        presenter.onCardSelected(busCard, cardData, displayName);
    }

    @Override
    public void showOrderDetail(@io.reactivex.annotations.NonNull final RechargeOrderDetailModel detail) {
        BusCardEventTracker.recordPayButtonClick(cardData, "01");
        // With no pending order data, a new recharge starts with order type "10". A pending order
        // is shown only when its mide id equals this device's id, and the dialog's action
        // navigates onward. A null deviceId, or another device's order, also starts a new
        // recharge.
        if (null == detail.getData()) {
            startRecharge("10", device);
        } else {
            String mideId = detail.getData().getMideId();

            //订单的mide id与当前卡的mide id一致才显示
            if (deviceId != null && deviceId.equals(mideId)) {
                BusCardRechargeHelper.showPendingOrderDialog(this, detail, new Runnable() {
                    @Override
                    public void run() {
                        BusCardRechargeHelper.navigateAfterRecharge(getActivity(), detail.getData(), device);
                    }
                });
            } else {
                startRecharge("10", device);
            }
        }
    }

    @Override
    public void showOrderDone(@io.reactivex.annotations.NonNull RechargeOrderDetailModel model) {
        BusCardEventTracker.recordPayButtonClick(cardData, "02");
    }

    @Override
    public void showSkuList(@io.reactivex.annotations.NonNull RechargeSKUModelWithCount model) {
        BusCardEventTracker.recordNfcBuyCount(cardData, "01");
        // Stored before the selector receives the new list, so requestRechargeOrder uses the SKU
        // data that matches the coupons shown; the discounted list is computed against the current
        // balance.
        skuData = model.getData();
        List<CardInfo2> infoList = RechargeOrderMapper.applyDiscountSkus(model, busCard.getBalance());
        couponSelector.setCoupons(infoList, model.getData().getCouponCount(), model.getData().getPromotionCopy());
    }

    @Override
    public void dismissDialog() {
        BusCardEventTracker.recordNfcBuyCount(cardData, "02");
        // This CitizenCardDialogs is the buscard.util class, not the common.util one imported and
        // used by showNfcHint and setLoading.
        com.galvalio.ps.sub.buscard.util.CitizenCardDialogs.showCardErrorDialog(getActivity());
    }

    private void refreshAfterRecharge() {
        // Leaves the button disabled until the reloaded coupons produce an enabled item through
        // onItemSelected or onItemClick.
        couponSelector.reset();
        requestSku();
        setRechargeEnabled(false);
    }

    @Override
    public void onCreateMenu() {
        // The same ImageView serves as the menu listener's anchor and as the title bar's right
        // view.
        ImageView anchorView = TitleBarUtil.getRightMoreImageView(getContext());
        anchorView.setOnClickListener(new BusCardDetailFragment$8(this, anchorView));
        setRightTitleView(anchorView);
    }

    @io.reactivex.annotations.NonNull
    final List<MenuItem2> buildMenuItems() {
        // Copies the fixed entries on each call, so added items never accumulate in menuItems.
        // Mide-type-four cards get a set-default entry. Otherwise, transport-AID cards get a
        // supplementary-recharge entry that is moved to second-to-last: [record, guide, supply]
        // becomes [record, supply, guide] by swapping indices 1 and 2.
        ArrayList<MenuItem2> menuItemList = new ArrayList<>(ArrayUtils.asList(menuItems));
        if (BusCardValidator.isMideTypeFour(cardData)) {
            menuItemList.add(new MenuItem2(R.string.set_default_card, new BusCardDetailFragment$9(this)));
        } else if (BusCardValidator.isTransportAid(cardData)) {
            menuItemList.add(new MenuItem2(getString(R.string.buscard_supply_recharge_popup_title), new BusCardDetailFragment$10(this)));
            // 让新加的补充充值项排在倒数第二位
            if (menuItemList.size() >= 3) {
                Collections.swap(menuItemList, menuItemList.size() - 2, menuItemList.size() - 1);
            }
        }
        return menuItemList;
    }

    private void submitRecharge() {
        if (cardData == null) {
            return;
        }
        // Requests a pending order of transaction type "10" for this card, using deviceId as the
        // ICC id and the category and type from cardData.
        PendingRechargeOrderRequest request = new PendingRechargeOrderRequest()
                .setCardCategory(cardData.getCardCategory())
                .setIccId(deviceId)
                .setCardType(cardData.getCardType())
                .setTransType("10");
        presenter.requestRecharge(request);
    }

    @Override
    public void setLoading(boolean isOperator) {
        // True submits at once. False shows a dialog in which only the negative button submits,
        // and either button dismisses it.
        if (isOperator) {
            submitRecharge();
        } else {
            CitizenCardDialogs.showDialog(getActivity(), R.string.sim_bus_card_mobile_not_support_recharge,
                    R.string.bus_card_recharge_give_up, R.string.bus_card_recharge_go_on, new CitizenCardCommonDialog.OnButtonClickListener() {
                        @Override
                        public void onClick(DialogFragment dialog, int which) {
                            dialog.dismiss();
                            if (which == DialogInterface.BUTTON_NEGATIVE) {
                                submitRecharge();
                            }
                        }
                    },
                    false);
        }
    }

    @Override
    public void showRechargeResult(@io.reactivex.annotations.NonNull BusCardResult result) {
        // A success that carries a card replaces busCard, refreshes the balance text and reloads
        // coupons and SKUs. A success without a card changes nothing, and a failure closes the
        // activity.
        if (result.getSuccess()) {
            if (result.getBusCard() != null) {
                this.busCard = result.getBusCard();
                balanceText.setText(StringUtil.formatScale2Decimal(busCard.getBalance()));
                couponSelector.reset();
                requestSku();
            }
        } else {
            tryFinishActivity();
        }
    }
}
