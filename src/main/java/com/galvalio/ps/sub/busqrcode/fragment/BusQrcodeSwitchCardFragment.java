/*
 * Shows the user's cards from the card_data list in the fragment's arguments and lets the user
 * pick one. Tapping a row sends a default-card request for that card's type; on success the common
 * service's RxBus launches the card by type and number, on failure a toast explains why. The
 * open-card button and the back area use the listener classes $1 and $3, which route their clicks
 * through EventDispatcher. onInflated must find the views first, because listener binding and
 * adapter setup both use them.
 */
package com.galvalio.ps.sub.busqrcode.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.galvalio.o2o.base.fragment.FFBaseAsyncFragment;
import com.galvalio.o2o.base.rx.SimpleObserver;
import com.galvalio.o2o.common.rxjava.RxLoadings;
import com.galvalio.o2ocommon.base.http.StatusModel;
import com.galvalio.ps.R;
import com.galvalio.ps.common.provider.ServiceProvider;
import com.galvalio.ps.sub.busqrcode.model.BusQrcodeCardInfoModel;
import com.galvalio.ps.sub.busqrcode.model.BusQrcodeCardListModel;
import com.galvalio.ps.sub.busqrcode.mvc.adapter.BusQrcodeSwitchCardAdapter;
import com.galvalio.ps.sub.busqrcode.recharge.BusQrcodeDefaultCardSetRequest;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.mirero.base.utils.ToastUtils2;

import io.reactivex.annotations.NonNull;

import java.util.List;

/**
 * 切换乘车卡界面
 */
public class BusQrcodeSwitchCardFragment extends FFBaseAsyncFragment {
    private ListView cardListView;
    private TextView openCardButton;
    private BusQrcodeSwitchCardAdapter cardAdapter;
    private LinearLayout backLayout;

    @Override
    protected int getTitleResId() {
        return R.string.qr_bus_card_my_card;
    }

    /**
     * init view ,event...
     */
    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        initViews();
        bindListeners();
        initAdapter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_bus_qrcode_switch_card_layout;
    }

    @Override
    protected void onStartLoading() {

    }

    /**
     * init views
     */
    private void initViews() {
        // Views are looked up through mContentView, not the contentView passed to onInflated.
        cardListView = (ListView) mContentView.findViewById(R.id.qrcode_my_cardlist_listview);
        openCardButton = (TextView) mContentView.findViewById(R.id.qrcode_my_cardlist_open_card_btn);
        backLayout = (LinearLayout) mContentView.findViewById(R.id.qrcode_switch_back_layout);

    }

    private void bindListeners() {
        //开卡
        openCardButton.setOnClickListener(new BusQrcodeSwitchCardFragment$1(this));
        //切换卡
        cardListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSEventTraceEngine.onItemClickEnter(view, position, this);
                // The adapter's rows must be BusQrcodeCardInfoModel.Data, or this cast throws.
                BusQrcodeCardInfoModel.Data item = (BusQrcodeCardInfoModel.Data) parent.getItemAtPosition(position);
                switchCard(item);
                NBSEventTraceEngine.onItemClickExit();
            }
        });

        backLayout.setOnClickListener(new BusQrcodeSwitchCardFragment$3(this));
    }

    private void initAdapter() {
        cardAdapter = new BusQrcodeSwitchCardAdapter();
        // Without arguments the adapter is created but never attached, so the list shows nothing.
        if (getArguments() != null) {
            showCards((BusQrcodeCardListModel) getArguments().getSerializable("card_data"));
        }
    }

    private void switchCard(final BusQrcodeCardInfoModel.Data card) {
        // Rows lacking a card type or number are ignored and no request is sent.
        if (card == null || card.getCardType() == null || card.getCardNo() == null) {
            return;
        }
        // The request shows a loading indicator while it runs and is bound to this fragment's
        // lifecycle; card is final so the observer can read it.
        new BusQrcodeDefaultCardSetRequest().setCardType(card.getCardType())
                .buildObservable()
                .compose(RxLoadings.handleLoading(this))
                .compose(bindToLifecycle())
                .subscribe(new SimpleObserver() {
                    @Override
                    public void onNext(@NonNull Object o) {
                        // The request's result is expected to be a StatusModel; any other type
                        // makes this cast throw.
                        StatusModel statusCode = (StatusModel) o;
                        onSwitchResult(statusCode);
                    }

                    public void onSwitchResult(@NonNull StatusModel model) {
                        if (!model.isSuccess()) {
                            // A failed status shows the message from the response and does not
                            // switch cards.
                            ToastUtils2.show(model.getMessage());
                        } else {
                            // Success launches the chosen card with its type, its number and 0.
                            ServiceProvider.getCommonService().getRxBus().launchCard(BusQrcodeSwitchCardFragment.this.getActivity(), card.getCardType(), card.getCardNo(), 0);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Every error, whatever its cause, shows the same network timeout message.
                        ToastUtils2.show(R.string.overtime_network);
                    }
                });
    }

    private void showCards(BusQrcodeCardListModel datas) {
        // A null model or null data list leaves the adapter unattached.
        if (datas != null && datas.getData() != null) {
            // Raw List cast; the data must hold BusQrcodeCardInfoModel.Data for onItemClick's cast
            // to succeed.
            cardAdapter.setData((List) datas.getData());
            cardListView.setAdapter(cardAdapter);
        }
    }
}
