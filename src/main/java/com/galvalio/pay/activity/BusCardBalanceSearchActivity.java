/*
 * Reads transit cards over NFC and either shows their balance or runs a recharge, in one of three
 * modes taken from "extra.TYPE". With no type it queries the balance; "recharge" writes an
 * existing order to the tapped card; "recharge_amount_select" queries the card and hands it to the
 * recharge page. onCreate reads the extras and passes the launch intent to onNewIntent, the same
 * path later NFC intents take. onNewIntent updates mode and order state, lets NfcHelper handle the
 * intent, then calls setIntent, which sends card intents to handleCardIntent. The recharging flag
 * and any open dialog decide whether new intents are heard at all.
 */
package com.galvalio.pay.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import com.galvalio.account.GalvalioAccountManager;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.pay.R;
import com.galvalio.pay.dialog.CitizenCardCommonDialog;
import com.galvalio.pay.fragment.BusCardBalanceDetailFragment;
import com.galvalio.pay.fragment.BusCardBalanceSearchFragment;
import com.galvalio.pay.model.CitizenCardListModel;
import com.galvalio.pay.framwork.nfc.NfcCardReader;
import com.galvalio.pay.framwork.nfc.NfcHelper;
import com.galvalio.pay.framwork.nfc.bean.BusCard;
import com.galvalio.pay.sub.base.runner.RechargeRunner;
import com.galvalio.pay.sub.card.activity.BusCardRechargeFinishActivity;
import com.galvalio.pay.sub.card.model.RechargeOrderDetailModel;
import com.galvalio.pay.sub.card.util.BusCardFactory;
import com.galvalio.pay.sub.card.util.CardServiceUtils;
import com.galvalio.pay.util.BusCardViews;
import com.galvalio.pay.util.CitizenCardUtil;
import com.galvalio.ps.sub.buscard.view.SimCardProgressLoadingView;
import com.mirero.base.utils.NetworkUtils;
import com.mirero.base.utils.ToastUtils2;

import java.math.BigDecimal;

import rx.Subscription;

/**
 * 交通卡余额查询和充值 Activity
 */
public class BusCardBalanceSearchActivity extends GalvalioBaseAsyncActivity implements RechargeRunner.ProgressListener, CardServiceUtils.RechargeListener,
        CardServiceUtils.QueryListener {

    private static final String TAG = BusCardBalanceSearchActivity.class.getSimpleName();
    private BusCardBalanceSearchFragment searchFragment;
    private BusCardBalanceDetailFragment detailFragment;
    private NfcHelper nfcHelper;
    private CitizenCardCommonDialog commonDialog;
    /**
     * Kept so that onDestroy can unsubscribe the running recharge or query.
     */
    private Subscription rechargeSubscription;
    /**
     * Card record for the amount-select flow: it is compared with the read card's city and filled
     * in by onQuerySuccess.
     */
    private CitizenCardListModel.CardInfo cardInfo;
    /**
     * Order for the "recharge" flow; its card number must match the tapped card, and its order
     * number becomes the write payload.
     */
    private RechargeOrderDetailModel rechargeOrder;
    /* 充值金额 */
    private BigDecimal rechargeAmount;
    /* 充值Loading */
    private SimCardProgressLoadingView loadingView;

    /*是否已显示余额详情*/
    boolean detailShown = false;

    /*充值模式*/
    private boolean rechargeMode = false;
    /*选择充值金额模式*/
    private boolean amountSelectMode = false;
    /*是否正在充值*/
    private boolean recharging = false;

    /**
     * One builder serves the whole activity, and each recharge path sets only its own fields, so
     * values from an earlier attempt stay on it.
     */
    BusCardFactory.CardProcessor orderBuilder = new BusCardFactory.CardProcessor();

    @Override
    protected String getTitleText() {
        return getString(R.string.search_balance);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        nfcHelper = new NfcHelper(this);
        Intent intent = getIntent();
        String type = intent.getStringExtra("extra.TYPE");
        // Both flags start from the launch type; onNewIntent can later turn one on but never off.
        rechargeMode = "recharge".equals(type);
        amountSelectMode = "recharge_amount_select".equals(type);
        cardInfo = (CitizenCardListModel.CardInfo) intent.getSerializableExtra("extra.CARD_INFO");
        rechargeOrder = (RechargeOrderDetailModel) intent.getSerializableExtra("extra.ORDER_DETAIL_MODEL");

        if (rechargeOrder != null && rechargeOrder.getData() != null) {
            // rechargeAmount is set only when an order with data arrives; rechargeWithTag and
            // onRechargeSuccess both read it.
            rechargeAmount = new BigDecimal(rechargeOrder.getData().getTransAmount());
        }

        if (rechargeMode || amountSelectMode) {
            setTitle(R.string.bus_card_recharge);
        }

        // Sends the launch intent through the normal intent path, so a launch intent that already
        // carries a card is handled the same way as a later tap.
        onNewIntent(getIntent());
    }

    public static void launch(Context context) {
        start(context);
    }

    public static void start(Context context) {
        // Every starter goes through launchWithLogin, which passes the Intent to
        // GalvalioAccountManager.launchAfterLogin instead of starting it directly.
        launchWithLogin(context, createBaseIntent(context));
    }

    public static void startRecharge(Context context, RechargeOrderDetailModel orderDetail) {
        Intent intent = createTypedIntent(context, "recharge");
        intent.putExtra("extra.ORDER_DETAIL_MODEL", orderDetail);
        launchWithLogin(context, intent);
    }

    public static void startRechargeAmountSelect(Context context, CitizenCardListModel.CardInfo cardInfo) {
        Intent intent = createTypedIntent(context, "recharge_amount_select");
        intent.putExtra("extra.CARD_INFO", cardInfo);
        launchWithLogin(context, intent);
    }

    @NonNull
    private static Intent createTypedIntent(Context context, String extraTypeRecharge) {
        Intent intent = createBaseIntent(context);
        intent.putExtra("extra.TYPE", extraTypeRecharge);
        return intent;
    }

    @NonNull
    private static Intent createBaseIntent(Context context) {
        Intent intent = new Intent(context, BusCardBalanceSearchActivity.class);
        // From a non-Activity context the start needs NEW_TASK; CLEAR_TOP then removes any
        // activities that sit above an existing instance of this screen in that task.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        return intent;
    }

    private static void launchWithLogin(Context context, Intent intent) {
        GalvalioAccountManager.getInstance().launchAfterLogin(context, intent);
    }

    /**
     * 只有在收到NFC Intent的时候处理这个Intent
     */
    @Override
    public void setIntent(Intent newIntent) {
        // Card intents are handled here but not stored, so getIntent keeps returning the last
        // non-card intent; handleCardIntent uses that intent as a fallback source for the tag.
        if (NfcCardReader.isCardIntent(newIntent)) {
            handleCardIntent(newIntent);
        } else {
            super.setIntent(newIntent);
        }
    }

    private void handleCardIntent(Intent newIntent) {
        BusCard card = NfcCardReader.readCard(newIntent);
        // A null card, a read error or an empty card name counts as a failed read. In recharge
        // mode a failed read is ignored with no message.
        if (card == null || card.isHasException() || TextUtils.isEmpty(card.get_name())) {
            if (!rechargeMode) {
                showMessage(getString(R.string.bus_card_read_card_fail), false);
            }
        } else {
            if (commonDialog != null && commonDialog.isShowing()) {
                // Any dialog still open from an earlier card is closed before the new card is
                // checked.
                commonDialog.dismiss();
            }
            // A non-null dialog means checkCard stopped the flow, and the screen falls back to the
            // search fragment; null lets the branch for the current mode run.
            commonDialog = CardServiceUtils.checkCard(getSupportFragmentManager(), this, card, false);
            if (commonDialog != null) {
                showSearchFragment();
            } else if (rechargeMode) { // 充值原流程并且卡信息id与order中信息id不一致
                // Example: if the order is for card A and card B is tapped, the invalid-card
                // message appears and nothing is written.
                if (!card.getCardNo().equals(rechargeOrder.getData().getCardNo())) {
                    showMessage(getString(R.string.bus_card_recharge_card_invalid), false);
                } else {
                    commonDialog = CardServiceUtils.checkRechargeable(getSupportFragmentManager(), this, card);
                    if (commonDialog == null) {
                        // The tag normally comes with the card intent. Otherwise the tag on the
                        // stored intent is tried, which onNewIntent may have filled from
                        // NfcHelper.lastTag. If neither has a tag, the tap does nothing.
                        Tag tag = newIntent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
                        if (tag == null) {
                            tag = getIntent().getParcelableExtra(NfcAdapter.EXTRA_TAG);
                        }
                        if (tag != null) {
                            rechargeWithTag(card, tag);
                        }
                    }
                }
            } else if (amountSelectMode) { // 充值新流程
                commonDialog = CardServiceUtils.checkRechargeable(getSupportFragmentManager(), this, card);
                if (commonDialog == null) {
                    rechargeWithCard(card);
                }
            } else { // 查询余额
                // Later taps rebind the open detail fragment instead of adding another one;
                // showSearchFragment clears detailShown, so the next tap after it builds a new
                // fragment.
                if (detailShown) {
                    detailFragment.bindCard(card);
                } else {
                    detailFragment = BusCardBalanceDetailFragment.newInstance(card);
                    showFragment(detailFragment);
                }
                detailShown = true;
            }
        }
    }


    /* 充值函数 - 不使用Tag */

    private void rechargeWithCard(BusCard card) {
        // Checks run in order, city match first and then network, and the order is built only
        // after both pass.
        if (!cardTypeMatches(card, cardInfo)) {
            showMessage(getString(R.string.bus_card_recharge_type_not_match), false);
        } else if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtils2.show(R.string.network_error);
        } else {
            orderBuilder.setAid(card.getCardNo())
                    .setChannel(BusCardFactory.Channel.STICKY_CARD)
                    .setCity(card.getCity());
            // A null runner from the factory ends the attempt silently: no loading view appears
            // and recharging stays false.
            RechargeRunner runner = BusCardFactory.createCardProcessor(orderBuilder);
            if (runner != null) {
                runner.setActive(true);
                showLoadingView();
                recharging = true;
                // recharging is set before the query starts, so onNewIntent drops taps until
                // onQueryError runs or the activity finishes on success.
                rechargeSubscription = CardServiceUtils.queryCard(card, orderBuilder, this);
            }
        }
    }

    /**
     * Compares the city read from the card with the city of info's card type. Any null on either
     * side gives false; for example, a null info returns false before any lookup happens.
     */
    private boolean cardTypeMatches(BusCard card, CitizenCardListModel.CardInfo info) {
        if (info == null || card == null) {
            return false;
        }
        BusCardFactory.City cardCity = card.getCity();
        BusCardFactory.City infoCity = CitizenCardUtil.CardType.getByType(info.getCardType()).getCity();
        return cardCity != null && infoCity != null && cardCity.equals(infoCity);
    }

    /* 充值函数 - 需要nfc设备读卡 */

    private void rechargeWithTag(BusCard card, Tag tag) {
        if (tag == null) {
            // A missing tag is only logged; no dialog or loading view appears.
            Log.e(TAG, "Tag is null");
        } else if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtils2.show(R.string.network_error);
        } else {
            // The amount comes from the order as a double, and the order number is the payload
            // sent with the write.
            orderBuilder.setAid(card.getCardNo())
                    .setChannel(BusCardFactory.Channel.STICKY_CARD)
                    .setAmount(rechargeAmount.doubleValue())
                    .setCity(card.getCity())
                    .setTag(tag)
                    .setPayload(rechargeOrder.getData().getOrderNo());

            // The loading view covers the whole window and cannot be dismissed. It starts at 0,
            // onProgress advances it, and onRechargeError hides it.
            loadingView = SimCardProgressLoadingView.attachTo((ViewGroup) getWindow().getDecorView());
            loadingView.setCancelable(false);
            loadingView.setLoadingText(getString(R.string.bus_card_recharging));
            loadingView.setProgress(0);
            loadingView.show();

            // Set before the write starts, so onNewIntent ignores further taps until
            // onRechargeError runs or success finishes the screen.
            recharging = true;
            rechargeSubscription = CardServiceUtils.recharge(card, orderBuilder, this, this);
        }
    }

    private void showMessage(String message, boolean showIcon) {
        // Every message first returns the screen to the search fragment. An open dialog is reused
        // by replacing its text; otherwise a tip dialog with a confirm button is shown.
        showSearchFragment();
        if (commonDialog != null && commonDialog.isShowing()) {
            commonDialog.setContentText(message);
        } else {
            commonDialog = BusCardViews.createTipDialog(this, message, getString(R.string.sure_nfc), showIcon);
            commonDialog.show(getSupportFragmentManager(), getClass().getName());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        nfcHelper.disableForegroundDispatch();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Foreground dispatch is active only between onResume and onPause, as Android requires, so
        // taps reach this screen only while it is in front.
        nfcHelper.enableForegroundDispatch();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // While a write or query runs, or while any dialog is open, new intents are dropped
        // entirely, including their tags and extras.
        if (recharging || (commonDialog != null && commonDialog.isShowing())) {
            return;
        }
        Tag newTag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
        // In recharge mode, an intent with no tag borrows the last tag seen; for example, the
        // order intent from startRecharge picks up the tag from an earlier tap. Any other intent
        // replaces lastTag, clearing it when the intent has no tag. lastTag is static, so it
        // outlives this instance.
        if (newTag == null && NfcHelper.lastTag != null && rechargeMode) {
            intent.putExtra(NfcAdapter.EXTRA_TAG, NfcHelper.lastTag);
        } else {
            NfcHelper.lastTag = newTag;
        }
        String type = intent.getStringExtra("extra.TYPE");
        // Modes only switch on, so a later plain intent does not take the screen out of recharge
        // mode.
        if (!rechargeMode) {
            rechargeMode = "recharge".equals(type);
        }
        if (!amountSelectMode) {
            amountSelectMode = "recharge_amount_select".equals(type);
        }
        // Card info and the order change only when the intent carries them, and the amount is
        // recomputed together with the order.
        if (intent.hasExtra("extra.CARD_INFO")) {
            cardInfo = (CitizenCardListModel.CardInfo) intent.getSerializableExtra("extra.CARD_INFO");
        }
        if (intent.hasExtra("extra.ORDER_DETAIL_MODEL")) {
            rechargeOrder = (RechargeOrderDetailModel) intent.getSerializableExtra("extra.ORDER_DETAIL_MODEL");
            if (rechargeOrder != null && rechargeOrder.getData() != null) {
                rechargeAmount = new BigDecimal(rechargeOrder.getData().getTransAmount());
            }
        }
        // The search fragment is shown whenever NfcHelper does not handle the intent, and always
        // in recharge mode; the card itself is processed by the setIntent call below.
        if (!nfcHelper.handleIntent(intent, new NfcCardReader(this))||rechargeMode) {
            showSearchFragment();
        }
        // This call must come last, because handleCardIntent reads the mode, order and tag state
        // set above.
        setIntent(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a pending recharge or query result from reaching the destroyed screen.
        if (rechargeSubscription != null) {
            rechargeSubscription.unsubscribe();
        }
    }

    private void showSearchFragment() {
        // Clearing detailShown makes the next successful query create a fresh detail fragment.
        detailShown = false;
        if (searchFragment == null) {
            // The search fragment is created only once. In recharge mode it receives the order's
            // amount, which requires rechargeOrder with data.
            if (rechargeMode) {
                searchFragment = BusCardBalanceSearchFragment
                        .newInstance(rechargeOrder.getData().getTransAmount());
            } else {
                searchFragment = (BusCardBalanceSearchFragment) Fragment
                        .instantiate(this, BusCardBalanceSearchFragment.class.getName());
            }
        }
        // The fragment is shown only if it is not yet added, so repeated calls do not stack it.
        if (!searchFragment.isAdded()) {
            showFragment(searchFragment);
        }
    }

    @Override
    public void onBackPressed() {
        // In recharge mode, back opens a give-up confirmation instead of leaving the screen.
        if (rechargeMode) {
            BusCardViews.showConfirmDialog(getSupportFragmentManager(), this, R.string.bus_card_recharge_give_up_tip
                    , R.string.bus_card_recharge_give_up, R.string.bus_card_recharge_go_on, null, true);
        } else {
            super.onBackPressed();
        }
    }

    /* rechargeWithTag回调 */
    @Override
    public void onRechargeError(Throwable throwable) {
        hideLoadingView();
        // Clearing recharging lets a new tap be heard again once the error dialog has closed.
        recharging = false;
        commonDialog = CardServiceUtils.showRechargeError(throwable, getSupportFragmentManager(), this);
        if (loadingView != null) {
            loadingView.hide();
        }
    }

    @Override
    public void onRechargeSuccess(BusCard card) {
        // Example: a recharge of 50 on a card whose returned balance is 12.5 opens the finish page
        // with amount 50 and balance 62.5.
        BusCardRechargeFinishActivity.start(this, rechargeAmount.floatValue(), card.getBalance() + rechargeAmount.floatValue());
        finish();
    }

    /* rechargeWithCard回调 */
    @Override
    public void onQueryError(Throwable throwable) {
        commonDialog = CardServiceUtils.showQueryError(throwable, getSupportFragmentManager(), this);
        hideLoadingView();
        recharging = false;
    }

    @Override
    public void onQuerySuccess(BusCard card) {
        // Writes the card number back into cardInfo, then copies goods id, type, name and image
        // from cardInfo onto the card before the recharge page opens. This relies on the cardInfo
        // that the amount-select flow supplies through "extra.CARD_INFO".
        cardInfo.setTcardNo(card.getCardNo());
        card.setGoodsId(cardInfo.getRecharge().getGoodsId());
        card.setCardInnerType(cardInfo.getCardType());
        card.set_name(cardInfo.getName());
        card.setChargeImageUrl(cardInfo.getHalfCardImgUrl());

        CardServiceUtils.launchRecharge(this, card);
        finish();
    }

    @Override
    public void onProgress(final int progress) {
        // Progress is posted to the main looper, so the view update runs on the UI thread whatever
        // thread reports it; loadingView exists only after rechargeWithTag has run.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (loadingView != null) {
                    loadingView.setProgress(progress);
                }
            }
        });
    }
}
