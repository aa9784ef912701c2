/*
 * Reads a bus card over NFC and, depending on the launch type, shows its balance, recharges it for
 * an existing order, or binds it as a sticky card and then opens the recharge flow. onCreate
 * copies the launch extras into fields and passes its own intent to onNewIntent. onNewIntent
 * records the NFC tag, merges the extras, lets NfcManager dispatch the intent and then calls
 * setIntent, which sends any intent carrying a card to handleCardIntent. handleCardIntent
 * validates the card and picks a branch, and BusCardHelper reports back through the recharge and
 * sticky-card callbacks implemented here. While isRecharging is set, or a dialog is showing,
 * onNewIntent ignores further card taps.
 */
package com.galvalio.pay.sub.buscard.activity;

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
import com.galvalio.pay.R;
import com.galvalio.pay.base.activity.FFPayBaseAsyncActivity;
import com.galvalio.pay.framwork.nfc.NfcManager;
import com.galvalio.pay.framwork.nfc.NfcCardReader;
import com.galvalio.pay.framwork.nfc.bean.BusCard;
import com.galvalio.pay.sub.base.handler.CardHandler;
import com.galvalio.pay.dialog.CitizenCardCommonDialog;
import com.galvalio.pay.sub.buscard.fragment.BusCardBalanceDetailFragment;
import com.galvalio.pay.sub.buscard.fragment.BusCardBalanceSearchFragment;
import com.galvalio.pay.sub.buscard.model.CitizenCardListModel;
import com.galvalio.pay.sub.buscard.model.RechargeOrderDetailModel;
import com.galvalio.pay.sub.card.util.BusCardFactory;
import com.galvalio.pay.util.CitizenCardUtil;
import com.galvalio.pay.sub.buscard.util.BusCardHelper;
import com.galvalio.ps.sub.buscard.view.SimCardProgressLoadingView;
import com.galvalio.pay.sub.main.util.TitleViewUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.base.utils.NetworkUtils;

import java.math.BigDecimal;

import rx.Subscription;

public class BusCardBalanceSearchActivity extends FFPayBaseAsyncActivity
        implements CardHandler.Callback, BusCardHelper.RechargeCallback, BusCardHelper.StickyCardCallback {
    
    private static final String TAG = BusCardBalanceSearchActivity.class.getSimpleName();
    
    /**
     * Set to true once the detail fragment shows a card, and reset by showSearchFragment. In
     * balance mode the next card read then either updates the existing detail fragment or builds a
     * new one.
     */
    boolean detailShown = false;
    
    private BusCardBalanceSearchFragment searchFragment;

    private BusCardBalanceDetailFragment detailFragment;

    /**
     * Holds the dialog currently on screen: a card-state or rechargeable check from BusCardHelper,
     * a callback error, or an error from showError. While it is showing, onNewIntent drops new
     * intents, and showError reuses it by replacing its text.
     */
    private CitizenCardCommonDialog dialog;
    
    private NfcManager nfcManager;
    
    /**
     * Recharge-order mode, set when the type extra is "recharge". onNewIntent can only turn this
     * flag, and isRechargeAmountSelect below, from false to true, never back.
     */
    private boolean isRecharge = false;
    
    private boolean isRechargeAmountSelect = false;
    
    private CitizenCardListModel.Data cardInfo; // 充值用的卡信息
    
    /**
     * Holds the order being paid in recharge mode. Its card number must match the tapped card, and
     * its order number and amount go into the recharge request.
     */
    private RechargeOrderDetailModel orderDetail;
    
    /**
     * Set when a bind or recharge request starts, so that further taps are ignored. Only the
     * failure callbacks clear it, because the success callbacks finish the activity.
     */
    private boolean isRecharging = false;
    
    /**
     * Holds the pending BusCardHelper request, which is unsubscribed in onDestroy.
     */
    private Subscription subscription;
    
    private SimCardProgressLoadingView progressView;
    
    /**
     * One builder is shared by every request, and each request sets only the fields it needs on
     * top of whatever an earlier call left in it.
     */
    BusCardFactory.Builder requestBuilder = new BusCardFactory.Builder();
    
    /**
     * Comes from the order's transAmount. It is sent as a double in the recharge request and
     * passed as a float to the finish screen.
     */
    private BigDecimal rechargeAmount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must exist before the onNewIntent call at the end of onCreate, which uses
        // nfcManager.handleIntent.
        nfcManager = new NfcManager(this);

        Intent intent = getIntent();
        String type = intent.getStringExtra("extra.TYPE");
        isRecharge = "recharge".equals(type);
        isRechargeAmountSelect = "recharge_amount_select".equals(type);
        // Card info is only supplied by startRechargeAmountSelect and is used for the city check
        // and the sticky-card success data.
        cardInfo = (com.galvalio.pay.sub.buscard.model.CitizenCardListModel.Data) intent.getSerializableExtra("extra.CARD_INFO");

        orderDetail = (RechargeOrderDetailModel) intent.getSerializableExtra("extra.ORDER_DETAIL_MODEL");
        if (orderDetail != null && orderDetail.getData() != null) {
            rechargeAmount = new BigDecimal(orderDetail.getData().getTransAmount());
        }
        
        if (isRecharge || isRechargeAmountSelect) {
            this.setTitle(R.string.bus_card_recharge);
        }
        // Routing the launch intent through onNewIntent means an activity started by a card tap
        // handles that card at once, and otherwise shows the search fragment.
        onNewIntent(getIntent());
    }
    
    @Override
    protected String getPageTitle() {
        return getString(R.string.search_balance);
    }

    /**
     * Both launch and start open plain balance-search mode with no type extra.
     */
    public static void launch(Context context) {
        start(context);
    }

    public static void start(Context context) {
        launchAfterLogin2(context, createIntent(context));
    }

    public static void startRecharge(Context context, RechargeOrderDetailModel orderDetailModel) {
        Intent createIntent = createIntentWithType(context, "recharge");
        createIntent.putExtra("extra.ORDER_DETAIL_MODEL", orderDetailModel);
        launchAfterLogin2(context, createIntent);
    }

    /**
     * @param context
     * @param cardInfo
     *            待充值的卡信息
     */
    public static void startRechargeAmountSelect(Context context, CitizenCardListModel.Data cardInfo) {
        Intent createIntentWithType = createIntentWithType(context, "recharge_amount_select");
        createIntentWithType.putExtra("extra.CARD_INFO", cardInfo);
        launchAfterLogin2(context, createIntentWithType);
    }

    @NonNull
    private static Intent createIntentWithType(Context context, String type) {
        Intent createIntent = createIntent(context);
        createIntent.putExtra("extra.TYPE", type);
        return createIntent;
    }

    @NonNull
    private static Intent createIntent(Context context) {
        Intent intent = new Intent(context, BusCardBalanceSearchActivity.class);
        // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity, and CLEAR_TOP
        // clears any activities stacked above an existing instance.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        return intent;
    }

    private static void launchAfterLogin2(Context context, Intent intent) {
        // Every entry point hands its intent to GalvalioAccountManager.launchAfterLogin instead of
        // starting the activity directly.
        GalvalioAccountManager.getInstance().launchAfterLogin(context, intent);
    }
    
    @Override
    public void setIntent(Intent newIntent) {
        // An intent carrying a card is handled but never stored, so getIntent() keeps the earlier
        // intent. handleCardIntent relies on this when it falls back to that intent's tag.
        if(NfcCardReader.hasCard(newIntent)) {
            handleCardIntent(newIntent);
        } else {
            super.setIntent(newIntent);
        }
    }

    private void handleCardIntent(Intent newIntent) {
        BusCard busCard = NfcCardReader.readCard(newIntent);
        // A read counts as failed if the card is null, flagged with an exception, or has an empty
        // name. In recharge mode no error dialog is shown for this.
        if(busCard == null || busCard.isHasException() || TextUtils.isEmpty(busCard.get_name())) {
            if(!isRecharge) {
                showError(getString(R.string.bus_card_read_card_fail), false);
            }
            return;
        }
        
        // Closes the old dialog before checkCardState may create a new one, so only one dialog is
        // tracked at a time.
        if(dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        
        // A non-null result means the card state produced a dialog, which stops every mode and
        // returns the screen to the search fragment.
        dialog = BusCardHelper.checkCardState(getSupportFragmentManager(), this, busCard,false);
        if(dialog != null) {
            showSearchFragment();
        } else if (isRecharge) {
            // The tapped card must be the card the order was placed for; if the numbers differ, an
            // error is shown and nothing is recharged.
            if(!busCard.getCardNo().equals(orderDetail.getData().getCardNo())) {
                showError(getString(R.string.bus_card_recharge_card_invalid), false);
                return;
            }
            
            dialog = BusCardHelper.checkRechargeable(getSupportFragmentManager(), this, busCard);
            if(dialog == null) {
                // Takes the tag from the new intent first, then from the intent kept by
                // getIntent(). If neither has a tag, the recharge does not start.
                Tag tag = newIntent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
                if (tag == null){ // fall back to the tag of the current intent
                    tag = getIntent().getParcelableExtra(NfcAdapter.EXTRA_TAG);
                }
                if (tag != null) {
                    rechargeWithTag(busCard, tag);
                }
            }
        } else if (isRechargeAmountSelect) {
            dialog = BusCardHelper.checkRechargeable(getSupportFragmentManager(), this, busCard);
            if (dialog == null) {
                startStickyCardRecharge(busCard);
            }
        } else {
            // In balance mode, a card read while the detail fragment is already showing updates
            // that fragment in place.
            if(detailShown) {
                detailFragment.showCard(busCard);
            } else {
                detailFragment = BusCardBalanceDetailFragment.newInstance(busCard);
                showFragment(detailFragment);
            }
            detailShown = true;
        }
        
    }

    private void startStickyCardRecharge(BusCard busCard) {
        // The tapped card must belong to the same city as the card type the user picked; see
        // isCardMatchingType.
        if (!isCardMatchingType(busCard, cardInfo)) {
            showError(getString(R.string.bus_card_recharge_type_not_match), false);
            return;
        }

        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtils2.showToast(R.string.network_error);
            return;
        }

        // A sticky-card bind needs only the card number, the channel and the city.
        requestBuilder.setCardNo(busCard.getCardNo()).setChannel(BusCardFactory.Channel.STICKY_CARD).setCity(busCard.getCity());
        CardHandler busCardBalanceLoader = BusCardFactory.createHandler(requestBuilder);
        // The handler is activated and the bind started only when the factory returns a handler
        // for this builder; otherwise nothing further happens.
        if (busCardBalanceLoader != null) {
            busCardBalanceLoader.setActive(true);
            showLoadingView();
            // Set before the bind starts, so taps arriving while it runs are dropped by
            // onNewIntent.
            isRecharging = true;
            subscription = BusCardHelper.bindStickyCard(busCard, requestBuilder, this);
        }
    }

    /**
     * @return true if the city of the read card equals the city of the card type in cardInfo
     */
    private boolean isCardMatchingType(BusCard busCard, CitizenCardListModel.Data cardInfo) {
        if (cardInfo != null && busCard != null) {
            BusCardFactory.City city = busCard.getCity();
            // Maps cardInfo's cardType to a CardType and takes its city. The result is true only
            // when both cities are non-null and equal, for example a card read in city X against a
            // card type of city X.
            BusCardFactory.City cardCity = CitizenCardUtil.CardType.getByType(cardInfo.getCardType()).getCity();
            return city != null && cardCity != null && city.equals(cardCity);
        }
        
        // Returns false when either the card or the card info is null.
        return false;
    }

    private void rechargeWithTag(BusCard busCard, Tag tag) {
        if (tag == null) {
            Log.e(TAG, "Tag is null");
            return;
        }
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtils2.showToast(R.string.network_error);
            return;
        }
        
        // Unlike the sticky-card bind, a recharge also carries the amount, the NFC tag and the
        // order number.
        requestBuilder.setCardNo(busCard.getCardNo()).setChannel(BusCardFactory.Channel.STICKY_CARD).setAmount(rechargeAmount.doubleValue()).setCity(busCard.getCity()).setTag(tag).setOrderNo(orderDetail.getData().getOrderNo());
        // Attaches a non-cancelable progress overlay to the window's decor view, starting at 0.
        // onProgress moves it forward and onRechargeFailed removes it.
        progressView = SimCardProgressLoadingView.attachTo((ViewGroup) this.getWindow().getDecorView());
        progressView.setCancelable(false);
        progressView.setLoadingText(this.getString(R.string.bus_card_recharging));
        progressView.setProgress(0);
        progressView.show();
        isRecharging = true;
        subscription = BusCardHelper.recharge(busCard, requestBuilder, this, this);
    }

    private void showError(String content, boolean isHasException){
        // Every error first returns the screen to the search fragment.
        showSearchFragment();
        // If a dialog is already showing, only its text is replaced, so two dialogs never stack.
        if(dialog != null && dialog.isShowing()) {
            dialog.setContent(content);
        } else {
            dialog = TitleViewUtils.createDialog(this, content, getString(R.string.sure_nfc), isHasException);
            dialog.show(getSupportFragmentManager(), getClass().getName());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // NFC handling is disabled in onPause and enabled in onResume, so it runs only while this
        // screen is in the foreground.
        nfcManager.disable();
    }

    @Override
    protected void onResume() {
        super.onResume();
        nfcManager.enable();
    }
    
    @Override
    protected void onNewIntent(Intent intent) {
        // Drops the intent entirely while a request runs or a dialog is up, including the call
        // made from onCreate.
        if (isRecharging || (dialog != null && dialog.isShowing())) {
            return;
        }
        
        Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
        // In recharge mode, an intent without a tag borrows the last stored tag. In any other case
        // the stored tag is replaced, even by null: for example, a tagless intent in balance mode
        // clears NfcManager.lastTag.
        if (tag == null && NfcManager.lastTag != null && isRecharge) { // reuse the last tag while recharging
            intent.putExtra(NfcAdapter.EXTRA_TAG, NfcManager.lastTag);
        } else {
            NfcManager.lastTag = tag;
        }
        
        String type = intent.getStringExtra("extra.TYPE");
        if (!isRecharge) {
            isRecharge = "recharge".equals(type);
        }
        if (!isRechargeAmountSelect) {
            isRechargeAmountSelect = "recharge_amount_select".equals(type);
        }
        // The extras only overwrite when present, so a card-tap intent that lacks them keeps the
        // order and card info from the launch intent.
        if (intent.hasExtra("extra.CARD_INFO")) {
            cardInfo = (CitizenCardListModel.Data) intent.getSerializableExtra("extra.CARD_INFO");
        }
        if (intent.hasExtra("extra.ORDER_DETAIL_MODEL")) {
            orderDetail = (RechargeOrderDetailModel) intent.getSerializableExtra("extra.ORDER_DETAIL_MODEL");
            if (orderDetail != null && orderDetail.getData() != null) {
                rechargeAmount = new BigDecimal(orderDetail.getData().getTransAmount());
            }
        }
        // show the search fragment if the intent was not handled, or always when recharging
        if (!nfcManager.handleIntent(intent, new NfcCardReader(this)) || isRecharge) {
            showSearchFragment();
        }
        
        // Called last, so a card intent reaches handleCardIntent only after the tag, mode flags
        // and extras have been updated.
        setIntent(intent);
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a pending bind or recharge from calling back into a destroyed activity.
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    private void showSearchFragment() {
        detailShown = false;
        if(searchFragment == null) {
            // The fragment is built once and then reused. Whichever mode is active at its first
            // creation decides whether it receives the order amount.
            if (isRecharge) {
                searchFragment =  BusCardBalanceSearchFragment.newInstance(orderDetail.getData().getTransAmount());
            } else {
                searchFragment = (BusCardBalanceSearchFragment) Fragment.instantiate(this, BusCardBalanceSearchFragment.class.getName());
            }
        }
        // Adds the fragment only when it is not already added, so repeated errors do not push it
        // again.
        if (!searchFragment.isAdded()) {
            showFragment(searchFragment);
        }
    }
    
    @Override
    public void onBackPressed() {
        // In recharge mode, back opens a give-up or continue confirmation instead of leaving the
        // screen.
        if (isRecharge) {
            TitleViewUtils.showConfirmDialog(getSupportFragmentManager(), this, R.string.bus_card_recharge_give_up_tip,
                            R.string.bus_card_recharge_give_up, R.string.bus_card_recharge_go_on, null, true);
        } else { // search balance, just super
            super.onBackPressed();
        }
    }
    
    @Override
    public void onRechargeFailed(Throwable t) {  // recharge failed
        dismissLoadingView();
        isRecharging = false;
        // The error dialog is stored in dialog, so taps stay ignored until the user closes it.
        dialog = BusCardHelper.showRechargeError(t, getSupportFragmentManager(), this);
        if (progressView != null) {
            progressView.dismiss();
        }
    }
    
    @Override
    public void onRechargeSuccess(final BusCard busCard) { // recharge success
        // The balance passed on is the card balance plus the recharge amount, both as floats. For
        // example, a balance of 5 and an amount of 20 give 20 and 25 on the finish screen.
        BusCardRechargeFinishActivity.start(BusCardBalanceSearchActivity.this, rechargeAmount.floatValue(), busCard.getBalance() + rechargeAmount.floatValue());
        finish();
    }

    @Override
    public void onStickyCardFailed(Throwable t) { // sticky card failed
        // The error dialog is stored before isRecharging is cleared, so a tap arriving in between
        // is still ignored by onNewIntent.
        dialog = BusCardHelper.showStickyCardError(t, getSupportFragmentManager(), this);
        dismissLoadingView();
        isRecharging = false;
    }

    @Override
    public void onStickyCardSuccess(final BusCard busCard) {  // sticky card success
        // Copies the chosen card type's data (goods id, type, name, image) onto the read card
        // before the pay router opens the recharge.
        cardInfo.setTcardNo(busCard.getCardNo());
        busCard.setGoodsId(cardInfo.getRecharge().getGoodsId());
        busCard.setCardInnerType(cardInfo.getCardType());
        busCard.set_name(cardInfo.getName());
        busCard.setChargeImageUrl(cardInfo.getHalfCardImgUrl());
        getPayRouter().openRecharge(this, busCard);
        finish();
    }
    
    @Override
    public void onProgress(final int progress) {
        // Posts the update to the main looper, so the progress view is only changed on the UI
        // thread, whatever thread reports the progress.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (progressView != null) {
                    progressView.setProgress(progress);
                }
            }
        });
    }

}
