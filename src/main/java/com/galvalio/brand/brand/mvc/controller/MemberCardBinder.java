/*
 * Fills the brand home member card block and handles opening a card. bindMemberCard shows at most
 * three cards, each with a click listener that leads to openMemberCard or to the login screen.
 * When the list has three or more cards, it also adds an all-cards item and enables a right-pull
 * refresh that goes to the member card center. openMemberCard requests the card, reports the
 * result with a toast and opens the card's detail on success. The context saved while binding is
 * shared by these later callbacks, so binding must happen first for them to do anything.
 */
package com.galvalio.brand.brand.mvc.controller;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.galvalio.brand.R;
import com.galvalio.brand.api.BrandApi;
import com.galvalio.brand.brand.model.BrandHomeBaseInfoResultModel.BaseInfoDataResultModel;
import com.galvalio.brand.brand.model.BrandHomeBaseInfoResultModel.BaseInfoDataResultModel.MemberCardItemModel;
import com.galvalio.brand.brand.model.BrandHomeGetMemberCardResultModel;
import com.galvalio.brand.brand.model.BrandHomeGetMemberCardResultModel.GetMemberCardResultModel;
import com.galvalio.brand.brand.mvc.view.BrandHomeMemberCardContainer;
import com.galvalio.brand.brand.mvc.view.BrandHomeMemberCardListItemView;
import com.galvalio.brand.brand.mvc.view.LoadMoreItemOne;
import com.galvalio.brand.brand.statistics.BrandStatHelper;
import com.galvalio.brand.brand.view.horizontalrefreshlayout.HorizontalRefreshHelper;
import com.galvalio.brand.brand.view.horizontalrefreshlayout.RefreshCallback;
import com.galvalio.o2o.ffcommon.utils.PriceFormatUtils;
import com.galvalio.o2ocommon.ffservice.member.CouponServiceFactory;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.mvc.BaseModel;
import com.mirero.mvc.ViewProvider;
import com.mirero.rpc.http.callback.DataCallback;

import java.util.ArrayList;

/**
 * 品牌首页会员卡列表bindler
 */
public class MemberCardBinder extends BrandBaseController {

    /**
     * Saved from the container on each bind that passes the guard; goToMemberCardCenter and the
     * open-card callback do nothing while it is null.
     */
    private Context context;
    /**
     * Created once, then reused across binds as the refresh layout's header.
     */
    private HorizontalRefreshHelper refreshHelper;

    @Override
    public void bindItem(ViewProvider viewProvider, BaseModel model) {
        bindMemberCard((BrandHomeMemberCardContainer) viewProvider, (BaseInfoDataResultModel) model);
    }

    public void bindMemberCard(final BrandHomeMemberCardContainer cardContainer, BaseInfoDataResultModel model) {
        //未绑定数据直接return
        if (cardContainer == null || model == null || CollectionUtils.isEmpty(model.getRegCards())) {
            return;
        }
        // This is saved only after the guard, so an empty card list leaves any earlier context in
        // place.
        context = cardContainer.getContext();
        cardContainer.getMemberCardHeader().setOnClickListener(new MemberCardHeaderClickListener(MemberCardBinder.this));
        // Clears rows from a previous bind so that rebinding does not duplicate them.
        cardContainer.getMemberCardItems().removeAllViews();
        ArrayList<MemberCardItemModel> memberCardItemModels = model.getRegCards();
        // index is bumped before the cap check, so the positions are 1, 2 and 3; with five cards,
        // the fourth pass sees 4 and stops.
        int index = 0;
        for (MemberCardItemModel memberCardItemModel : memberCardItemModels) {
            index++;
            //最多只显示3个item
            if (index > 3) {
                break;
            }
            // The position string travels with the listener to the open-card statistic.
            final String position = String.valueOf(index);
            BrandHomeMemberCardListItemView cardListItemView = BrandHomeMemberCardListItemView.inflate((ViewGroup) cardContainer.getView());
            cardListItemView.getBrandLogo().loadImage(memberCardItemModel.getLogo());
            cardListItemView.getBrandName().setText(memberCardItemModel.getCardName());
            cardListItemView.setOnClickListener(new MemberCardItemClickListener(MemberCardBinder.this, memberCardItemModel, position));
            cardContainer.getMemberCardItems().addView(cardListItemView);
        }
        // This uses the full list size, not the shown count, so exactly three cards still get the
        // refresh and the all-cards item even though nothing is hidden.
        if (memberCardItemModels.size() >= 3) {
            cardContainer.getRefreshLayout().setEnable(true);
            cardContainer.getRefreshLayout().setRefreshMode(0);
            if (refreshHelper == null) {
                refreshHelper = new HorizontalRefreshHelper(context);
            }
            cardContainer.getRefreshLayout().setRefreshHeader(refreshHelper, 1);
            cardContainer.getRefreshLayout().setRefreshCallback(new RefreshCallback() {
                @Override
                public void onLeftRefreshing() {
                }

                @Override
                public void onRightRefreshing() {
                    // Pulling past the right edge acts like tapping the header: it ends the
                    // refresh and then goes to the member card center.
                    cardContainer.getRefreshLayout().onRefreshComplete();
                    goToMemberCardCenter();
                }
            });
            //添加全部会员卡按钮
            LoadMoreItemOne loadMoreItemOne = LoadMoreItemOne.inflate(cardContainer.getMemberCardItems());
            cardContainer.getMemberCardItems().addView(loadMoreItemOne);
            //修改滑动页的上下边距
            FrameLayout.LayoutParams footerLayoutParams = (FrameLayout.LayoutParams) refreshHelper.getView(cardContainer.getRefreshLayout()).getLayoutParams();
            // Sets 8dp top and bottom margins, converted to pixels for the current screen.
            footerLayoutParams.setMargins(0, ScreenUtils.dpToPx(8.0f, cardContainer.getContext()), 0, ScreenUtils.dpToPx(8.0f, cardContainer.getContext()));
            refreshHelper.getView(cardContainer.getRefreshLayout()).setLayoutParams(footerLayoutParams);
            //修改添加的全部会员卡模块的高底边距
            LinearLayout.LayoutParams insideFooterLayoutParams = (LinearLayout.LayoutParams) loadMoreItemOne.getLayoutParams();
            insideFooterLayoutParams.setMargins(0, ScreenUtils.dpToPx(8.0f, cardContainer.getContext()), 0, ScreenUtils.dpToPx(8.0f, cardContainer.getContext()));
            loadMoreItemOne.setLayoutParams(insideFooterLayoutParams);
        }
    }

    /**
     * 领取会员卡
     */
    final void openMemberCard(final String bizId,final String cardName, final String position) {
        // The callback runs later and uses the context field as it is then, not as it was at call
        // time.
        BrandApi.loadBrandMemberCard(bizId, cardName,new DataCallback() {
            @Override
            public void onDataCallback(Object result) {
                BrandHomeGetMemberCardResultModel resultModel = (BrandHomeGetMemberCardResultModel) result;
                handleResult(resultModel);
            }

            public void handleResult(BrandHomeGetMemberCardResultModel resultModel) {
                // A missing response, missing data or missing context ends the handling with no
                // toast at all.
                if (resultModel == null || resultModel.getData() == null || context == null) {
                    return;
                }
                if (ResponseUtils.isSuccess(resultModel.getStatus())) {
                    Toast.makeText(context, context.getResources().getString(R.string.member_card_open_success), Toast.LENGTH_SHORT).show();
                    BrandStatHelper.trackMemberCardOpen(bizId, position);
                    GetMemberCardResultModel memberCardResultModel = resultModel.getData();
                    // The id and type strings are converted through PriceFormatUtils, with 0L and
                    // 2 as the defaults.
                    CouponServiceFactory.getModule()
                            .getService().showMemberCardDetail(context, PriceFormatUtils.toLongOrDefault(memberCardResultModel.getBizId(), 0L), cardName, PriceFormatUtils.toIntOrDefault(memberCardResultModel.getBizType(), 2));
                } else {
                    Toast.makeText(context, context.getResources().getString(R.string.member_card_open_fail), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Shared by header taps and the right-pull refresh; with no context yet, it neither tracks nor
     * navigates.
     */
    final void goToMemberCardCenter() {
        if (context != null) {
            BrandStatHelper.trackMemberCardCenterClick();
            CouponServiceFactory.getModule()
                    .getService().showMemberCardCenter(context);
        }
    }
}
