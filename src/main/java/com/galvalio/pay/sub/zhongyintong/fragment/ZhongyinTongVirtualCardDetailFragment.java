/*
 * Shows the detail screen of a virtual card. On start it takes the card data from the fragment
 * arguments or loads it from the server, and it loads the pay bank cards to fill cardDisplayName.
 * When the device can apply, it also makes the app the default payment service and compares the
 * card client's default card with cardNo to show or hide the open-cloud-pay item. cardData, cardNo
 * and cardDisplayName are package-private so the four click listeners can read them. While the
 * fragment is attached, local broadcasts and activity results trigger reloads or visibility
 * changes.
 */
package com.galvalio.pay.sub.zhongyintong.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.galvalio.o2o.base.fragment.FFBaseAsyncFragment;
import com.galvalio.o2o.common.view.CommonTextItemView;
import com.galvalio.pay.R;
import com.galvalio.pay.sub.bankcard.util.BankCardFormatter;
import com.galvalio.pay.activity.ZhongyinTongOpenCloudPayActivity;
import com.galvalio.pay.sub.zhongyintong.cps.CpsClientManager;
import com.galvalio.pay.sub.zhongyintong.cps.NfcDefaultServiceHelper;
import com.galvalio.pay.sub.zhongyintong.cps.callback.InitCallbackHandler;
import com.galvalio.pay.sub.zhongyintong.model.ZhongyinTongBaseDataModel;
import com.galvalio.pay.sub.zhongyintong.model.ZhongyinTongPayBankCardModel;
import com.galvalio.pay.sub.zhongyintong.model.ZhongyinTongPayType;
import com.galvalio.pay.sub.zhongyintong.request.CardDataRequest;
import com.galvalio.pay.sub.zhongyintong.request.ZhongyinTongBankCardListRequest;
import com.galvalio.pay.sub.zhongyintong.a.ZhongyinTongNavigator;
import com.melnerio.android.hceclient.CPSClient;
import com.melnerio.android.hceclient.CPSPaymentCard;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.RpcRequest;

import java.util.List;

public class ZhongyinTongVirtualCardDetailFragment extends FFBaseAsyncFragment {

    /**
     * The settings click listener passes the same code, so a RESULT_OK from settings shows the
     * open-cloud-pay item again.
     */
    static final int REQUEST_CODE_SETTING = 1034;

    /**
     * Only onActivityResult reads this code; a RESULT_OK under it reloads the pay bank cards.
     */
    private static final int REQUST_BACKCARD_EDIT = 1035;

    private CommonTextItemView lightScreenPayItem;

    private CommonTextItemView settingItem;

    private CommonTextItemView supportingPhoneItem;

    private CommonTextItemView supportingMerchantItem;

    /**
     * Non-null only between onAttach and onDetach, which keeps registration to one receiver per
     * attach.
     */
    private NoticeReceiver receiver;

    /**
     * Null until it comes from the arguments or from a successful loadBaseData. The open-cloud-pay
     * click ignores taps while it is null.
     */
    ZhongyinTongBaseDataModel.Data cardData;

    /**
     * Starts as "" rather than null, so the TextUtils.isEmpty check in openCloudPay and the
     * settings listener see an empty value before any load.
     */
    String cardNo = "";

    /**
     * Written by showPayType or showNoPayCard once the bank card request answers, and handed to
     * the settings screen.
     */
    String cardDisplayName = "";

    /**
     * Set when the default-card check has to wait for loadBaseData to fill cardNo.
     */
    private boolean pendingDefaultCardCheck;

    @Override
    protected void onStartLoading() {
        // Called by the base fragment. Every request started from here checks isAdded() in its
        // callback before touching views.
        loadData();
    }

    @Override
    protected void onInflated(View mainContentView, Bundle savedInstanceState) {
        initViews();
        bindListeners();
    }

    private void initViews() {
        lightScreenPayItem = (CommonTextItemView) mContentView.findViewById(R.id.mobile_light_screen_pay);
        settingItem = (CommonTextItemView) mContentView.findViewById(R.id.setting);
        supportingPhoneItem = (CommonTextItemView) mContentView.findViewById(R.id.supporting_phone);
        supportingMerchantItem = (CommonTextItemView) mContentView.findViewById(R.id.supporting_merchant);

        settingItem.bind(getString(R.string.setting), " ", "", true, true);
        supportingPhoneItem.bind(getString(R.string.zyt_supporting_phone), " ", "", true, true);
        supportingMerchantItem.bind(getString(R.string.zyt_supporting_merchant), " ", "", true, true);

        // The open-cloud-pay item starts hidden; only the default-card check, a settings result or
        // an unbound answer makes it visible.
        settingItem.getmMarginDivider().setVisibility(View.GONE);
        lightScreenPayItem.setVisibility(View.GONE);

        lightScreenPayItem.getmText().setTextColor(getResources().getColor(R.color.zyt_main_desc_text));
        lightScreenPayItem.getmLabel().setTextColor(getResources().getColor(R.color.zyt_open_cloud_pay));
        applyLogoDrawable(lightScreenPayItem.getmLabel());
    }

    private void bindListeners() {
        // Each listener holds this fragment so it can read its fields and call openCloudPay.
        lightScreenPayItem.setOnClickListener(new ZhongyinTongVirtualCardDetailFragment$1(this));
        settingItem.setOnClickListener(new ZhongyinTongVirtualCardDetailFragment$2(this));
        supportingPhoneItem.setOnClickListener(new ZhongyinTongVirtualCardDetailFragment$3(this));
        supportingMerchantItem.setOnClickListener(new ZhongyinTongVirtualCardDetailFragment$4(this));
    }

    private void loadData() {
        boolean openQuickPassSuccess = false;

        if (getArguments() != null) {
            // Base data passed in the arguments saves the CardDataRequest. A missing key leaves
            // cardData null, and a missing boolean reads as false.
            cardData = (ZhongyinTongBaseDataModel.Data) getArguments().getSerializable("zyt_base_data");
            openQuickPassSuccess = getArguments().getBoolean("open_quick_pass_success");
        }

        // For example, with no "zyt_base_data" argument, cardData stays null and cardNo is filled
        // later by the loadBaseData callback.
        if (cardData == null) {
            loadBaseData();
        } else {
            cardNo = cardData.getZytCardNo();
        }

        // Runs whether or not base data is known, so the two requests can be in flight together.
        loadPayBankCards();
        if (ZhongyinTongNavigator.canApply(getActivity())) {
            // Done before the default-card check, on every start where canApply is true.
            NfcDefaultServiceHelper.setAsDefaultPaymentService(getActivity());
            // When the arguments report open_quick_pass_success, no default-card check runs and
            // the item keeps its hidden state.
            if (!openQuickPassSuccess) {
                if (cardData == null) {
                    // Without card data cardNo is still "", so the check is deferred. The
                    // loadBaseData callback clears this flag and then runs fetchDefaultCard. If
                    // that load fails, the check never runs.
                    pendingDefaultCardCheck = true;
                } else {
                    fetchDefaultCard();
                }
            }
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_zyt_virtual_card_detail;
    }

    private void showCardBound() {
        // Card-client callbacks can arrive after detach, and this guard keeps them off the views.
        if (!isAdded()) {
            return;
        }
        dismissLoadingView();

        // Bound means the default payment card matches this card, so there is no offer to open
        // cloud pay.
        lightScreenPayItem.setVisibility(View.GONE);
    }

    private void showCardUnbound() {
        if (!isAdded()) {
            return;
        }
        dismissLoadingView();
        lightScreenPayItem.setVisibility(View.VISIBLE);
        // Same label and hint that onActivityResult uses after a settings result.
        lightScreenPayItem.bind(getString(R.string.zyt_open_cloud_pay), " ", getString(R.string.zyt_know_about_hint), true, false);
    }

    private void showPayType(ZhongyinTongPayType type) {
        // A null type leaves cardDisplayName as it was.
        if (type != null) {
            // "0001" is a credit card, "0002" a deposit card
            if (type.getCardType().equals("0001")) {
                // The display name is the bank name followed by the credit suffix, and the deposit
                // branch below adds the deposit suffix the same way.
                cardDisplayName = type.getBankName() + getString(R.string.zyt_backcard_type_credit);
            } else if (type.getCardType().equals("0002")) {
                cardDisplayName = type.getBankName() + getString(R.string.zyt_backcard_type_deposit);
            } else {
                // Any other card type code uses the server's display text as is.
                cardDisplayName = type.getDisplay();
            }
        }
    }

    private void loadPayBankCards() {

        showLoadingView();
        ZhongyinTongBankCardListRequest request = new ZhongyinTongBankCardListRequest();
        request.setDataCallback(new DataCallback<ZhongyinTongPayBankCardModel>() {
            @Override
            public void onDataCallback(ZhongyinTongPayBankCardModel response) {
                if (!isAdded()) {
                    return;
                }
                dismissLoadingView();
                // A null response counts as having no pay card, while a non-success status only
                // shows a toast and keeps the old display name.
                if (response == null) {
                    showNoPayCard();
                    return;
                }
                if (ResponseUtils.isSuccess(response.getStatus()) && response.getData() != null) {
                    List<ZhongyinTongPayType> payTypeList = response.getData().getPayTypeList();
                    if (CollectionUtils.isEmpty(payTypeList)) {
                        showNoPayCard();
                    } else {
                        // Only the first pay type in the list is shown.
                        ZhongyinTongPayType type = payTypeList.get(0);
                        showPayType(type);
                    }
                } else {
                    ToastUtils2.showToast(response.getMessage());
                }
            }
        });
        RpcRequest<ZhongyinTongPayBankCardModel> baseDataRequest = request.build();
        // Same retry policy values as in loadBaseData.
        baseDataRequest.setRetryPolicy(new com.mirero.volley.TimeoutRetryPolicy(6 * 1000, 15 * 1000,
                0, 1.0f));
        baseDataRequest.send();

    }

    private void loadBaseData() {

        showLoadingView();
        CardDataRequest request = new CardDataRequest();
        request.setDataCallback(new DataCallback<ZhongyinTongBaseDataModel>() {
            @Override
            public void onDataCallback(ZhongyinTongBaseDataModel response) {
                if (!isAdded()) {
                    return;
                }
                dismissLoadingView();
                // A null response changes nothing beyond dismissing the loading view.
                if (response != null) {
                    if (ResponseUtils.isSuccess(response.getStatus())) {
                        if (response.getData() != null) {
                            // Overwritten on each success, including reloads started by the
                            // refresh broadcast.
                            cardData = response.getData();
                            cardNo = response.getData().getZytCardNo();
                            // The deferred check runs once; later reloads do not repeat it.
                            if (pendingDefaultCardCheck) {
                                pendingDefaultCardCheck = false;
                                fetchDefaultCard();
                            }
                        }
                    } else {
                        ToastUtils2.showToast(response.getMessage());
                    }
                }
            }
        });
        RpcRequest<ZhongyinTongBaseDataModel> baseDataRequest = request.build();
        baseDataRequest.setRetryPolicy(new com.mirero.volley.TimeoutRetryPolicy(6 * 1000, 15 * 1000,
                0, 1.0f));
        baseDataRequest.send();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The two request codes differ, so at most one of these branches runs per result.
        if (requestCode == REQUST_BACKCARD_EDIT && Activity.RESULT_OK == resultCode) {
            loadPayBankCards();
        }
        // Shows the item no matter what the default-card check decided earlier.
        if (requestCode == REQUEST_CODE_SETTING && Activity.RESULT_OK == resultCode) {
            lightScreenPayItem.setVisibility(View.VISIBLE);
            lightScreenPayItem.bind(getString(R.string.zyt_open_cloud_pay), " ", getString(R.string.zyt_know_about_hint), true, false);
        }
    }

    private void applyLogoDrawable(TextView mTextView) {
        Drawable drawable = getResources().getDrawable(R.drawable.zyt_cloud_pay_logo);
        int margin = -10;
        // Bounds run from -10 to the minimum width, so the logo is drawn 10 pixels wider than its
        // minimum and starts 10 pixels left. For example, a minimum width of 40 gives bounds from
        // -10 to 40, which is 50 pixels wide.
        drawable.setBounds(margin, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mTextView.setCompoundDrawables(drawable, null, null, null);
    }

    private void registerReceiver4() {
        // Prevents a second registration if the fragment is attached again before detaching.
        if (receiver == null) {
            receiver = new NoticeReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction("zyt_action_notice_refresh");
            filter.addAction("zyt_action_notice_refresh_hce");
            filter.addAction("zyt_action_notice_refresh_backcard");
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(receiver, filter);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        registerReceiver4();
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        if (receiver != null) {
            // Unregisters while getActivity() is still available, before super.onDetach runs.
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiver);
            receiver = null;
        }
        super.onDetach();
    }

    private class NoticeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Base data is reloaded only while the fragment is added. The other two actions act
            // without that check, though loadPayBankCards checks in its callback.
            if ("zyt_action_notice_refresh".equals(intent.getAction())) {
                if (isAdded()) {
                    loadBaseData();
                }
            } else if ("zyt_action_notice_refresh_hce".equals(intent.getAction())) {
                // Hides the open-cloud-pay item directly, with no reload.
                lightScreenPayItem.setVisibility(View.GONE);
            } else if ("zyt_action_notice_refresh_backcard".equals(intent.getAction())) {
                loadPayBankCards();
            }
        }
    }

    private void showNoPayCard() {
        // getString needs the fragment attached, which holds because the caller checked isAdded().
        cardDisplayName = getString(R.string.zyt_no_pay_card);
    }

    private void fetchDefaultCard() {
        // If no ready client exists yet, the listener is registered and the client is initialised
        // on a new thread; the listener then repeats the same default-card lookup.
        CPSClient client = CpsClientManager.getReadyClient();
        if (client == null) {
            // Set before the thread starts, so the listener is in place whenever initialisation
            // finishes.
            registerCpsCallback();
            new Thread() {
                @Override
                public void run() {
                    CpsClientManager.initClient(getContext());
                }
            }.start();
        } else {
            // A ready client is asked for its default payment card right away.
            CPSPaymentCard card = client.getDefaultPaymentCard();
            if (card != null) {
                updateCardStatus(card);
            } else {
                // No default card means nothing matches, so the open-cloud-pay item is offered.
                showCardUnbound();
            }
        }
    }

    private void registerCpsCallback() {
        InitCallbackHandler.setListener(new InitCallbackHandler.InitListener() {

            @Override
            public void onSuccess() {
                // If the client is still null after a success, the screen stays as it is.
                CPSClient client = CpsClientManager.getReadyClient();
                if (client != null) {
                    CPSPaymentCard card = client.getDefaultPaymentCard();
                    if (card != null) {
                        updateCardStatus(card);
                    } else {
                        showCardUnbound();
                    }
                }
            }

            @Override
            public void onFailure() {
                // A failed init also offers the item, the same as having no default card.
                showCardUnbound();
            }
        });
    }

    /**
     * Package-private so the open-cloud-pay click listener can call it.
     */
    final void openCloudPay() {
        // Does nothing while cardNo is empty, which is the case before any base data arrives.
        if (!TextUtils.isEmpty(cardNo)) {
            ZhongyinTongOpenCloudPayActivity.start(getContext(), cardNo);
        }
    }

    private void updateCardStatus(CPSPaymentCard card) {
        if (card != null) {
            String defaultCardPan = card.getPan();
            if (cardNo != null && defaultCardPan != null) {
                // Compares the client's PAN with the last four digits of cardNo. For example, a
                // cardNo ending in 1234 and a PAN of "1234" shows the card as bound, and any other
                // PAN shows it as unbound. A null on either side changes neither state.
                String cardNoLastFour = BankCardFormatter.getLastFourDigits(cardNo);
                if (cardNoLastFour != null) {
                    if (defaultCardPan.equals(cardNoLastFour)) {
                        showCardBound();
                    } else {
                        showCardUnbound();
                    }
                }
            }
        }
    }
}
