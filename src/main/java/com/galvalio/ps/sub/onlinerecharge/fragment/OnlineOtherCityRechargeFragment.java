/*
 * Shows a transit card's online recharge page: a header with the card's number, name and picture,
 * a title-bar overflow menu, and a bottom sheet that confirms unbinding the card. The menu's
 * unbind item reports an event and opens the sheet through showUnbindDialog. Confirming there
 * closes the sheet and calls setupViews, which sends the unbind request and turns the reply into
 * tracking events, toasts, a card bus post and finishing the activity. The dialog field is the
 * only state these methods share, and refreshRechargeButton dismisses and clears it on every close
 * path. Nearly every handler reads the inherited cardTypeInfo when it runs, so that field must be
 * set before any of them fire.
 */
package com.galvalio.ps.sub.onlinerecharge.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvalio.o2o.common.rxjava.RxLoadings;
import com.galvalio.o2o.common.util.TitleBarUtil;
import com.galvalio.o2o.base.rx.SimpleObserver;
import com.galvalio.o2o.framework.util.ArrayUtils;
import com.galvalio.ps.R;
import com.galvalio.ps.common.provider.ServiceProvider;
import com.galvalio.ps.framework.view.arrowlist.ArrowListPopupMenu;
import com.galvalio.ps.framework.view.arrowlist.MenuItem2;
import com.galvalio.ps.framework.view.arrowlist.TextListMenu;
import com.galvalio.ps.sub.buscard.manager.BusCardExManager;
import com.galvalio.ps.sub.eventrecord.model.PsEventRecordModel;
import com.galvalio.ps.sub.eventrecord.util.EventRecordReporter;
import com.galvalio.ps.sub.onlinerecharge.model.OnlineRechargeUnbindModel;
import com.galvalio.ps.sub.onlinerecharge.request.UnbindCardRequest;
import com.galvalio.ps.sub.buscard.util.BusCardUrls;
import com.mirero.base.utils.ToastUtils2;

import io.reactivex.annotations.NonNull;

/**
 * 外地账户 
 * 
 */
public class OnlineOtherCityRechargeFragment extends OnlineRechargeFragment {

    /**
     * Found in inflateHeaderContent and filled in setupHeaderViews, so inflation has to happen
     * first.
     */
    private TextView tvBusCardNo;
    private TextView tvBusCardName;
    private ImageView ivCardLogo;

    /**
     * The overflow menu's entries, shown in this order. Each listener reads cardTypeInfo only when
     * clicked, not when the array is built; a click while it is null would throw a
     * NullPointerException.
     */
    final MenuItem2[] menuItems = { 
            new MenuItem2(R.string.online_recharge_contact_service, new View.OnClickListener() { public void onClick(View view) {
                // Opens a call dialog with a title, the number to show, and the labels for the
                // cancel and call buttons.
                BusCardExManager.showCallServiceDialog(OnlineOtherCityRechargeFragment.this.getActivity(), 
                        OnlineOtherCityRechargeFragment.this.getString(R.string.customer_service), 
                        OnlineOtherCityRechargeFragment.this.getString(R.string.bus_card_call_number_show), 
                        R.string.plaza_switch_cancel, 
                        R.string.bus_card_call); } }),
            new MenuItem2(R.string.online_recharge_unbind, new View.OnClickListener() {public void onClick(View view){
                // The unbind entry only reports an event and opens the confirmation sheet. The
                // request itself is sent after the user confirms.
                EventRecordReporter.reportEventWithoutExtras(new PsEventRecordModel("APP_PTC_XS_UNBUND")
                    .setBusinessType(cardTypeInfo.getCardType())
                    .setCardNo(cardTypeInfo.getCardNo())
                    .setNodeId("APP_PTC_ORE_UNBIND"));
                    showUnbindDialog();
                }  }),
            new MenuItem2(R.string.online_recharge_record_popmenu, new View.OnClickListener() { public void onClick(View view) {
                // The trade list URL is built from the whole card info and opened through the
                // common service.
                ServiceProvider
                    .getCommonService()
                    .with(getContext())
                    .url(BusCardUrls.buildTradeListUrl(cardTypeInfo))
                    .start();
                } }),
            new MenuItem2(R.string.online_recharge_help, new View.OnClickListener() {public void onClick(View view){
                // Reports the help tap, then opens a FAQ page chosen only by card type.
                EventRecordReporter.reportEventWithoutExtras(new PsEventRecordModel("APP_PTC_XS_SHHELP")
                        .setBusinessType(cardTypeInfo.getCardType())
                        .setCardNo(cardTypeInfo.getCardNo()));
                ServiceProvider
                    .getCommonService()
                    .with(getContext())
                    .url(BusCardUrls.buildFaqUrl(cardTypeInfo.getCardType()))
                    .start();
            }      }),
            };
    
    @Override
    public void onCreateMenu() {
        // Each tap builds a new popup menu anchored to this icon, so no menu object is kept
        // between taps.
        final ImageView img = TitleBarUtil.getRightMoreImageView(getContext());
        img.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                ArrowListPopupMenu menu = new TextListMenu(img);
                menu.setItems(ArrayUtils.asList(menuItems));
                menu.showAtOffset(-30, -24);
            }
        });
        setRightTitleView(img);
    }

    /**
     * Holds the unbind sheet while it is open. refreshRechargeButton sets it back to null whenever
     * the sheet closes.
     */
    private Dialog dialog;
    public void showUnbindDialog() {
        // Closes any earlier sheet and clears the field, so each call builds and shows a fresh
        // sheet.
        refreshRechargeButton();
        if (dialog != null)
            return;
        // A bottom-anchored sheet that dims whatever is behind it to half.
        dialog = new Dialog(getActivity(), R.style.SquaredUnbindBankCardMenuStyle);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.dimAmount = 0.5F;
        View menuContentView = LayoutInflater.from(getActivity()).inflate(R.layout.online_unbind_card_select,
                null);
        // Setting the minimum width to the screen width makes the sheet span the whole screen.
        menuContentView.setMinimumWidth(getActivity().getResources().getDisplayMetrics().widthPixels);
        TextView tvsure = (TextView) menuContentView.findViewById(R.id.select_unbind_bankcard);
        tvsure.setText(R.string.online_recharge_unbind);
        tvsure.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Logs the confirm tap with an empty result. The sheet is closed before setupViews
                // sends the request, and the request's outcome is later logged as "01" or "02".
                trackUnbindResult("");
                refreshRechargeButton();
                setupViews();
            }
        });
        TextView tvcancel = (TextView) menuContentView.findViewById(R.id.select_cancel);
        tvcancel.setText(R.string.online_recharge_unbind_think);
        tvcancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Cancelling sends its own event and only closes the sheet; no request is made.
                EventRecordReporter.reportEventWithoutExtras(new PsEventRecordModel("APP_PTC_ORE_UNBIND_CANCEL")
                    .setBusinessType(cardTypeInfo.getCardType())
                    .setCardNo(cardTypeInfo.getCardNo())
                    .setNodeId("APP_PTC_ORE_UNBIND_CANCEL"));
                refreshRechargeButton();
            }
        });
        // The back key or an outside tap goes through onCancel, which still clears the field.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface itf) {
                refreshRechargeButton();
            }
        });
        dialog.setContentView(menuContentView);
        dialog.show();
    }

    /**
     * Returns at once when no sheet exists, so any path may call it. Setting the field to null
     * lets the next showUnbindDialog build a new sheet.
     */
    final void refreshRechargeButton() {
        if (dialog == null)
            return;
        if (dialog.isShowing())
            dialog.dismiss();
        dialog = null;

    }
    
    /**
     * 解绑当前卡片
     */
    protected void setupViews() {
        // Lets the user dismiss the loading view while the unbind request is running.
        setLoadingViewCancelable(true);
        // bindToLifecycle ties the subscription to the fragment's lifecycle, and handleLoading
        // shows the loading view for the duration of the request.
        new UnbindCardRequest()
                .setCardType(cardTypeInfo.getCardType())
                .setCardNo(cardTypeInfo.getCardNo())
                .buildObservable()
                .compose(bindToLifecycle())
                .compose(RxLoadings.handleLoading(this))
                .subscribe(new SimpleObserver() {

                    @Override
                    public void onNext(@NonNull Object value) {
                        // The cast assumes the request emits OnlineRechargeUnbindModel. Any other
                        // type throws a ClassCastException here.
                        handleUnbindResult((OnlineRechargeUnbindModel) value);
                    }

                    public void handleUnbindResult(@NonNull OnlineRechargeUnbindModel model){
                        // Status 188008 is checked before isSuccess. It is logged as a failure and
                        // shows the server's message, but the page stays open: nothing is posted
                        // and the activity is not finished.
                        if(188008 == model.getStatus()){
                            trackUnbindResult("02");
                            showToast(model.getMessage());
                        }else if(!model.isSuccess()){
                            trackUnbindResult("02");
                            ToastUtils2.show(R.string.online_recharge_unbind_error);
                            bindListeners();
                            tryFinishActivity();
                        }else{
                            // On success the page logs "01" and a separate success event, then
                            // posts the card info and finishes.
                            trackUnbindResult("01");
                            EventRecordReporter.reportEventWithoutExtras(new PsEventRecordModel("APP_PTC_XS_UNBUNDSUCCESS")
                                .setBusinessType(cardTypeInfo.getCardType())
                                .setCardNo(cardTypeInfo.getCardNo()));

                            ToastUtils2.show(R.string.online_recharge_unbind_success);
                            bindListeners();
                            tryFinishActivity();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Transport errors send no result event, but they leave the page in the
                        // same way as a failed reply.
                        ToastUtils2.show(R.string.online_recharge_unbind_error);
                        bindListeners();
                        tryFinishActivity();
                    }
                });
    }
    
    @Override
    public boolean onBackPressed() {
        // The card info is posted before the default back handling, so listeners receive it when
        // the user leaves by the back key too.
        bindListeners();
        return super.onBackPressed();
    }
    
    private void bindListeners() {
        // The single card bus post used by the back key and by every unbind outcome that closes
        // the page.
        ServiceProvider.getRxBus().getCardBus().post(cardTypeInfo);
    }
    
    @Override
    protected int getHeaderLayoutResId() {
        return R.layout.ps_bus_card_bkg;
    }

    @Override
    protected void inflateHeaderContent(View rootView) {
        tvBusCardNo = (TextView) rootView.findViewById(R.id.tv_bus_card_no);
        tvBusCardName = (TextView) rootView.findViewById(R.id.tv_bus_card_name);
        ivCardLogo = (ImageView) rootView.findViewById(R.id.iv_card_logo);
    }

    @Override
    protected void setupHeaderViews() {
        // loadSkuList only reports events and reads cardTypeInfo, so it is skipped when there is
        // no card info.
        if (cardTypeInfo != null)
            loadSkuList();
    
        // The same default drawable is both the placeholder and the error image, so the header
        // shows it until a picture loads, or if loading fails.
        String imageUrl = cardTypeInfo != null ? cardTypeInfo.getCardExtend1PicUrl() : "";
        com.bumptech.glide.Glide.with(getContext())
                .load(imageUrl)
                .fitCenter()
                .placeholder(R.drawable.online_card_background_default)
                .error(R.drawable.online_card_background_default)
                .dontAnimate()
                .into(ivCardLogo);
        
        if (cardTypeInfo != null) {
            // The label prefix and the card number are joined with no separator.
            String carNoText = getString(R.string.bus_card_recharge_carno) + cardTypeInfo.getCardNo();
            tvBusCardNo.setText(carNoText);
            tvBusCardName.setText(cardTypeInfo.getCardTypeName());
        }
    }
    
    private void loadSkuList() {

        // Three events with the same event id and node, differing only in their API path. No
        // network call is made here.
        EventRecordReporter.reportEventWithoutExtras(new PsEventRecordModel("APP_PTC_ORE_BUY_SW")
             .setBusinessType(cardTypeInfo.getCardType())
             .setCardNo(cardTypeInfo.getCardNo())
             .setApiUrl("/ffan/v1/card/pendingOrder")
             .setNodeId("APP_PTC_ORE_BUY_SW"));

        EventRecordReporter.reportEventWithoutExtras(new PsEventRecordModel("APP_PTC_ORE_BUY_SW")
             .setBusinessType(cardTypeInfo.getCardType())
             .setCardNo(cardTypeInfo.getCardNo())
             .setApiUrl("ffan/v1/card/onlinePay ?action=cardBalance")
             .setNodeId("APP_PTC_ORE_BUY_SW"));

        EventRecordReporter.reportEventWithoutExtras(new PsEventRecordModel("APP_PTC_ORE_BUY_SW")
             .setBusinessType(cardTypeInfo.getCardType())
             .setCardNo(cardTypeInfo.getCardNo())
             .setApiUrl("/ffan/v1/card/coupon/count")
             .setNodeId("APP_PTC_ORE_BUY_SW"));

    }

    /**
     * The result is "" for the confirm tap, "02" for status 188008 or a failed reply, and "01" for
     * success. onError sends no result.
     */
    final void trackUnbindResult(String result) {
        EventRecordReporter.reportEventWithoutExtras(new PsEventRecordModel("APP_PTC_ORE_UNBIND_CONFIRM")
             .setBusinessType(cardTypeInfo.getCardType())
             .setCardNo(cardTypeInfo.getCardNo())
             .setApiUrl("ffan/v1/card/onlinePay?action=unbindCard")
             .setNodeId("APP_PTC_ORE_UNBIND_CONFIRM")
             .setResult(result));
    }
}
