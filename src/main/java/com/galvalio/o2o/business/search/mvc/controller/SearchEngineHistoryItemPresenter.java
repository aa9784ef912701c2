/*
 * Fills one search suggestion or history row and turns a tap on it into navigation. bindView
 * copies the word's icon, title, description, optional subtitle and store badge icons onto the
 * row, then sets a click handler that passes the same word to handleWordClick. handleWordClick
 * picks a destination from the word's type string: plaza, store, brand, coupon, campaign, film,
 * goods, commodity or flash-buy pages, opened through the app's service modules. Tip words and
 * words with no type go to the WordSelectListener instead.
 */
package com.galvalio.o2o.business.search.mvc.controller;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.basecore.util.ImageUtils;
import com.galvalio.location.map.locate.CoordinateUtils;
import com.galvalio.location.map.manager.LocationManager2;
import com.galvalio.location.map.model.GalvalioLocation;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.search.model.SearchEngineHistoryWord;
import com.galvalio.o2o.business.search.mvc.view.SearchEngineHistoryListItemView;
import com.galvalio.o2o.business.search.type.SearchResourceType;
import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.galvalio.o2o.h5.ShadowH5Activity;
import com.galvalio.o2o.h5.config.H5Pages;
import com.galvalio.o2ocommon.base.ffservice.router.FFanRouter;
import com.galvalio.o2ocommon.ffservice.brand.BrandService;
import com.galvalio.o2ocommon.ffservice.o.GoodsService;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.galvalio.o2ocommon.ffservice.movie.CinemaServiceHolder;
import com.galvalio.o2ocommon.ffservice.plaza.PlazaServiceHolder;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.deviceinfo.DeviceIdProvider;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.mvc.BaseBinder;

import java.util.List;

public class SearchEngineHistoryItemPresenter extends BaseBinder<SearchEngineHistoryListItemView, SearchEngineHistoryWord> {
    /**
     * Only used for tipword or untyped words; while null, such taps do nothing.
     */
    private WordSelectListener listener;

    public interface WordSelectListener {
        void onWordSelected(String word);
    }

    public void setWordListener(WordSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void bindView(final SearchEngineHistoryListItemView view, final SearchEngineHistoryWord word) {
        // A null row or word leaves the row as it was, including any click listener from an
        // earlier bind.
        if (view == null || word == null) {
            return;
        }

        loadIcon(view.getIcon(), word.getIcon());

        view.getTitleView().setText(word.getWord());

        view.getDescView().setText(word.getDesc());

        // Visibility is set in both branches, so binding a row again for a word without a subtitle
        // hides the previous subtitle.
        if (!TextUtils.isEmpty(word.getSubtitle())) {
            view.getSubtitle().setText(word.getSubtitle());
            view.getSubtitle().setVisibility(View.VISIBLE);
        } else {
            view.getSubtitle().setVisibility(View.GONE);
        }

        if (!CollectionUtils.isEmpty(word.getStoreIcon())) {
            view.getCouponLayout().setVisibility(View.VISIBLE);
            // Old badges are removed before one icon view is added per entry, so binding the same
            // row again does not duplicate them.
            view.getCouponLayout().removeAllViews();
            for (String icon: word.getStoreIcon()) {
                view.getCouponLayout().addView(view.createIconView(icon));
            }
        } else {
            view.getCouponLayout().setVisibility(View.GONE);
        }

        // The handler captures this word, so each bind replaces it with one for the new word.
        view.getView().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                handleWordClick(v, word);
            }
        });
    }

    private void handleWordClick(View v, final SearchEngineHistoryWord word) {
        String type = word.getType();
        // TextUtils.equals with null matches only a null type, so tip words and untyped words both
        // reach the listener branch. A non-null type that matches none of the branches below does
        // nothing.
        if (!TextUtils.equals(type, "tipword") && !TextUtils.equals(type, null)) {
            if (TextUtils.equals(type, SearchResourceType.PLAZA.getValue())) {
                List<String> plazaId = word.getPlaza();
                // Opens the plaza guide only when the word's own plaza list contains its plaza id;
                // otherwise the plain plaza page opens.
                if (!CollectionUtils.isEmpty(plazaId) && plazaId.contains(word.getPlazaId())) {
                    PlazaServiceHolder.getModule().getService().openPlazaGuide(v.getContext(), word.getCityId(), word.getPlazaId(), word.getTitle(), "SEARCH_GUIDE_LIST", 1);
                } else {
                    PlazaServiceHolder.getModule().getService().openPlaza(v.getContext(), word.getCityId(), word.getPlazaId(), "SEARCH_GUIDE_LIST");
                }
            } else if (TextUtils.equals(type, SearchResourceType.STORE.getValue())) {
                // A store with a cinema id and a nonzero cinema status opens as a cinema.
                // Otherwise an empty jump URL falls back to the merchant store H5 page built from
                // the word id, and a non-empty one is parsed and routed.
                if (!TextUtils.isEmpty(word.getCinemaId()) && word.getCinemaStatus() != 0) {
                    CinemaServiceHolder.getModule().getService().openCinema(v.getContext(), null, null, word.getCinemaId(), null);
                } else if(TextUtils.isEmpty(word.getJumpUrl())){
                    H5Service.getH5Service().createWebClient(v.getContext())
                            .setUrl(H5Pages.MERCHANT_STORE.getUrl(word.getId()))
                            .start();
                } else {
                    Uri uri = Uri.parse(word.getJumpUrl());
                    // Routes with the application context rather than the tapped view's context.
                    FFanRouter.route(AppContextHolder.getContext(), uri);
                }
            } else if (TextUtils.equals(type, SearchResourceType.BRAND.getValue())) {
                BrandService.getInstance().getApi().openBrand(v.getContext(), word.getWord(), word.getId());
            } else if (TextUtils.equals(type, SearchResourceType.COUPON.getValue())) {
                ShadowH5Activity.launch(v, H5Pages.COUPON.getUrl(word.getId()));
            } else if (TextUtils.equals(type, SearchResourceType.ACTIVITY.getValue())) {
                ShadowH5Activity.launch(v, H5Pages.CAMPAIGN.getUrl(word.getId()));
            } else if (TextUtils.equals(type, SearchResourceType.FILM.getValue())) {
                CinemaServiceHolder.getModule().getService().openFilm(v.getContext(), word.getId(), word.getWord());
            } else if(TextUtils.equals (type, SearchResourceType.GOODS.getValue ())){
                // This branch and the two below start from the activity that
                // ActivityUtils.findActivity resolves from the view, not from v.getContext().
                H5Service.getH5Service().createWebClient(ActivityUtils.findActivity(v))
                        .setUrl(H5Pages.STORE_GOODS.getSpecialPlazaIdUrl( word.getPlazaId(),  word.getId()))
                        .start();
            } else if(TextUtils.equals (type, SearchResourceType.COMMODITY.getValue ())){
                // Coordinates stay 0 unless a cached location exists and passes
                // CoordinateUtils.isValidLocation. They are turned into strings by concatenation,
                // so 0 is sent as 0.0.
                double longitude = 0;
                double latitude = 0;
                String deviceId = DeviceIdProvider.getDeviceId(AppContextHolder.getContext());
                GalvalioLocation galvalioLocation = LocationManager2.getInstance().readCachedLocation();
                if (galvalioLocation != null && CoordinateUtils.isValidLocation(galvalioLocation)) {
                    longitude = galvalioLocation.getLongitude();
                    latitude = galvalioLocation.getLatitude();
                }
                GoodsService.getGoodsService().getRouter().route(ActivityUtils.findActivity(v), H5Pages.NEW_GOODS_DETAIL.getUrl( deviceId,  word.getId(), null, word.getCityId(), longitude+"", latitude+"","2",  word.getPlazaId()));
            } else if(TextUtils.equals (type, SearchResourceType.FLASHBUY.getValue ())){
                // The promotion code goes into the URL, and the web client opens in flash-buy
                // mode.
                String flashBuyUrl = H5Pages.FLASHBUY_GOODS.getUrl(word.getId(), word.getPromotionCode());
                H5Service.getH5Service().createWebClient(ActivityUtils.findActivity(v))
                        .setUrl(flashBuyUrl)
                        .setFlashBuyMode(true)
                        .start();
            }
        } else if (listener != null) {
            listener.onWordSelected(word.getWord());
        }
    }

    /**
     * Being protected, this can be overridden by subclasses. A null image view is skipped, and an
     * empty URL shows the default search icon.
     */
    protected void loadIcon(GalvalioImageView view, String url) {
        if(view!=null) {
            if (!TextUtils.isEmpty(url)) {
                ImageUtils.displayImage(view, url);
            } else {
                view.setImageResource(R.drawable.icon_search_search);
            }
        }
    }
}
