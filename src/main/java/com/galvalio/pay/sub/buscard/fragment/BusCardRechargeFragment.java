/*
 * Shows a bus card's recharge screen: the card picture, number, name and balance, plus a grid of
 * recharge amounts loaded from the server. Card data and balance come from the fragment arguments
 * in onCreate, and onInflated fills the views and starts the amount query. Choosing an amount
 * stores the tapped SkuItemView in selectedView and enables the recharge button. Pressing the
 * button creates an order on an IO thread and opens the cashier with request code 1. A successful
 * payment result finishes the host activity.
 */
package com.galvalio.pay.sub.buscard.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galvalio.o2o.business.trade.model.CreateOrderInfo;
import com.galvalio.o2o.h5.H5Activity;
import com.galvalio.o2o.h5.config.H5Pages;
import com.galvalio.o2ocommon.ffservice.trade.TradeService;
import com.galvalio.pay.R;
import com.galvalio.pay.base.activity.FFPayBaseAsyncActivity;
import com.galvalio.pay.base.fragment.FFPayBaseAsyncFragment;
import com.galvalio.pay.common.util.ResponseUtils;
import com.galvalio.pay.framwork.nfc.NfcHelper;
import com.galvalio.pay.framwork.nfc.bean.BusCard;
import com.galvalio.pay.sub.api.RechargeOrderApi;
import com.galvalio.pay.sub.buscard.adapter.RechargeAmountAdapter;
import com.galvalio.pay.dialog.CitizenCardCommonDialog;
import com.galvalio.ps.sub.buscard.model.RechargeOrderCreateModel;
import com.galvalio.ps.sub.buscard.model.RechargeSKUModel;
import com.galvalio.pay.sub.buscard.util.BusCardUtils;
import com.galvalio.pay.sub.buscard.view.SkuItemView;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

import java.math.BigDecimal;
import java.text.DecimalFormat;

import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.Subscriber;

public class BusCardRechargeFragment extends FFPayBaseAsyncFragment {

    /**
     * Taken from the "cardInfo" argument. It may be null, but loadSkuList and order creation read
     * it without a check.
     */
    private BusCard busCard;
    /**
     * Balance from the "accountRemain" argument. Bundle.getFloat yields 0 when the key is absent.
     * It is shown with two decimals and also passed to the amount adapter.
     */
    private float accountRemain;
    /**
     * Filled by onSkuLoaded. It is sent to createOrder along with the chosen item's SKU, so it is
     * only set once the amount list has loaded.
     */
    private RechargeSKUModel skuModel;

    private String cardNo;
    private String cardName;
    private String cardInnerType;

    /**
     * The currently highlighted amount, or null when nothing is chosen. The recharge button is
     * enabled only while this is non-null.
     */
    SkuItemView selectedView;

    private Button rechargeButton;

    private NfcHelper nfcHelper;

    /**
     * Acts as a toggle over the grid items. Tapping the active item clears the selection. Tapping
     * another item deactivates the old one and activates the new one. Tapping with nothing chosen
     * activates that item.
     */
    private SkuItemView.SkuSelectListener skuSelectListener = new SkuItemView.SkuSelectListener() {
        @Override
        public void onSelected(SkuItemView view) {
            if(selectedView != null) {
                selectedView.setActive(false);
                if(selectedView.equals(view)) {
                    selectedView = null;
                } else {
                    selectedView = view;
                    view.setActive(true);
                }
            } else {
                selectedView = view;
                view.setActive(true);
            }

            // Runs after every tap so the button text and enabled state always match selectedView.
            updateRechargeButton(selectedView);
        }
    };

    /**
     * Does nothing before onInflated has looked up the button. With an item it shows the formatted
     * amount text and enables the button. With null it restores the plain label and disables the
     * button. The click listener stays attached after disabling; setEnabled(false) is what stops
     * taps.
     */
    private void updateRechargeButton(SkuItemView skuItemView) {
        if(rechargeButton != null) {
            if(skuItemView != null) {
                // The button string is a format pattern, and the item's money text fills its
                // placeholder.
                rechargeButton.setText(String.format(getContext().getString(R.string.bus_card_recharge_button_text),
                        skuItemView.getMoneyText()));
                rechargeButton.setEnabled(true);
                rechargeButton.setClickable(true);
                rechargeButton.setOnClickListener(rechargeClickListener);
            } else {
                rechargeButton.setText(getContext().getString(R.string.bus_card_recharge));
                rechargeButton.setEnabled(false);
                rechargeButton.setClickable(false);
            }
        }
    }

    /**
     * Registered only by updateRechargeButton when an item is selected, so selectedView is
     * non-null when a click arrives.
     */
    private View.OnClickListener rechargeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            NBSEventTrace.onClickEvent(v);
            showLoadingView();
            // The loading view cannot be cancelled, so the user cannot change the selection or tap
            // again while the order request is running.
            setLoadingViewCancelable(false);
            // The single true value only triggers the map step. The blocking createOrder call runs
            // on the IO scheduler and its result is delivered on the main thread.
            rx.Observable.just(true)
                    .map(new Func1<Boolean, RechargeOrderCreateModel>() {
                        @Override
                        public RechargeOrderCreateModel call(Boolean aBoolean) {
                            return RechargeOrderApi.createOrder(busCard, skuModel, selectedView.getSku());
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Action1<RechargeOrderCreateModel>() {
                        @Override
                        public void call(RechargeOrderCreateModel rechargeOrderCreateModel) {
                            onOrderCreated(rechargeOrderCreateModel);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            // Any exception from order creation takes the same path as an
                            // unsuccessful response: the error dialog.
                            onOrderCreated(null);
                        }
                    });
        }

        // On a successful response it builds a CreateOrderInfo from the returned order number,
        // payable amount, pay order number and cashier type, then opens the cashier. Otherwise it
        // shows error dialog 12, which closes itself on any button. The loading view is dismissed
        // in both cases.
        private void onOrderCreated(RechargeOrderCreateModel rechargeOrderCreateModel) {
            if(rechargeOrderCreateModel != null && rechargeOrderCreateModel.isSuccess()) {
                CreateOrderInfo orderInfo = new CreateOrderInfo(7031, 0,
                        0, 1, "", rechargeOrderCreateModel.getData().getCashierType());
                orderInfo.setOrderId(rechargeOrderCreateModel.getData().getOrderNo());
                // The real payable amount is turned into a BigDecimal and then a double for the
                // cashier.
                orderInfo.setRealPayAmount(new BigDecimal(rechargeOrderCreateModel.getData().getRealPay()).doubleValue());
                orderInfo.setPayOrderId(rechargeOrderCreateModel.getData().getPayOrderNo());
                // hand the order to the cashier; request code 1 is checked in onActivityResult
                TradeService.getInstance().getTrade().startCashier(BusCardRechargeFragment.this, orderInfo, 1);
            } else {
                BusCardUtils.showErrorDialog(getFragmentManager(), BusCardRechargeFragment.this.getActivity(), 12,
                        new CitizenCardCommonDialog.OnButtonClickListener() {
                            @Override
                            public void onButtonClick(DialogFragment commonTipsDialog, int btnIndex) {
                                commonTipsDialog.dismiss();
                            }
                        });
            }

            dismissLoadingView();
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // nfcHelper is created in onCreate, which always runs before onResume, so it is non-null
        // here. NFC handling is active only between resume and pause.
        nfcHelper.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        nfcHelper.pause();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, busCard and the card strings stay null and accountRemain stays 0.
        Bundle bundle = this.getArguments();
        if(bundle != null) {
            busCard = (BusCard) bundle.getParcelable("cardInfo");
            if(busCard != null) {
                cardNo = busCard.getCardNo();
                cardName = busCard.get_name();
                cardInnerType = busCard.getCardInnerType();
            }
            accountRemain = bundle.getFloat("accountRemain");
        }
        nfcHelper = new NfcHelper(getActivity());
    }

    /**
     * Left empty; the amount list is loaded from onInflated through loadSkuList instead.
     */
    @Override
    protected void loadData() {

    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        TextView accountRemainTextView = (TextView) mContentView.findViewById(R.id.account_remain);
        TextView cardNoTextView = (TextView) mContentView.findViewById(R.id.bus_card_num);
        TextView cardNameTextView = (TextView) mContentView.findViewById(R.id.bus_card_name);
        ImageView imgView = (ImageView) mContentView.findViewById(R.id.bus_card_img);

        // With no card, the empty URL makes Glide show the error drawable, the same image as the
        // placeholder.
        String urlStr = "";
        if (busCard != null) {
            urlStr = busCard.getChargeImageUrl();
        }
        Glide.with(contentView.getContext())
                .load(urlStr)
                .fitCenter()
                .placeholder(R.drawable.citizen_card_default_big)
                .error(R.drawable.citizen_card_default_big)
                .dontAnimate()
                .into(imgView);

        // Card inner type "9" or "8" replaces the card-number text with a fixed resource string,
        // so no number is shown for those types.
        String textString = getString(R.string.bus_card_recharge_carno)+ cardNo;
        if ("9".equals(cardInnerType)) {
            textString = getString(R.string.bus_card_unicom);
        } else if ("8".equals(cardInnerType)) {
            textString = getString(R.string.bus_card_telecom);
        }
        cardNoTextView.setText(textString);
        cardNameTextView.setText(cardName);

        // Formats to exactly two decimals with at least one integer digit. For example, 5.5f
        // becomes "5.50" and 0.126f becomes "0.13".
        DecimalFormat decimalFormat = new DecimalFormat("##0.00");
        textString = decimalFormat.format(accountRemain);
        accountRemainTextView.setText(textString);

        rechargeButton = (Button) mContentView.findViewById(R.id.recharge_button);
        rechargeButton.setText(R.string.bus_card_recharge);

        // Sets the disabled, unselected state right away, because no amount exists until
        // loadSkuList finishes.
        updateRechargeButton(null);
        loadSkuList();
    }

    @Override
    protected int getTitleRes() {
        return R.string.bus_card_recharge;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.bus_card_recharge;
    }

    /**
     * The query runs on the IO thread. Unsuccessful responses are dropped by the filter, which
     * asks the host activity for a load-fail dialog when it is an FFPayBaseAsyncActivity. A
     * dropped response still reaches the completion callback, so the loading view is always
     * dismissed on success, failure or exception.
     */
    private void loadSkuList() {
        showLoadingView();
        setLoadingViewCancelable(false);
        rx.Observable.create(new rx.Observable.OnSubscribe<RechargeSKUModel>() {
                @Override
                public void call(Subscriber<? super RechargeSKUModel> rxSubscriber) {
                    // busCard.getGoodsId() is called without a null check, so this path expects
                    // the "cardInfo" argument to be present.
                    RechargeSKUModel skuModel = RechargeOrderApi.queryRechargeSku(busCard.getGoodsId());
                    rxSubscriber.onNext(skuModel);
                    rxSubscriber.onCompleted();
                }
        }).filter(new Func1<RechargeSKUModel, Boolean>() {
            @Override
            public Boolean call(RechargeSKUModel rechargeSKUModel) {
                if (ResponseUtils.isSuccess(rechargeSKUModel)) {
                    return true;
                } else {
                    if (BusCardRechargeFragment.this.getActivity() instanceof FFPayBaseAsyncActivity) {
                        BusCardUtils.showLoadFailDialog((FFPayBaseAsyncActivity) BusCardRechargeFragment.this.getActivity());
                    }
                    return false;
                }
            }
        }).subscribeOn(Schedulers.io())
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(new Action1<RechargeSKUModel>() {
                @Override
                public void call(RechargeSKUModel rechargeSKUModel) {
                    onSkuLoaded(rechargeSKUModel);
                }

        }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    dismissLoadingView();
                }
        }, new Action0() {
                @Override
                public void call() {
                    dismissLoadingView();
                }
        });
    }

    /**
     * Stores the model for later order creation. It then binds a RechargeAmountAdapter with the
     * balance and model to the grid and wires skuSelectListener into the item views.
     */
    private void onSkuLoaded(RechargeSKUModel rechargeSKUModel) {
        dismissLoadingView();
        skuModel = rechargeSKUModel;
        GridView gridView = (GridView) mContentView.findViewById(R.id.gv_recharge_amount);
        final RechargeAmountAdapter adapter = new RechargeAmountAdapter(accountRemain, rechargeSKUModel);
        adapter.setSkuSelectListener(skuSelectListener);
        gridView.setAdapter(adapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the startCashier call. Only a successful payment closes the host
        // activity; a cancel or failure keeps the screen open.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * Places a help icon in the title bar that opens the recharge FAQ H5 page.
     */
    @Override
    public void addHelpMenu() {
        ImageView imgHelp = (ImageView)
                getActivity().getLayoutInflater().inflate(R.layout.title_more_menu_bank_card_btn_view, null);
        imgHelp.setImageResource(R.drawable.icon_help);
        imgHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTrace.onClickEvent(v);
                H5Activity.start(BusCardRechargeFragment.this.getActivity(), H5Pages.BUSCARD_RECHARGE_FAQ.getUrl());
            }
        });

        setRightTitleView(imgHelp);
    }
}
