/*
 * Builds one card view per recommended entry of a detail model and appends the cards to a
 * LinearLayout. Each entry's type picks one of four card views. That view gets the matching item
 * data, full-width layout params with small margins, a show-tracking call and a click listener
 * carrying the page id, module id and extras. Coupon, film and flashbuy cards get a destination
 * URI built here; store cards leave the destination to StoreClickListener at click time.
 */
package com.galvalio.o2o.business.home2.utils;

import android.content.Context;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.galvalio.o2o.business.home2.model.Home2DetailModel;
import com.galvalio.o2o.business.home2.model.SearchTopicItemModel;
import com.galvalio.o2o.business.home2.view.DetailCardCouponView;
import com.galvalio.o2o.business.home2.view.DetailCardMovieView;
import com.galvalio.o2o.business.home2.view.DetailCardShoppingView;
import com.galvalio.o2o.business.home2.view.DetailCardStoreView;
import com.galvalio.o2ocommon.base.ffservice.router.RouterPaths;
import com.galvalio.o2ocommon.base.ffservice.router.RouterUriBuilder;
import com.galvalio.o2ocommon.base.ffservice.router.WebviewUriBuilder;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class DetailHandleCardsUtils {

    /**
     * data and data.getData() must be non-null. Cards are appended in list order after any
     * children the container already has, so calling this twice adds them twice.
     */
    public static void addDetailCards(Home2DetailModel data, Context context, LinearLayout container, String pageId, String moduleId, ArrayList<String> extras) throws Exception {
        List<SearchTopicItemModel> cardList = data.getData().recommend;
        // A null or empty recommend list adds nothing and tracks nothing.
        if (CollectionUtils.isEmpty(cardList)) {
            return;
        }
        for (SearchTopicItemModel cardItem : cardList) {
            // Matching is exact and case-sensitive; an entry with a null or any other type is
            // skipped with no view and no tracking.
            if ("coupon".equals(cardItem.type)) {//优惠券
                final DetailCardCouponView couponView = DetailCardCouponView.inflate(context);
                // couponId is read for tracking and for the URI below, so a coupon entry needs
                // resultCoupon set.
                final SearchTopicItemModel.CouponItem couponItem = cardItem.resultCoupon;
                couponView.setModelData(couponItem);
                // The width fills the container. The 8 dp side margins and 4 dp top gap are
                // converted to pixels for this screen through ScreenUtils.dpToPx; the same params
                // are repeated for every card type.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.leftMargin =  ScreenUtils.dpToPx(context,8.0f);
                layoutParams.rightMargin = ScreenUtils.dpToPx(context,8.0f);
                layoutParams.topMargin = ScreenUtils.dpToPx(context,4.0f);
                container.addView(couponView, layoutParams);

                // Runs as the card is added, so each call of this method records one showing per
                // card.
                ArticleStatTracker.trackModuleCouponSw(pageId, moduleId, extras, couponItem.couponId);

                // Built once here and held by the listener; for couponId "A1" the coupon path gets
                // the query cid=A1.
                final Uri uri = new WebviewUriBuilder(RouterPaths.couponPath).appendQueryParam("cid", couponItem.couponId).useAlternateScheme().build();
                // The listener keeps the same extras list reference used here, which every card
                // from this call shares.
                couponView.setOnClickListener(new CouponClickListener(pageId, moduleId, extras, couponItem, uri));


            } else if ("film".equals(cardItem.type)) {//电影
                final DetailCardMovieView movieView = DetailCardMovieView.inflate(context);
                final SearchTopicItemModel.MoviesItem moviesItem = cardItem.resultMovies;
                movieView.setModelData(moviesItem);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.leftMargin =  ScreenUtils.dpToPx(context,8.0f);
                layoutParams.rightMargin = ScreenUtils.dpToPx(context,8.0f);
                layoutParams.topMargin = ScreenUtils.dpToPx(context,4.0f);
                container.addView(movieView, layoutParams);

                ArticleStatTracker.trackModuleFilmSw(pageId, moduleId, extras, moviesItem.movieId);

                // The film route carries the movieId as filmNo.
                final Uri uri = new RouterUriBuilder("filmDetail").useAlternateScheme().appendStringParam("filmNo", moviesItem.movieId).build();
                movieView.setOnClickListener(new MovieClickListener(pageId, moduleId, extras, moviesItem, uri));

            } else if ("flashbuy".equals(cardItem.type)) {// 商品
                final DetailCardShoppingView shoppingView = DetailCardShoppingView.inflate(context);
                final SearchTopicItemModel.ShoppingItem shoppingItem = cardItem.resultShopping;
                shoppingView.setModelData(shoppingItem);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.leftMargin =  ScreenUtils.dpToPx(context,8.0f);
                layoutParams.rightMargin = ScreenUtils.dpToPx(context,8.0f);
                layoutParams.topMargin = ScreenUtils.dpToPx(context,4.0f);
                container.addView(shoppingView, layoutParams);

                ArticleStatTracker.trackModuleFlashBuySw(pageId, moduleId, extras, shoppingItem.shoppingId);

                // Adds flashsale=1, id from shoppingId and adId from promotionCode, then calls
                // useAlternateScheme like the other builders.
                final Uri uri = new WebviewUriBuilder(RouterPaths.goodsDetailPath)
                        .appendQueryParam("flashsale","1")
                        .appendQueryParam("id", shoppingItem.shoppingId)
                        .appendQueryParam("adId", shoppingItem.promotionCode).useAlternateScheme().build();
                shoppingView.setOnClickListener(new ShoppingClickListener(pageId, moduleId, extras, shoppingItem, uri));

            } else if("store".equals(cardItem.type)) {// 商场
                final DetailCardStoreView storeView = DetailCardStoreView.inflate(context);
                final SearchTopicItemModel.StoreItem storeItem = cardItem.resultStore;
                storeView.setModelData(storeItem);

                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.leftMargin =  ScreenUtils.dpToPx(context,8.0f);
                layoutParams.rightMargin = ScreenUtils.dpToPx(context,8.0f);
                layoutParams.topMargin = ScreenUtils.dpToPx(context,4.0f);
                container.addView(storeView, layoutParams);

                ArticleStatTracker.trackModuleStoreSw(pageId, moduleId, extras, storeItem.storeId);

                // No URI is built here: StoreClickListener chooses between item.url and a store
                // page when the card is tapped.
                storeView.setOnClickListener(new StoreClickListener(pageId, moduleId, extras, storeItem));
            }
        }
    }

}
