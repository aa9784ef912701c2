/*
 * Shows the cards passed in as arguments with an add-card entry, and reloads them from the server
 * when a card-selection event arrives on the bus. newArguments stores the list under a key that
 * onParseArgs reads into cardTypes, and onInflated gives that field to the adapter. onStartLoading
 * makes no request, so the first list comes only from the arguments. Tapping a card reports an
 * event and opens its detail screen; tapping add card goes through OnlineShCardSetFragment$2. Each
 * reload response reports result 01 or 02.
 */
package com.galvalio.ps.sub.onlinerecharge.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.tips.helper.EmptyTipsHelper;
import com.galvalio.o2o.base.fragment.FFBaseAsyncFragment;
import com.galvalio.o2o.base.rx.BaseObserver;
import com.galvalio.o2o.common.rxjava.RxLoadings;
import com.galvalio.ps.R;
import com.galvalio.ps.common.provider.ServiceProvider;
import com.galvalio.ps.sub.eventrecord.model.PsEventRecordModel;
import com.galvalio.ps.sub.eventrecord.util.EventRecordReporter;
import com.galvalio.ps.sub.onlinerecharge.helper.RechargeCardHelper;
import com.galvalio.ps.sub.onlinerecharge.model.OnlineRechargeCardTypeInfo;
import com.galvalio.ps.sub.onlinerecharge.model.OnlineRechargeGetCardsModel;
import com.galvalio.ps.sub.onlinerecharge.mvc.adapter.OnlineShCardAdapter;
import com.galvalio.ps.sub.onlinerecharge.mvc.controller.OnlineShCardController.ShCardSelectListener;
import com.galvalio.ps.sub.onlinerecharge.request.GetCardsRequest;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ToastUtils2;

import java.io.Serializable;
import java.util.List;

/**
 *  上海city 绑卡添加
 */
public class OnlineShCardSetFragment extends FFBaseAsyncFragment {

    /**
     * Starts as the argument list. A successful reload with cards replaces it with the expanded
     * form from RechargeCardHelper.
     */
    private List<OnlineRechargeCardTypeInfo> cardTypes;
    private ListView cardListView;
    private OnlineShCardAdapter cardAdapter;
    TextView addCardView;

    /**
     * Null selections are ignored. Otherwise the card number and type are reported under the
     * ADDCARD1 node before the card's detail screen is opened with the fragment's context.
     */
    private final ShCardSelectListener cardTypeClickListener = new ShCardSelectListener() {
        @Override
        public void onCardSelected(OnlineRechargeCardTypeInfo cardTypeInfo) {
            if (cardTypeInfo != null) {
                EventRecordReporter.reportEventWithoutExtras(
                        new PsEventRecordModel("APP_PTC_ET_ORE_SH_ADDCARD1")
                                .setCardNo(cardTypeInfo.getCardNo())
                                .setBusinessType(cardTypeInfo.getCardType())
                                .setNodeId("APP_PTC_ET_ORE_SH_ADDCARD1"));
                ServiceProvider.getCommonService().getCardNavigator().openCardDetail(getContext(), cardTypeInfo);
            }
        }
    };

    /**
     * The list must be Serializable at run time, such as an ArrayList, or this cast throws
     * ClassCastException. The key must match the one read in onParseArgs.
     */
    public static Bundle newArguments(List<OnlineRechargeCardTypeInfo> cardTypes) {
        Bundle arguments = new Bundle();
        arguments.putSerializable("CARD_INFO_LIST", (Serializable) cardTypes);
        return arguments;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        observeCardSelection();
    }

    @Override
    protected void onParseArgs(@NonNull Bundle args) {
        super.onParseArgs(args);
        // Unchecked cast back to the list type stored by newArguments.
        cardTypes = (List<OnlineRechargeCardTypeInfo>) args.getSerializable("CARD_INFO_LIST");
    }

    /**
     * Left empty on purpose: no request is made on start, and only a card-selection event triggers
     * loadCards.
     */
    @Override
    protected void onStartLoading() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        addCardView = (TextView) contentView.findViewById(R.id.tv_add_card);
        // A new listener is made on each inflation. It holds this fragment so that the click body
        // can reach its activity.
        addCardView.setOnClickListener(new OnlineShCardSetFragment$2(this));
        cardListView = (ListView) contentView.findViewById(R.id.common_fragment_listview);
        // ListView divider height is in pixels.
        cardListView.setDividerHeight(20);
        cardAdapter = new OnlineShCardAdapter(cardTypeClickListener);
        cardAdapter.setItems(cardTypes);
        cardListView.setAdapter(cardAdapter);

        // This page view carries no result code; reportResult sends the same event with 01 or 02
        // after each reload.
        reportPageView();

    }

    @Override
    protected int getTitleResId() {
        return R.string.online_recharge_card_set_title;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.online_sh_card_set_fragment;
    }

    /**
     * Each bus event is cast to OnlineRechargeCardTypeInfo in onNext, so an event of another type
     * throws ClassCastException there. The card itself is not used: any event only triggers
     * loadCards.
     */
    private void observeCardSelection() {
        // 收到卡片事件后，重新拉取所有的卡
        ServiceProvider.getRxBus().cardSelectionEvents().observe()
                .compose(this.<Object>bindToLifecycle())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull Object event) {
                        handleCardSelected((OnlineRechargeCardTypeInfo) event);
                    }

                    void handleCardSelected(@io.reactivex.annotations.NonNull OnlineRechargeCardTypeInfo cardType) {
                        loadCards();
                    }
                });
    }

    /**
     * Fetches all cards again. On an error the code reports 02 and shows a network-error toast,
     * and the current list stays as it is.
     */
    private void loadCards() {
        new GetCardsRequest().buildObservable()
                .compose(this.<OnlineRechargeGetCardsModel>bindToLifecycle())
                .compose(RxLoadings.<OnlineRechargeGetCardsModel>handleLoading(this))
                .subscribe(new BaseObserver<OnlineRechargeGetCardsModel>() {
                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        reportResult("02");
                        ToastUtils2.show(R.string.network_error);
                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull OnlineRechargeGetCardsModel event) {
                        handleCardsResponse(event);
                    }

                    void handleCardsResponse(@io.reactivex.annotations.NonNull OnlineRechargeGetCardsModel event) {
                        // Only a successful response with data reports 01, even if it then turns
                        // out to hold no cards. A failed or data-less response reports 02 and
                        // shows the error tip.
                        if (event.getData() != null && event.isSuccess()) {
                            reportResult("01");
                            // An empty card-type list returns with the list unchanged and no tip,
                            // unlike the zero-count case below.
                            if (CollectionUtils.isEmpty(event.getData().getCardTypes())) {
                                return;
                            }
                            // Card types are present but countCards returns 0 for them: the error
                            // tip is shown over the list view and the list is not replaced.
                            if (RechargeCardHelper.countCards(event.getData().getCardTypes()) == 0) {
                                showLoadError();
                                return;
                            }
                            // The field is replaced before the adapter gets it, so later code sees
                            // the expanded list; notifyDataSetChanged redraws the rows.
                            cardTypes = RechargeCardHelper.expandCards(event.getData().getCardTypes());

                            cardAdapter.setItems(cardTypes);
                            cardAdapter.notifyDataSetChanged();
                        } else {
                            reportResult("02");
                            showLoadError();
                        }
                    }
                });
    }

    private void showLoadError() {
        // Shows the get-error tip on the list view through EmptyTipsHelper, passing null as the
        // last argument.
        EmptyTipsHelper.showEmpty(cardListView, getString(R.string.online_recharge_set_get_error_tip), null);
    }

    private void reportPageView() {
        EventRecordReporter.reportEventWithoutExtras(
                new PsEventRecordModel("APP_PTC_ET_ORE_SH_ADDCARD_SW")
                        .setApiUrl("ffan/v1/card/onlinePay?action=cards")
                        .setNodeId("APP_PTC_ET_ORE_SH_ADDCARD_SW"));
    }

    /**
     * Same event id, node and API URL as reportPageView; only the result code is added. loadCards
     * passes 01 for success and 02 for failure.
     */
    private void reportResult(String result) {
        EventRecordReporter.reportEventWithoutExtras(
                new PsEventRecordModel("APP_PTC_ET_ORE_SH_ADDCARD_SW")
                        .setApiUrl("ffan/v1/card/onlinePay?action=cards")
                        .setNodeId("APP_PTC_ET_ORE_SH_ADDCARD_SW")
                        .setResult(result));
    }
}
