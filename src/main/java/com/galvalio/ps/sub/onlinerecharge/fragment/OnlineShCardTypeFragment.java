/*
 * Card-type selection page. onStartLoading fetches the cards and passes the response through the
 * loading helper and RxData's prompt and non-null-data steps before the card types reach the
 * adapter. Tapping a type reports an event keyed by that type and opens its type screen. When a
 * card-selection event later arrives on the bus, the page finishes its activity.
 */
package com.galvalio.ps.sub.onlinerecharge.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ListView;

import com.galvalio.o2o.base.fragment.FFBaseAsyncFragment;
import com.galvalio.o2o.base.rx.BaseObserver;
import com.galvalio.o2o.common.rxjava.RxData;
import com.galvalio.o2o.common.rxjava.RxLoadings;
import com.galvalio.ps.R;
import com.galvalio.ps.common.provider.ServiceProvider;
import com.galvalio.ps.sub.eventrecord.model.PsEventRecordModel;
import com.galvalio.ps.sub.eventrecord.util.EventRecordReporter;
import com.galvalio.ps.sub.onlinerecharge.model.OnlineRechargeCardTypeInfo;
import com.galvalio.ps.sub.onlinerecharge.model.OnlineRechargeGetCardsModel;
import com.galvalio.ps.sub.onlinerecharge.mvc.adapter.OnlineCardTypeAdapter;
import com.galvalio.ps.sub.onlinerecharge.mvc.controller.OnlineCardTypeController.CardSelectListener;
import com.galvalio.ps.sub.onlinerecharge.request.GetCardsRequest;
import com.mirero.base.utils.CollectionUtils;

import io.reactivex.annotations.NonNull;

import java.util.List;

/**
 * 网上交费 -> 选择充值类型页
 */
public class OnlineShCardTypeFragment extends FFBaseAsyncFragment {

    /**
     * Holds the last non-empty type list received; it is not read back anywhere else in this
     * class.
     */
    private List<OnlineRechargeCardTypeInfo> cardTypes;
    private ListView listView;
    private OnlineCardTypeAdapter cardTypeAdapter;

    /**
     * Null types are ignored. The event id is the fixed prefix joined with the card type, so a
     * type "3" gives APP_PTC_XS_ADDCARD3, while the node id stays fixed.
     */
    private final CardSelectListener cardTypeClickListener = new CardSelectListener() {
        @Override
        public void onCardSelected(OnlineRechargeCardTypeInfo cardType) {
            if (cardType != null) {
                EventRecordReporter.reportEventWithoutExtras(
                        new PsEventRecordModel("APP_PTC_XS_ADDCARD" + cardType.getCardType())
                                .setBusinessType(cardType.getCardType())
                                .setNodeId("APP_PTC_ET_ORE_SH_ADDCARD2"));
                ServiceProvider.getCommonService().getCardNavigator().openCardType(getContext(), cardType);
            }
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subscribed at creation, so that choosing a card on a later screen closes this page.
        observeCardSelection();
    }

    @Override
    protected void onStartLoading() {
        // A request is made each time the base class starts loading.
        loadCardTypes();
    }

    private void loadCardTypes() {
        new GetCardsRequest().buildObservable()
                .compose(this.<OnlineRechargeGetCardsModel>bindToLifecycle())
                .compose(RxLoadings.<OnlineRechargeGetCardsModel>handleLoading(this))
                .compose(RxData.<OnlineRechargeGetCardsModel>processDataWithPrompt())
                .compose(RxData.<OnlineRechargeGetCardsModel.Data>getNonNullDataOnly())
                .subscribeWith(new BaseObserver<OnlineRechargeGetCardsModel.Data>() {
                    @Override
                    public void onNext(@NonNull OnlineRechargeGetCardsModel.Data event) {
                        handleCardTypes(event);
                    }

                    void handleCardTypes(@NonNull OnlineRechargeGetCardsModel.Data data) {
                        // An empty type list leaves the adapter's current items and shows no tip.
                        if (!CollectionUtils.isEmpty(data.getCardTypes())) {
                            cardTypes = data.getCardTypes();
                            cardTypeAdapter.setItems(cardTypes);
                            cardTypeAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        listView = (ListView) contentView.findViewById(R.id.common_fragment_listview);
        listView.setDividerHeight(20);
        // The adapter starts empty and is filled when loadCardTypes delivers data.
        cardTypeAdapter = new OnlineCardTypeAdapter(cardTypeClickListener);
        listView.setAdapter(cardTypeAdapter);
        // Reports the same page-view event, node and API URL as the card-set page.
        reportPageView();
    }

    @Override
    protected int getTitleResId() {
        return R.string.online_recharge_title;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.online_cardtype_set_fragment;
    }

    /**
     * The payload is cast to OnlineRechargeCardTypeInfo in onNext, so other event types throw
     * ClassCastException. A valid event of any card closes the host activity through
     * tryFinishActivity.
     */
    private void observeCardSelection() {
        // 收到卡片事件后，关闭当前页面
        ServiceProvider.getRxBus().cardSelectionEvents().observe()
                .compose(this.<Object>bindToLifecycle())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onNext(@NonNull Object event) {
                        handleCardSelected((OnlineRechargeCardTypeInfo) event);
                    }

                    void handleCardSelected(@NonNull OnlineRechargeCardTypeInfo cardType) {
                        tryFinishActivity();
                    }
                });
    }

    private void reportPageView() {
        EventRecordReporter.reportEventWithoutExtras(
                new PsEventRecordModel("APP_PTC_ET_ORE_SH_ADDCARD_SW")
                        .setApiUrl("ffan/v1/card/onlinePay?action=cards")
                        .setNodeId("APP_PTC_ET_ORE_SH_ADDCARD_SW"));
    }
}
