/*
 * Helpers for the online recharge card flow. loadCards fetches the bound card types with
 * GetCardsRequest and hands a non-empty result to openRechargeByCount. openRechargeByCount uses
 * countCards to sum the cards over all types and routes to adding a card, recharging one card or a
 * card list. For the last two routes, expandCards turns each type's cards into one entry per card.
 * The other methods build a Bundle, open card detail or post a card on the RxBus.
 */
package com.galvalio.ps.sub.onlinerecharge.helper;

import android.content.Context;
import android.os.Bundle;

import com.galvalio.o2o.base.fragment.FFBaseAsyncFragment;
import com.galvalio.o2o.base.rx.BaseObserver;
import com.galvalio.o2o.common.rxjava.RxData;
import com.galvalio.o2o.common.rxjava.RxLoadings;
import com.galvalio.ps.common.provider.ServiceProvider;
import com.galvalio.ps.sub.eventrecord.model.PsEventRecordModel;
import com.galvalio.ps.sub.eventrecord.util.EventRecordReporter;
import com.galvalio.ps.sub.onlinerecharge.activity.OnlineShCardDetailActivity;
import com.galvalio.ps.sub.onlinerecharge.model.OnlineRechargeCardTypeInfo;
import com.galvalio.ps.sub.onlinerecharge.model.OnlineRechargeGetCardsModel;
import com.galvalio.ps.sub.onlinerecharge.request.GetCardsRequest;
import com.mirero.base.utils.CollectionUtils;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

public class RechargeCardHelper {

    /**
     * Readers of this Bundle must use the same "CARD_TYPE_INFO" key to get the type info back.
     */
    public static Bundle buildCardBundle(OnlineRechargeCardTypeInfo typeInfo){
        Bundle bundle = new Bundle();
        bundle.putSerializable("CARD_TYPE_INFO",typeInfo);
        return bundle;
    }


    /**
     * Gives one entry per card, copying its type via clone() and setting that card's number and
     * memo name. For example, type A with 2 cards, type B with none and type C with 1 card give 3
     * entries: A, A, C. A null list or types with empty card lists add nothing.
     */
    public static List<OnlineRechargeCardTypeInfo> expandCards(List<OnlineRechargeCardTypeInfo > dataList){
        List<OnlineRechargeCardTypeInfo> resultList = new ArrayList<>();

        if (dataList != null) {
            for (OnlineRechargeCardTypeInfo infoBaseModel : dataList) {
                if (!CollectionUtils.isEmpty(infoBaseModel.getCards())) {
                    for (OnlineRechargeCardTypeInfo.OnlineRechargeCard card : infoBaseModel.getCards()) {
                        OnlineRechargeCardTypeInfo clone = (OnlineRechargeCardTypeInfo) infoBaseModel.clone();
                        clone.setCardNo(card.getCardNo());
                        clone.setMemoName(card.getMemoName());
                        resultList.add(clone);
                    }
                }
            }
        }
        return resultList;
    }

    /**
     * Sums the card-list sizes of every type, for example 2, 0 and 1 give 3. Unlike expandCards,
     * it does not check for a null list, so the list must not be null.
     */
    public static int countCards(List<OnlineRechargeCardTypeInfo> cardTypeInfoList){
        int cardCount = 0;
        for(OnlineRechargeCardTypeInfo typeInfo : cardTypeInfoList){
            cardCount += com.galvalio.o2o.framework.util.CollectionUtils.size(typeInfo.getCards());
        }
        return cardCount;
    }

    public static void loadCards(final FFBaseAsyncFragment fragment){
        // The response is tied to the fragment's lifecycle and shows loading on the fragment.
        // Prompts come from processDataWithPrompt, and getNonNullDataOnly means onNext only sees
        // non-null data, which is then cast to the cards model's Data.
        new GetCardsRequest().buildObservable()
                .compose(fragment.bindToLifecycle())
                .compose(RxLoadings.<Object> handleLoading(fragment))
                .compose(RxData.processDataWithPrompt())
                .compose(RxData.getNonNullDataOnly())
                .subscribe(new BaseObserver() {
                    @Override
                    public void onNext(@NonNull Object o) {
                        applyCardTypes((OnlineRechargeGetCardsModel.Data)o);
                    }

                    public void applyCardTypes(@NonNull OnlineRechargeGetCardsModel.Data data){
                        // An empty or missing card-type list opens no page at all.
                        if (!CollectionUtils.isEmpty(data.getCardTypes())) {
                            List<OnlineRechargeCardTypeInfo> cardTypeInfoList = data.getCardTypes();
                            openRechargeByCount(fragment.getActivity(),cardTypeInfoList);
                        }
                    }
                });
    }

    /**
     * 根据卡数
     * @param context
     * @param cardTypeInfoList
     */
    public static void openRechargeByCount(Context context,List<OnlineRechargeCardTypeInfo> cardTypeInfoList){
        // Chooses the route by total card count. 0 logs an event and opens add-card, 1 opens
        // recharge for the only expanded card, and 2 or more open the list of every expanded card.
        int cardCount = RechargeCardHelper.countCards(cardTypeInfoList);
        if (0 == cardCount) {
            PsEventRecordModel eventRecordModel = new PsEventRecordModel("H5_PTC_ET_ORE_SH_SW")
                    .setNodeId("H5_PTC_ET_ORE_SH_SW");
            EventRecordReporter.reportEventWithoutExtras(eventRecordModel);
            //没有绑定卡
            ServiceProvider.getCommonService().getOnlineRechargeRouter().openAddCard(context, "onLine");
        } else if(1 == cardCount){
            //只有一张卡 直接充值
            ServiceProvider.getCommonService().getOnlineRechargeRouter().openRecharge(context, RechargeCardHelper.expandCards(cardTypeInfoList).get(0));
        } else {
            // The list holds one entry per card, not per card type, as built by expandCards.
            ServiceProvider.getCommonService().getOnlineRechargeRouter().openCardList(context, RechargeCardHelper.expandCards(cardTypeInfoList));
        }
    }

    public static void openCardDetail(Context context, OnlineRechargeCardTypeInfo typeInfo){
        OnlineShCardDetailActivity.launch(context, typeInfo);
    }


    public static void storeCardInfo(OnlineRechargeCardTypeInfo cardInfo){
        // Posts the card on the card-type-info channel, so the pages that show it reload.
        ServiceProvider.getRxBus().cardTypeInfo().post(cardInfo);
    }
}
