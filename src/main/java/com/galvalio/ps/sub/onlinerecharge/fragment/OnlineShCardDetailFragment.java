/*
 * Shows one online-recharge card's details and the actions for it. The card info arrives as a
 * serialized CARD_TYPE_INFO argument, fills the name, number and image views on inflation, and is
 * replaced when a new intent carries another card. Each clickable view gets one of the separate
 * listener classes, which call back into this fragment's package-private members. Unbinding goes
 * from the menu through a confirm dialog to an RxJava request, whose outcome is reported as an
 * event, shown to the user, posted on the RxBus and, except for one status, ends the activity.
 * Memo names come back through an activity-result stream or through onActivityResult.
 */
package com.galvalio.ps.sub.onlinerecharge.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galvalio.o2o.base.fragment.FFBaseAsyncFragment;
import com.galvalio.o2o.base.rx.BaseObserver;
import com.galvalio.o2o.base.rx.SimpleObserver;
import com.galvalio.o2o.common.rxjava.RxLoadings;
import com.galvalio.o2o.common.util.TitleBarUtil;
import com.galvalio.ps.R;
import com.galvalio.ps.common.provider.ServiceProvider;
import com.galvalio.ps.common.rxjava.activityresult.ActivityResultFunctions;
import com.galvalio.ps.common.rxjava.activityresult.FragmentManagerProvider;
import com.galvalio.ps.common.url.CardH5Urls;
import com.galvalio.ps.common.util.CitizenCardDialogs;
import com.galvalio.ps.sub.buscard.dialog.CitizenCardCommonDialog;
import com.galvalio.ps.sub.eventrecord.model.PsEventRecordModel;
import com.galvalio.ps.sub.eventrecord.util.EventRecordReporter;
import com.galvalio.ps.sub.main.widget.FFCardImageView;
import com.galvalio.ps.sub.onlinerecharge.model.OnlineRechargeCardTypeInfo;
import com.galvalio.ps.sub.onlinerecharge.model.OnlineRechargeUnbindModel;
import com.galvalio.ps.sub.onlinerecharge.request.UnbindCardRequest;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.base.utils.ViewInflater;

public class OnlineShCardDetailFragment extends FFBaseAsyncFragment implements FragmentManagerProvider {

    /**
     * Package-private so the listener classes can read it. It is set from the arguments, replaced
     * by onNewIntent and dereferenced without null checks throughout.
     */
    OnlineRechargeCardTypeInfo cardTypeInfo;

    private TextView buyView;
    private TextView cardNameView;
    private TextView cardNoView;
    private FFCardImageView cardImageView;
    private TextView transferHelpView;
    private TextView addressView;
    private TextView rechargeRecordView;
    private TextView customerServiceView;
    /**
     * Created by initMoreMenu during inflation. Package-private so listeners $9, $12, $2 and $3
     * can show or dismiss it.
     */
    PopupWindow moreMenuWindow;

    @Override
    protected void onParseArgs(@NonNull Bundle args) {
        super.onParseArgs(args);
        // The card must be present under CARD_TYPE_INFO, because initViews reads it right after
        // inflation.
        cardTypeInfo = (OnlineRechargeCardTypeInfo) args.getSerializable("CARD_TYPE_INFO");
    }

    /**
     * Empty: nothing is fetched, and every shown value comes from cardTypeInfo.
     */
    @Override
    protected void onStartLoading() {
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        // initViews must run first, since it finds the views and creates the popup that the
        // listeners bound next depend on.
        initViews();
        initTitleBar();

        bindClickListeners();
    }

    private void initViews() {
        buyView = (TextView) mContentView.findViewById(R.id.online_buy);
        cardNameView = (TextView) mContentView.findViewById(R.id.card_name);
        cardNoView = (TextView) mContentView.findViewById(R.id.card_no);
        cardImageView = (FFCardImageView) mContentView.findViewById(R.id.card_img);
        transferHelpView = (TextView) mContentView.findViewById(R.id.tv_transference_help);
        addressView = (TextView) mContentView.findViewById(R.id.tv_address);
        rechargeRecordView = (TextView) mContentView.findViewById(R.id.tv_recharge_recond);
        customerServiceView = (TextView) mContentView.findViewById(R.id.tv_customer_service);

        // The plain type name is set first; showMemoName replaces it with a coloured memo suffix
        // only when a memo exists.
        cardNameView.setText(cardTypeInfo.getCardTypeName());
        if (!TextUtils.isEmpty(cardTypeInfo.getMemoName())) {
            showMemoName(cardTypeInfo.getMemoName());
        }
        cardNoView.setText(cardTypeInfo.getCardNo());
        // Glide uses the same default background while loading and on failure, and dontAnimate
        // shows the image without a transition.
        com.bumptech.glide.Glide.with(getContext())
         .load(cardTypeInfo.getCardSmallPicUrl())
         .placeholder(R.drawable.online_card_background_default)
         .error(R.drawable.online_card_background_default)
         .dontAnimate()
         .into(cardImageView);

        // Called here so moreMenuWindow exists before initTitleBar attaches listener $9, which
        // shows it.
        initMoreMenu();
    }

    /**
     * Binds only the body views; the title-bar icon and the three popup entries are wired in
     * initTitleBar and initMoreMenu.
     */
    private void bindClickListeners() {
        buyView.setOnClickListener(new OnlineShCardDetailFragment$1(this));
        transferHelpView.setOnClickListener(new OnlineShCardDetailFragment$5(this));
        addressView.setOnClickListener(new OnlineShCardDetailFragment$6(this));
        rechargeRecordView.setOnClickListener(new OnlineShCardDetailFragment$7(this));
        customerServiceView.setOnClickListener(new OnlineShCardDetailFragment$8(this));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.online_sh_card_detail_fragment;
    }

    @Override
    protected int getTitleResId() {
        return R.string.online_recharge_card_title;
    }

    private void initTitleBar() {
        // The title bar's more icon opens the popup menu through OnlineShCardDetailFragment$9.
        ImageView button = TitleBarUtil.getRightMoreImageView(getContext());
        button.setOnClickListener(new OnlineShCardDetailFragment$9(this));
        setRightTitleView(button);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // A new intent without extras, or without CARD_TYPE_INFO, leaves the current card and
        // views as they are.
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            OnlineRechargeCardTypeInfo cardInfo = (OnlineRechargeCardTypeInfo) bundle.getSerializable("CARD_TYPE_INFO");
            if (cardInfo != null) {
                // Replaces the card used by every later click, unbind and event report; the views
                // are then refreshed the same way initViews fills them.
                cardTypeInfo = cardInfo;
                // Setting the plain name first also clears a memo suffix left by the previous card
                // when the new card has none.
                cardNameView.setText(cardTypeInfo.getCardTypeName());
                if (!TextUtils.isEmpty(cardTypeInfo.getMemoName())) {
                    showMemoName(cardTypeInfo.getMemoName());
                }
                cardNoView.setText(cardTypeInfo.getCardNo());
                com.bumptech.glide.Glide.with(getContext())
                 .load(cardTypeInfo.getCardSmallPicUrl())
                 .placeholder(R.drawable.online_card_background_default)
                 .error(R.drawable.online_card_background_default)
                 .dontAnimate()
                 .into(cardImageView);
            }

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1000 returning RESULT_OK updates the label. A null memo in the extras
        // is ignored, and an empty one resets the label to the plain type name through
        // showMemoName.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                String memoName = bundle.getString("CARD_MEMO_NAME");
                if (memoName != null) {
                    showMemoName(memoName);
                }
            }
        }
    }

    /**
     * Unbinds the current card type and number. bindToLifecycle ties the subscription to this
     * fragment, and RxLoadings drives the loading view, which is made cancelable just before the
     * request.
     */
    protected void unbindCard() {
        setLoadingViewCancelable(true);
        new UnbindCardRequest().setCardType(cardTypeInfo.getCardType())
                .setCardNo(cardTypeInfo.getCardNo())
                .buildObservable()
                .compose(bindToLifecycle())
                .compose(RxLoadings.handleLoading(this))
                .subscribe(new SimpleObserver() {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull Object o) {
                        handleUnbindResult((OnlineRechargeUnbindModel) o);
                    }

                    public void handleUnbindResult(@io.reactivex.annotations.NonNull OnlineRechargeUnbindModel response) {
                        // Status 188008 is checked before success: it reports failure code 02 and
                        // shows the server message, but it neither refreshes the card store nor
                        // closes the screen.
                        if (188008 == response.getStatus()) {
                            sendUnbindEvent("02");
                            showToast(response.getMessage());
                        } else {
                            // Any other failed response reports 02, shows the generic error toast,
                            // posts the card change and finishes the activity.
                            if (!response.isSuccess()) {
                                sendUnbindEvent("02");
                                ToastUtils2.show(R.string.online_recharge_unbind_error);
                                refreshCardStore();
                                tryFinishActivity();
                            } else {
                                // Success reports two events: the confirm record with result 01,
                                // and a separate success record.
                                sendUnbindEvent("01");
                                EventRecordReporter.reportEventWithoutExtras(new PsEventRecordModel("APP_PTC_XS_UNBUNDSUCCESS")
                                                                                     .setBusinessType(cardTypeInfo.getCardType())
                                                                                     .setCardNo(cardTypeInfo.getCardNo()));
                                ToastUtils2.show(R.string.online_recharge_unbind_success);
                                refreshCardStore();
                                tryFinishActivity();
                            }
                        }
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        // A request error is handled like a failed response: event 02, error
                        // toast, card store refresh and finish.
                        sendUnbindEvent("02");
                        ToastUtils2.show(R.string.online_recharge_unbind_error);
                        refreshCardStore();
                        tryFinishActivity();
                    }
                });
    }

    /**
     * Posts the current card on the RxBus cardInfoChanged channel for its subscribers.
     */
    private void refreshCardStore() {
        ServiceProvider.getRxBus().cardInfoChanged().post(cardTypeInfo);
    }

    /**
     * Package-private so OnlineShCardDetailFragment$3 can call it.
     */
    final void showUnbindConfirm () {
        CitizenCardDialogs.showConfirmDialog(getActivity(), R.string.online_recharge_unbind_content,
                R.string.online_recharge_unbind_left, R.string.online_recharge_unbind_right,
                new CitizenCardCommonDialog.OnButtonClickListener() {
            @Override
            public void onClick(DialogFragment dialog, int which) {
                // The positive button acts as cancel here: it reports the cancel event and only
                // closes the dialog. Any other button reports the confirm event with an empty
                // result and then starts the unbind.
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    EventRecordReporter.reportEventWithoutExtras(new PsEventRecordModel("APP_PTC_ORE_SH_UNBIND_CANCEL")
                                                                         .setBusinessType(cardTypeInfo.getCardType())
                                                                         .setCardNo(cardTypeInfo.getCardNo())
                                                                         .setNodeId("APP_PTC_ORE_SH_UNBIND_CANCEL"));
                    dialog.dismiss();
                } else {
                    // The empty result marks the confirmation itself; unbindCard later reports 01
                    // or 02 under the same record name.
                    sendUnbindEvent("");

                    unbindCard();
                    dialog.dismiss();
                }
            }
        }, false);
    }

    /**
     * Shows the content in a message dialog, not a toast; only the 188008 branch of the unbind
     * result uses it.
     */
    private void showToast(String content) {
        CitizenCardDialogs.showMessageDialog(getActivity(), content, false);
    }

    /**
     * Builds the type name, four spaces and the formatted memo, then colours everything from the
     * end of the type name onward with c4. For example, a 6-character type name gives a span from
     * index 6 to the end, covering the spaces and the memo text.
     */
    private void showMemoName(String memo){
        if (TextUtils.isEmpty(memo)) {
            cardNameView.setText(cardTypeInfo.getCardTypeName());
        } else {
            int btnRightStart = cardTypeInfo.getCardTypeName().length();
            String btnText = cardTypeInfo.getCardTypeName() + "    "
                    + getString(R.string.online_recharge_sh_detail_card, memo);
            Spannable mSpannable = new SpannableString(btnText);
            ForegroundColorSpan span = new ForegroundColorSpan(getContext().getResources().getColor(R.color.c4));
            mSpannable.setSpan(span, btnRightStart, btnText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            cardNameView.setText(mSpannable);
        }
    }

    /**
     * The popup has three entries, wired to $12 for add card, $2 for memo name and $3 for unbind.
     */
    private void initMoreMenu() {
        View moreMenuLayout = ViewInflater.inflate(getContext(), R.layout.online_popwindow_view);
        TextView addCardView = (TextView)moreMenuLayout.findViewById(R.id.tv_add_card_menu);
        TextView memoNameView = (TextView)moreMenuLayout.findViewById(R.id.tv_memo_name);
        TextView unbindView = (TextView)moreMenuLayout.findViewById(R.id.tv_unbind);

        addCardView.setOnClickListener(new OnlineShCardDetailFragment$12(this));
        memoNameView.setOnClickListener(new OnlineShCardDetailFragment$2(this));

        unbindView.setOnClickListener(new OnlineShCardDetailFragment$3(this));

        moreMenuWindow = new PopupWindow(moreMenuLayout, ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        // With a background set and outside touches enabled, a tap outside the popup dismisses it;
        // focusable also lets the back key close it.
        moreMenuWindow.setBackgroundDrawable(new BitmapDrawable());
        moreMenuWindow.setOutsideTouchable(true);
        moreMenuWindow.setFocusable(true);
    }

    /**
     * Opens the memo editor as an activity-result stream and maps each result to its
     * CARD_MEMO_NAME string extra. Each value then updates both the label and cardTypeInfo.
     */
    final void observeMemoNameResult() {
        ServiceProvider.getCommonService().getOnlineRechargeRouter().openMemoNameEditor(this, cardTypeInfo).map(ActivityResultFunctions.extractExtra("CARD_MEMO_NAME", String.class))
                .subscribe(new BaseObserver() {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull Object o) {
                        handleMemoName((String) o);
                    }

                    public void handleMemoName(@io.reactivex.annotations.NonNull String memoName) {
                        showMemoName(memoName);
                        cardTypeInfo.setMemoName(memoName);
                    }
                });
    }

    /**
     * Package-private for listener $6; the URL is built from the current CardH5Urls base on every
     * call.
     */
    final String getAddressUrl() {
        return CardH5Urls.getBaseUrl() + "/app/transfer/address.html";
    }

    /**
     * Package-private for listener $5; it joins the same base URL with a different fixed path.
     */
    final String getUseStepUrl() {
        return CardH5Urls.getBaseUrl() + "/app/transfer/useStep.html";
    }

    /**
     * Returns the child fragment manager to anything that takes this fragment as a
     * FragmentManagerProvider, as openMemoNameEditor does.
     */
    @Override
    public FragmentManager provideFragmentManager() {
        return getChildFragmentManager();
    }

    /**
     * Every unbind event uses the same record name, node id and API path. Only the result differs:
     * empty on confirmation, 01 on success and 02 on any failure.
     */
    private void sendUnbindEvent(String code){
        EventRecordReporter.reportEventWithoutExtras(new PsEventRecordModel("APP_PTC_ORE_SH_UNBIND_CONFIRM")
                                                     .setBusinessType(cardTypeInfo.getCardType())
                                                     .setCardNo(cardTypeInfo.getCardNo())
                                                     .setApiUrl("ffan/v1/card/onlinePay?action=unbindCard")
                                                     .setNodeId("APP_PTC_ORE_SH_UNBIND_CONFIRM")
                                                     .setResult(code));
    }
}
