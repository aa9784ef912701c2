package com.galvalio.ps.sub.onlinerecharge.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.galvalio.o2o.base.fragment.FFBaseAsyncFragment;
import com.galvalio.o2o.base.rx.BaseObserver;
import com.galvalio.o2o.common.rxjava.RxLoadings;
import com.galvalio.basecore.commonUI.tips.helper.EmptyTipsHelper;
import com.galvalio.ps.R;
import com.galvalio.ps.common.provider.ServiceProvider;
import com.galvalio.ps.sub.onlinerecharge.helper.RechargeCardHelper;
import com.galvalio.ps.sub.onlinerecharge.model.OnlineRechargeCardTypeInfo;
import com.galvalio.ps.sub.onlinerecharge.model.OnlineRechargeGetCardsModel;
import com.galvalio.ps.sub.onlinerecharge.mvc.adapter.OnlineShCardAdapter;
import com.galvalio.ps.sub.onlinerecharge.mvc.controller.OnlineShCardController;
import com.galvalio.ps.sub.onlinerecharge.request.GetCardsRequest;
import com.mirero.base.utils.ToastUtils2;

import io.reactivex.annotations.NonNull;

/**
 * 在线充值入口 (outside Shanghai): the user's bound online cards. A card opens its recharge page,
 * "add card" opens the card types. The list is loaded again whenever a card page posts its card
 * on the card bus (after an unbind or on leaving it).
 */
public class OnlineRechargeSetFragment extends FFBaseAsyncFragment {

    private ListView cardListView;
    private OnlineShCardAdapter cardAdapter;

    private final OnlineShCardController.ShCardSelectListener cardSelectListener =
            new OnlineShCardController.ShCardSelectListener() {
                @Override
                public void onCardSelected(OnlineRechargeCardTypeInfo cardTypeInfo) {
                    if (cardTypeInfo != null) {
                        ServiceProvider.getCommonService().getCardNavigator().openOnlineRecharge(getContext(), cardTypeInfo);
                    }
                }
            };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ServiceProvider.getRxBus().getCardBus().observe()
                .compose(this.<OnlineRechargeCardTypeInfo>bindToLifecycle())
                .subscribe(new BaseObserver<OnlineRechargeCardTypeInfo>() {
                    @Override
                    public void onNext(@NonNull OnlineRechargeCardTypeInfo cardTypeInfo) {
                        loadCards();
                    }
                });
    }

    @Override
    protected int getTitleResId() {
        return R.string.online_recharge_card_set_title;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.online_sh_card_set_fragment;
    }

    @Override
    protected void onInflated(View contentView, @Nullable Bundle savedInstanceState) {
        TextView addCardView = (TextView) contentView.findViewById(R.id.tv_add_card);
        addCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ServiceProvider.getCommonService().getCardNavigator().openAddCard(getContext());
            }
        });
        cardListView = (ListView) contentView.findViewById(R.id.common_fragment_listview);
        cardAdapter = new OnlineShCardAdapter(cardSelectListener);
        cardListView.setAdapter(cardAdapter);
    }

    @Override
    protected void onStartLoading() {
        loadCards();
    }

    private void loadCards() {
        new GetCardsRequest().buildObservable()
                .compose(this.<OnlineRechargeGetCardsModel>bindToLifecycle())
                .compose(RxLoadings.<OnlineRechargeGetCardsModel>handleLoading(this))
                .subscribe(new BaseObserver<OnlineRechargeGetCardsModel>() {
                    @Override
                    public void onNext(@NonNull OnlineRechargeGetCardsModel model) {
                        if (!model.isSuccess() || model.getData() == null) {
                            showLoadError();
                            return;
                        }
                        // One row per bound card, so a type with two cards gives two rows.
                        cardAdapter.setItems(RechargeCardHelper.expandCards(model.getData().getCardTypes()));
                        cardAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        ToastUtils2.show(R.string.network_error);
                    }
                });
    }

    private void showLoadError() {
        EmptyTipsHelper.showEmpty(cardListView, getString(R.string.online_recharge_set_get_error_tip), null);
    }
}
