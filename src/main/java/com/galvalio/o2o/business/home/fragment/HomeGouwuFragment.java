/*
 * Builds the shopping home tab from a header of separate sections: ad banner, free trial,
 * top-selling list, curated choice, coupons, talent, large promotion and followed brands or
 * stores. requestData fills them by firing one asynchronous request per section. Each request
 * reports through a ModelCallback, which routes either the parsed response or, on failure, null
 * into a section-specific show or update method, so each of those methods has to handle null. The
 * trial and top-selling answers share cached model fields and a two-slot state list, and their
 * combined area is laid out only after both have answered. Exposure tracking keeps per-view
 * visibility maps that are filled after a list is laid out and re-checked whenever
 * onStateChanged(1) runs. onInflated must have run before any answer arrives, because it finds the
 * containers and seeds the state list the callbacks read.
 */
package com.galvalio.o2o.business.home.fragment;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.advertise.model.AdCommercialImpressionModel;
import com.galvalio.o2o.business.advertise.model.AdCommercialResponseModel;
import com.galvalio.o2o.business.advertise.request.BannerAllocationRequest;
import com.galvalio.o2o.business.advertise.stats.AdTrackingManager;
import com.galvalio.o2o.business.advertise.view.AdCommercialListContainer;
import com.galvalio.o2o.business.home.activity.GouwuPopularBuyActivity;
import com.galvalio.o2o.business.home.activity.RankListActivity;
import com.galvalio.o2o.business.home.activity.ShoppingCouponActivity;
import com.galvalio.o2o.business.home.activity.WhaleChoiceSpecialActivity;
import com.galvalio.o2o.business.home.adapter.CouponListAdapter;
import com.galvalio.o2o.business.home.adapter.TalentAdapter;
import com.galvalio.o2o.business.home.adapter.WhaleChoiceAdapter3;
import com.galvalio.o2o.business.home.fragment.base.TempBaseFragment;
import com.galvalio.o2o.business.home.model.AbstractHomeListModel;
import com.galvalio.o2o.business.home.model.BigPromotionResponseModel;
import com.galvalio.o2o.business.home.model.CouponItemModel;
import com.galvalio.o2o.business.home.model.EssenceItem;
import com.galvalio.o2o.business.home.model.FindParamsModel;
import com.galvalio.o2o.business.home.model.GoodsTrialModel;
import com.galvalio.o2o.business.home.model.GouwuBrandProductResponseModel;
import com.galvalio.o2o.business.home.model.GouwuCollectResponseModel;
import com.galvalio.o2o.business.home.model.TalentItem;
import com.galvalio.o2o.business.home.model.TalentListModel;
import com.galvalio.o2o.business.home.model.TopShoppingListModel;
import com.galvalio.o2o.business.home.model.TopShoppingModel;
import com.galvalio.o2o.business.home.model.WhaleChoiceItemModel;
import com.galvalio.o2o.business.home.model.WhaleChoiceResponseModel;
import com.galvalio.o2o.business.home.request.BigPromotionRequest;
import com.galvalio.o2o.business.home.request.CouponRequest;
import com.galvalio.o2o.business.home.request.GoodsTrialRequest;
import com.galvalio.o2o.business.home.request.GouwuBrandProductRequest;
import com.galvalio.o2o.business.home.request.GouwuCollectRequest;
import com.galvalio.o2o.business.home.request.TalentRequest;
import com.galvalio.o2o.business.home.request.TopShoppingRequest;
import com.galvalio.o2o.business.home.request.WhaleChoiceRequest;
import com.galvalio.o2o.business.home.type.FindType;
import com.galvalio.o2o.business.home.type.HomeImageViewType;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2o.business.home.view.BigHaoHuoItemView;
import com.galvalio.o2o.business.home.view.BrandProductPopuWindowView;
import com.galvalio.o2o.business.home.view.CollectItemView;
import com.galvalio.o2o.business.home.view.GouwuCouponItemView;
import com.galvalio.o2o.business.home.view.GouwuTalentView;
import com.galvalio.o2o.business.home.view.HotSalelistItemView;
import com.galvalio.o2o.business.home.view.HotSalelistItemView2;
import com.galvalio.o2o.business.home.view.TalentItemView;
import com.galvalio.o2o.business.home.view.WhaleChoiceItemView;
import com.galvalio.o2o.business.shopping.activity.FreeTrialActivity;
import com.galvalio.o2o.stat.StatHelper;
import com.galvalio.o2ocommon.base.ffservice.router.FFanRouter;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.http.BaseErrorCode;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.base.utils.ViewContextUtils;
import com.mirero.base.utils.ViewInflater;
import com.mirero.mvc.BaseModel;
import com.mirero.rpc.http.callback.DataCallback;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class HomeGouwuFragment extends TempBaseFragment<EssenceItem> {

    /**
     * States of the two slots in sectionStates: INVALID when idle, LOADING from requestData until
     * that slot's answer, then VALID or ERROR. updateSectionState returns both slots to INVALID
     * after laying out the area. SECTION_COUNT / 2 is the size threshold used by setSectionCount.
     */
    private static final int SECTION_COUNT = 2;
    private static final int SECTION_INVALID = 0;
    private static final int SECTION_LOADING = 1;
    private static final int SECTION_VALID = 2;
    private static final int SECTION_ERROR = 3;
    /**
     * Resource alias sent with the banner request and passed to click tracking for every ad image.
     */
    private static final String SCENTCE_ID = "BEFAAC791188A68B725F94B54A7288F4";

    /**
     * Receives the parsed model, or null when the request failed, so every implementation must
     * cope with null.
     */
    interface ResultCallback<T extends BaseErrorModel> {
        void onResult(T model);
    }

    /**
     * Adapts the RPC DataCallback to a ResultCallback: data is cast to T and forwarded, and a
     * failure is forwarded as null. Some loaders register one instance as both cache and data
     * callback, so their ResultCallback may run twice, first with cached data and then with fresh
     * data.
     */
    class ModelCallback<T extends BaseErrorModel> extends DataCallback {
        ResultCallback callback = null;

        /**
         * Tells the DataCallback to skip a response when shouldIgnoreError says so: the fragment
         * is detached, the model is null or its status is not a success.
         */
        @Override
        public boolean noNeedDataDeal(Object o) { return shouldSkipModel((T) o); }

        @Override
        public void onDataCallback(Object object) {
            // The cast is unchecked and T is erased at runtime, so a response of another type is
            // not rejected at this point.
            T model = (T) object;
            dispatchModel(model);
        }

        public ModelCallback(ResultCallback callback) {
            this.callback = callback;
        }

        public void dispatchModel(T model) {
            if (callback != null) {
                callback.onResult(model);
            }
        }

        public boolean shouldSkipModel(T model) {
            return shouldIgnoreError(model);
        }

        /**
         * A failure yields a null model rather than a separate error path, which is why every show
         * and update method starts with a null check.
         */
        @Override
        public void onFailCallback(BaseErrorCode baseErrorCode) {
            if (callback != null) {
                callback.onResult(null);
            }
        }
    }

    private AdCommercialListContainer adContainer;
    private LinearLayout flashContainer;
    private LinearLayout trialHotlistContainer;
    private LinearLayout trialSingleContainer;
    private LinearLayout hotlistSingleContainer;
    private LinearLayout choiceContainer;
    private LinearLayout couponContainer;
    private LinearLayout talentContainer;
    private LinearLayout collectContainer;
    private View trialSeparator;
    private TextView trialTitleView;
    private GalvalioImageView trialImageView;
    private Button trialButton;
    private LinearLayout trialCenterLayout;
    private LinearLayout trialClickLayout;
    /**
     * Reassigned by both top-selling show methods to the row layout they fill, so after a layout
     * it points at whichever container was filled last. The click listener attached in onInflated
     * stays on the layout it was first bound to.
     */
    private LinearLayout hotsaleListLayout;
    private TextView singleTrialTitleView;
    private GalvalioImageView singleTrialImageView;
    private Button singleTrialButton;
    private TextView trialNumTip;
    private TextView trialPriceTip;
    private TextView trialApplyTip;
    private RelativeLayout topShoppingLayout;

    private LinearLayout bigPromotionContainer;
    private BigHaoHuoItemView bigHaoHuoItemView;
    private GouwuTalentView talentView;
    private CollectItemView collectItemView;

    private TextView trialMoreView;
    private TextView flashBuyMoreView;
    private TextView whaleChoiceMoreView;
    private TextView couponMoreView;

    /**
     * Holds no entries until setSectionCount first runs and exactly two afterwards: slot 0 for the
     * trial request and slot 1 for the top-selling request. setSectionCount always adds or sets
     * both slots together.
     */
    private List<Integer> sectionStates = new ArrayList<>(SECTION_COUNT);
    /**
     * Kept by the update methods only when the response has at least one item, and read by
     * updateSectionState once both slots have answered. requestData clears both, so a previous
     * round's data is never laid out.
     */
    private TopShoppingListModel topShoppingModel = null;
    private GoodsTrialModel goodsTrialModel = null;

    /**
     * Turns true the first time the followed-brands section has enough items and stays true. Later
     * short or failed answers then keep the section visible and toast instead of hiding it, and
     * the section's show event is sent only the first time.
     */
    private boolean hasMoreCollect = false;

    /**
     * Per-view flag recording whether the item was visible at the last check; a view is reported
     * only on a change from false to true.
     */
    private HashMap<WhaleChoiceItemView, Boolean> whaleChoiceExposure = new HashMap<WhaleChoiceItemView, Boolean>();
    private HashMap<GouwuCouponItemView, Boolean> couponExposure = new HashMap<GouwuCouponItemView, Boolean>();
    private HashMap<TalentItemView, Boolean> talentExposure = new HashMap<>();

    /**
     * Last value passed to setUserVisibleHint; it gates ad impression tracking.
     */
    private boolean userVisible;

    /**
     * Returns no model; the tab's content comes from the header requests started in requestData.
     */
    @Override
    protected AbstractHomeListModel loadModel(int page, int size, Map map) {
        return null;
    }

    @Override
    protected int getHeaderLayoutRes() {
        return R.layout.view_home_gouwu_top;
    }


    /**
     * The same callback is registered for cached and network results, so showAdCommercial may run
     * twice, first with cached banners. Every loader in this class uses a 30000 ms timeout.
     */
    private void loadAdCommercial() {
        ModelCallback<AdCommercialResponseModel> callback = new ModelCallback<AdCommercialResponseModel>(new ResultCallback<AdCommercialResponseModel>() {
            @Override
            public void onResult(AdCommercialResponseModel model) {
                showAdCommercial(model);
            }
        });
        BannerAllocationRequest request = new BannerAllocationRequest();
        request
                .setResourceAlias(SCENTCE_ID)
                .setCacheCallback(callback)
                .setDataCallback(callback).setTimeout(30000);
        request.build().execute();
    }

    /**
     * Asks for one page of one item because only the first trial item is ever shown. No cache
     * callback is registered, so updateTrialState runs once per round and moves slot 0 out of
     * LOADING a single time.
     */
    private void loadGoodsTrial() {
        ModelCallback<GoodsTrialModel> callback = new ModelCallback<GoodsTrialModel>(new ResultCallback<GoodsTrialModel>() {

            @Override
            public void onResult(GoodsTrialModel model) {
                updateTrialState(model);
            }
        });
        GoodsTrialRequest goodsTrialRequest = new GoodsTrialRequest();
        goodsTrialRequest.setPageIndex(1).setPageSize(1).setDataCallback(callback).setTimeout(30000);
        goodsTrialRequest.build().execute();
    }

    /**
     * Requests ten entries, although the show methods render at most three. Like the trial request
     * it registers no cache callback, so slot 1 is answered once per round.
     */
    private void loadTopShopping() {
        ModelCallback<TopShoppingListModel> callback = new ModelCallback<TopShoppingListModel>(new ResultCallback<TopShoppingListModel>() {
            @Override
            public void onResult(TopShoppingListModel model) {
                updateTopShoppingState(model);
            }
        });
        TopShoppingRequest topShoppingRequest = new TopShoppingRequest();
        topShoppingRequest.setFrom(0).setSize(10).setDataCallback(callback).setTimeout(30000);

        topShoppingRequest.build().execute();
    }

    /**
     * Asks for four items, and showWhaleChoice shows the more link only when more than three
     * arrive. Cache and network callbacks are both registered, so the list may be bound twice.
     */
    private void loadWhaleChoice() {
        ModelCallback<WhaleChoiceResponseModel> callback = new ModelCallback<WhaleChoiceResponseModel>(new ResultCallback<WhaleChoiceResponseModel>() {
            @Override
            public void onResult(WhaleChoiceResponseModel model) {
                showWhaleChoice(model);
            }
        });
        WhaleChoiceRequest whaleChoiceRequest = new WhaleChoiceRequest();
        whaleChoiceRequest.setSize(4).setSubSize(4).setCacheCallback(callback).setDataCallback(callback).setTimeout(30000);
        whaleChoiceRequest.build().execute();
    }

    /**
     * showBigPromotion runs inside try/catch, so an exception thrown while reading or binding the
     * response is printed and the section keeps its previous visibility.
     */
    private void loadBigPromotion() {
        ModelCallback<BigPromotionResponseModel> callback = new ModelCallback<BigPromotionResponseModel>(new ResultCallback<BigPromotionResponseModel>() {
            @Override
            public void onResult(BigPromotionResponseModel model) {
                try {
                    showBigPromotion(model);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        BigPromotionRequest bigPromotionRequest = new BigPromotionRequest();
        bigPromotionRequest.setDataCallback(callback).setTimeout(30000);
        bigPromotionRequest.build().execute();
    }

    /**
     * needToast only changes the messages in showCollect. requestData passes false, so a normal
     * reload never toasts.
     */
    public void loadGouwuCollect(final boolean needToast) {
        ModelCallback<GouwuCollectResponseModel> callback = new ModelCallback<GouwuCollectResponseModel>(new ResultCallback<GouwuCollectResponseModel>() {
            @Override
            public void onResult(GouwuCollectResponseModel model) {
                try {
                    showCollect(model, needToast);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        GouwuCollectRequest gouwuCollectRequest = new GouwuCollectRequest();
        gouwuCollectRequest.setDataCallback(callback).setTimeout(30000);
        gouwuCollectRequest.build().execute();
    }

    /**
     * isBrand selects which argument is read. true requires a non-null brand and queries by brand
     * id with type favoriteList; false requires a non-null store and queries by store id with type
     * storeGoods. Both arguments are passed on to showBrandProducts, which follows the same rule.
     */
    public void loadBrandProducts(final GouwuCollectResponseModel.DataBean.BrandBean brand, final GouwuCollectResponseModel.DataBean.StoreBean store, final boolean isBrand) {
        ModelCallback<GouwuBrandProductResponseModel> callback = new ModelCallback<GouwuBrandProductResponseModel>(new ResultCallback<GouwuBrandProductResponseModel>() {
            @Override
            public void onResult(GouwuBrandProductResponseModel model) {
                try {
                    showBrandProducts(model, brand, store, isBrand);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        GouwuBrandProductRequest gouwuBrandProductRequest = new GouwuBrandProductRequest();
        if (isBrand) {
            gouwuBrandProductRequest.setBrandId(brand.getId()).setType("favoriteList");
        } else {
            gouwuBrandProductRequest.setStoreId(store.getId()).setType("storeGoods");
        }
        gouwuBrandProductRequest.setDataCallback(callback).setTimeout(30000);
        gouwuBrandProductRequest.build().execute();
    }

    /**
     * Requests seven coupons while showCoupons shows at most six, so a seventh item is what makes
     * the more link appear. The find params mark the coupon entry of the shopping navigation.
     */
    private void loadCoupons() {
        ModelCallback<CouponItemModel> callback = new ModelCallback<CouponItemModel>(new ResultCallback<CouponItemModel>() {
            @Override
            public void onResult(CouponItemModel model) {
                showCoupons(model);
            }
        });
        CouponRequest couponRequest = new CouponRequest();
        FindParamsModel params = new FindParamsModel();
        params.icon = HomeImageViewType.COUPON.getValue();
        params.mType = FindType.COUPON.getValue();
        params.mNavigationType = "shopping";
        couponRequest.applyFindParams(params).setPage(1).setSize(7).setCacheCallback(callback).setDataCallback(callback).setTimeout(30000);
        couponRequest.build().execute();
    }

    /**
     * Asks for eleven talents, but showTalents binds only the first one.
     */
    private void loadTalents() {
        ModelCallback<TalentListModel> callback = new ModelCallback<TalentListModel>(new ResultCallback<TalentListModel>() {
            @Override
            public void onResult(TalentListModel model) {
                showTalents(model);
            }
        });
        TalentRequest talentRequest = new TalentRequest();
        talentRequest.setFrom(0).setSize(11).setCacheCallback(callback).setDataCallback(callback).setTimeout(30000);
        talentRequest.build().execute();
    }

    /**
     * Order matters here. Both slots are set to LOADING and the cached trial and top-selling
     * models are cleared before those two requests start, so their answers find LOADING slots and
     * no stale model from the previous round can be laid out.
     */
    @Override
    protected void requestData() {

        // Resets the inherited drag flag at the start of each load round.
        dragFinished = false;

        loadAdCommercial();

        setSectionCount(SECTION_LOADING);
        topShoppingModel = null;
        goodsTrialModel = null;
        loadGoodsTrial();
        loadTopShopping();
        loadBigPromotion();
        loadGouwuCollect(false);
        loadWhaleChoice();
        loadCoupons();
        loadTalents();
    }

    /**
     * Hides the banner on a failed answer, missing data or an empty impression list. Clicks record
     * the impression id and frame index under SCENTCE_ID and then the ad click. Impressions are
     * recorded only while the tab is visible to the user.
     */
    private void showAdCommercial(AdCommercialResponseModel model) {
        if (model == null || model.getData() == null) {
            adContainer.setVisibility(View.GONE);
        } else {
            if (CollectionUtils.isEmpty(model.getData().getImpressionList())) {
                adContainer.setVisibility(View.GONE);
            } else {
                adContainer.setVisibility(View.VISIBLE);
                final List<AdCommercialImpressionModel> mImpressionList = model.getData().getImpressionList();
                adContainer.setData(mImpressionList);
                adContainer.setOnImageClickListener(new AdCommercialListContainer.ImageClickListener() {

                    @Override
                    public void onImageClick(AdCommercialImpressionModel impression) {
                        HomeTrackUtils.trackDiscountBrandExposure(SCENTCE_ID, impression.getImpressionId(), impression.getFrameIndex());
                        AdTrackingManager.trackClicks(impression);
                    }
                });
                adContainer.setOnImageShowListener(new AdCommercialListContainer.ImageShowListener() {
                    @Override
                    public void onImageShow(int position, AdCommercialImpressionModel impression) {
                        // isUserVisibleAt ignores position and returns the tab's visibility flag,
                        // so an ad shown while the tab is off screen is not counted.
                        if (isUserVisibleAt(position)) {
                            AdTrackingManager.trackImpressions(impression);
                        }
                    }
                });
            }
        }
    }

    /**
     * Slot 0 becomes VALID only when the response holds at least one item, and only then is the
     * model kept for layout. A null model or an empty list marks the slot ERROR.
     */
    private void updateTrialState(GoodsTrialModel model) {
        if (model == null) {
            updateSectionState(0, false);
        } else {
            List<GoodsTrialModel.ItemModel> data = model.getData();
            if (data != null && data.size() >= 1) {
                goodsTrialModel = model;
                updateSectionState(0, true);
            } else {
                updateSectionState(0, false);
            }
        }
    }

    /**
     * Used when only the trial request succeeded. It reads only the first item and appends unit
     * suffixes to its stock, original price and applicant counts. Both the whole item area and the
     * button route to that item's trial url and record a click with its product id.
     */
    private void showTrialSingle(GoodsTrialModel model) {
        if (model != null) {
            List<GoodsTrialModel.ItemModel> data = model.getData();
            if (data != null && data.size() >= 1) {
                // The exposure event is sent on every call, so a relayout in a later round records
                // it again.
                HomeTrackUtils.trackTrialGoodsExposure(data.get(0).product_id);
                singleTrialTitleView.setText(data.get(0).product_name);
                singleTrialImageView.loadImage(data.get(0).product_pic);
                trialClickLayout.setOnClickListener(new TrialSingleUrlClickListener(data));
                trialNumTip.setText(data.get(0).trial_inventory + " 份");
                trialPriceTip.setText(data.get(0).original_price + " 元");
                trialApplyTip.setText(data.get(0).apply_num + " 人");

                singleTrialButton.setOnClickListener(new TrialHotlistUrlClickListener(data));
            }
        }
    }

    /**
     * Used when both requests succeeded. is_winner picks the button text: 1 enables the button
     * with the apply text, 2 shows the applied text, and any other value shows the ended text.
     * Every case leaves the button opening the free trial list rather than the item's own url.
     */
    private void showTrialHotlist(GoodsTrialModel model) {
        if (model != null) {
            List<GoodsTrialModel.ItemModel> data = model.getData();
            if (data != null && data.size() >= 1) {
                trialTitleView.setText(data.get(0).product_name);
                trialImageView.loadImage(data.get(0).product_pic);
                trialButton.setOnClickListener(new FreeTrialHotlistClickListener());
                if (data.get(0).is_winner == 1) {
                    trialButton.setEnabled(true);
                    trialButton.setText(R.string.try_status_apply);
                } else if (data.get(0).is_winner == 2) {
                    trialButton.setText(R.string.try_status_applied);
                } else {
                    trialButton.setText(R.string.try_status_end);
                }
            }
        }
    }

    /**
     * Slot 1 becomes VALID only when the response's list has at least one entry, and only then is
     * the model kept for layout. Null data or an empty list marks the slot ERROR.
     */
    private void updateTopShoppingState(TopShoppingListModel model) {
        if (model == null || model.getData() == null) {
            updateSectionState(1, false);
        } else {
            TopShoppingListModel.TopShoppingResponseModel responseModel = model.getData();
            if (responseModel != null) {
                List<TopShoppingModel> list = responseModel.getList();
                if (list != null && list.size() >= 1) {
                    topShoppingModel = model;
                    updateSectionState(1, true);
                } else {
                    updateSectionState(1, false);
                }
            }
        }
    }

    /**
     * Fills the compact top-selling list next to the trial item. It first clears rows from an
     * earlier layout, then adds up to three numbered rows, "1.", "2." and "3.", each with a title
     * and a price.
     */
    private void showTopShoppingSingle(TopShoppingListModel model) {
        if (model == null || model.getData() == null) {
            return;
        } else {
            TopShoppingListModel.TopShoppingResponseModel responseModel = model.getData();
            if (responseModel != null) {
                List<TopShoppingModel> list = responseModel.getList();
                if (list != null && list.size() >= 1) {
                    hotsaleListLayout = (LinearLayout) trialHotlistContainer.findViewById(R.id.hotsalelist_itemlayout);
                    hotsaleListLayout.removeAllViews();

                    int count = 3;    //默认3行
                    for (int i = 0; i < count && i < list.size(); i++) {
                        final TopShoppingModel item = list.get(i);
                        HotSalelistItemView view = HotSalelistItemView.inflate(hotsaleListLayout);
                        view.getIndexView().setText(i + 1 + ".");
                        if (!TextUtils.isEmpty(item.getTitle())) {
                            view.getGoodsNameView().setText(item.getTitle().trim());
                        }
                        final double minPrice = item.getMinPrice();
                        double promotionPrice = item.getPromotionMinPrice();
                        // -1 is treated as no promotion price, so the row falls back to the
                        // minimum price. With minPrice 19.9 and promotion -1 the row shows "19.9";
                        // with promotion 15.0 it shows "15".
                        if (promotionPrice != -1) {
                            view.getSalesCountView().setText(formatPrice(promotionPrice));
                        } else {
                            view.getSalesCountView().setText(formatPrice(minPrice));
                        }
                        view.setVisibility(View.VISIBLE);
                        view.measure(Integer.MAX_VALUE, Integer.MAX_VALUE);
                        hotsaleListLayout.addView(view);
                    }
                }
            }
        }
    }

    /**
     * Used when only the top-selling request succeeded. The row layout becomes three equal
     * horizontal columns: weight sum 3, each item weight 1, with a 10 dp margin above and below.
     * Each of the first three entries fills one column with a picture, title, price and rank
     * badge.
     */
    private void showTopShoppingHotlist(TopShoppingListModel model) {
        if (model == null || model.getData() == null) {
            return;
        } else {
            TopShoppingListModel.TopShoppingResponseModel responseModel = model.getData();
            if (responseModel != null) {
                List<TopShoppingModel> list = responseModel.getList();
                if (list != null && list.size() >= 1) {
                    hotsaleListLayout = (LinearLayout) hotlistSingleContainer.findViewById(R.id.hotsalelist_itemlayout);
                    hotsaleListLayout.removeAllViews();

                    int count = 3;    //默认3行
                    for (int i = 0; i < count && i < list.size(); i++) {
                        final TopShoppingModel item = list.get(i);
                        //换成线性排版
                        hotsaleListLayout.setWeightSum(3f);
                        hotsaleListLayout.setOrientation(LinearLayout.HORIZONTAL);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
                        params.topMargin = ScreenUtils.dip2px(10f, hotsaleListLayout.getContext());
                        params.bottomMargin = ScreenUtils.dip2px(10f, hotsaleListLayout.getContext());

                        HotSalelistItemView2 view = HotSalelistItemView2.inflate(hotsaleListLayout);
                        view.getHotPic().loadImage(item.getPic());
                        if (!TextUtils.isEmpty(item.getTitle())) {
                            view.getHotTitle().setText(item.getTitle().trim());
                        }
                        final double minPrice = item.getMinPrice();
                        double promotionPrice = item.getPromotionMinPrice();
                        if (promotionPrice != -1) {
                            view.getHotPrice().setText(formatPrice(promotionPrice));
                        } else {
                            view.getHotPrice().setText(formatPrice(minPrice));
                        }
                        // The original price is shown struck through only when its string form is
                        // non-empty and not "0"; otherwise the view keeps its inflated text.
                        if (!TextUtils.isEmpty(String.valueOf(item.getOriPrice())) && !String.valueOf(item.getOriPrice()).equals("0")) {
                            view.getOriginPrice().setText("￥" + formatPrice(item.getOriPrice()));
                            view.getOriginPrice().getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                        }
                        // Ranks are zero-padded to two digits, so the first item gets "01", and
                        // the result is inserted into the rank_flag string. The first three
                        // characters of that text are drawn at half size, so the formatted string
                        // must be at least three characters long or setSpan throws.
                        String rankStr = new DecimalFormat("00").format(i + 1);
                        String rankFlag = getResources().getString(R.string.rank_flag, rankStr);
                        SpannableString ss = new SpannableString(rankFlag);
                        ss.setSpan(new RelativeSizeSpan(0.5f), 0, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        view.getHotRank().setText(ss);
                        // Each of the three positions gets its own badge background with white
                        // text. The loop stops at three, so every item added here receives a
                        // badge.
                        if (i == 0) {
                            view.getHotRank().setBackgroundResource(R.drawable.rank1);
                            view.getHotRank().setTextColor(Color.WHITE);
                        } else if (i == 1) {
                            view.getHotRank().setBackgroundResource(R.drawable.rank2);
                            view.getHotRank().setTextColor(Color.WHITE);
                        } else if (i == 2) {
                            view.getHotRank().setBackgroundResource(R.drawable.rank3);
                            view.getHotRank().setTextColor(Color.WHITE);
                        }

                        // Only the picture is clickable. It opens the item's detail url in an H5
                        // page that allows going back, then records the item id.
                        view.getHotPic().setOnClickListener(new TopShoppingItemClickListener(item));

                        hotsaleListLayout.addView(view, params);
                    }
                }
            }
        }
    }

    /**
     * Shows the curated list when at least one item arrives, with the more link only above three
     * items: four items show the link, three hide it. A fresh adapter and layout manager are set
     * on every call, which keeps a second call from the cache and network callbacks consistent.
     */
    private void showWhaleChoice(WhaleChoiceResponseModel model) {
        if (model != null && model.getData() != null) {
            List<WhaleChoiceItemModel> list = model.getData().getList();
            if (list != null && list.size() >= 1) {
                if (list.size() <= 3) {
                    whaleChoiceMoreView.setVisibility(View.GONE);
                } else {
                    whaleChoiceMoreView.setVisibility(View.VISIBLE);
                }

                choiceContainer.setVisibility(View.VISIBLE);
                RecyclerView recyclerView = (RecyclerView) choiceContainer.findViewById(R.id.whalechoicelist_view);
                WhaleChoiceAdapter3 adapter = null;
                int spanCount = 3;
                adapter = new WhaleChoiceAdapter3(spanCount);
                adapter.setData(list);
                recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext(), LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(adapter);
                // Waits 10 ms so the RecyclerView has laid out its children before
                // checkWhaleChoiceExposure collects them.
                choiceContainer.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        checkWhaleChoiceExposure();
                    }
                }, 10);
            } else {
                choiceContainer.setVisibility(View.GONE);
            }
        } else {
            choiceContainer.setVisibility(View.GONE);
        }
    }

    /**
     * The section needs at least three brands or at least two stores. Two brands with two stores
     * qualifies, and so does three brands with one store; two brands with one store does not. Once
     * the section has been shown, hasMoreCollect keeps it visible: a later short answer only
     * toasts, and a null answer hides nothing and toasts only when needToast is set.
     */
    private void showCollect(GouwuCollectResponseModel model, boolean needToast) {
        if (model != null && model.getData() != null) {
            List<GouwuCollectResponseModel.DataBean.BrandBean> brands = model.getData().getBrand();
            List<GouwuCollectResponseModel.DataBean.StoreBean> stores = model.getData().getStore();
            if ((!CollectionUtils.isEmpty(brands) && brands.size() >= 3) || (!CollectionUtils.isEmpty(stores) && stores.size() >= 2)) {
                // The show event is sent only the first time the section fills.
                if (!hasMoreCollect) {
                    HomeTrackUtils.recordCommonEventIds();
                    StatHelper.trackLegacy(AppContextHolder.getContext(), "APP_PUB_HOMEPAGEPROMOTION_WORTHATTENTION_SW");
                }
                hasMoreCollect = true;

                collectContainer.setVisibility(View.VISIBLE);
                collectItemView.bindItems(brands, stores, hasMoreCollect, needToast);
            } else {
                if (hasMoreCollect) {
                    ToastUtils2.show("没有更多信息了");
                } else {
                    collectContainer.setVisibility(View.GONE);
                }
            }
        } else {
            if (!hasMoreCollect) {
                collectContainer.setVisibility(View.GONE);
            }
            if (needToast) {
                ToastUtils2.show("暂无更多推荐，先去看看其他商品呢");
            }
        }
    }

    /**
     * Opens the product popup only when the list is non-empty and shows a toast otherwise. Either
     * way one tracking event is sent, carrying brand_id or store_id according to isBrand. It runs
     * inside try/catch, so a failure while building the event does not undo the popup or toast
     * already shown.
     */
    private void showBrandProducts(GouwuBrandProductResponseModel model, GouwuCollectResponseModel.DataBean.BrandBean brand, GouwuCollectResponseModel.DataBean.StoreBean store, boolean isBrand) {

        if (model != null && model.getData() != null && !CollectionUtils.isEmpty(model.getData().getList())) {
            createBrandPopup(model, brand, store, isBrand);
            // createBrandPopup must run first because it assigns the popupWindow field used here.
            // The popup is placed over the whole content view from its top-left corner.
            popupWindow.showAtLocation(mContentView, Gravity.NO_GRAVITY, 0, 0);
            try {
                HomeTrackUtils.recordCommonEventIds();
                HashMap<String, String> params = new HashMap<>();
                if (isBrand) {
                    params.put("brand_id", brand.getId());
                } else {
                    params.put("store_id", store.getId());
                }
                StatHelper.trackDefaultWithParams("APP_PUB_HOMEPAGEPROMOTION_WORTHATTENTION_PRODUCTLIST_SW", params);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(this.getContext(), "更多新品，敬请期待", Toast.LENGTH_SHORT).show();
            try {
                HomeTrackUtils.recordCommonEventIds();
                HashMap<String, String> params = new HashMap<>();
                if (isBrand) {
                    params.put("brand_id", brand.getId());
                } else {
                    params.put("store_id", store.getId());
                }
                StatHelper.trackDefaultWithParams("APP_PUB_HOMEPAGEPROMOTION_WORTHATTENTION_TOAST", params);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Needs at least three brands; fewer brands, an empty list or a null model hide the section.
     * model.getData() is read without a null check, so an exception raised there reaches the
     * try/catch in loadBigPromotion.
     */
    private void showBigPromotion(BigPromotionResponseModel model) {
        if (model == null || CollectionUtils.isEmpty(model.getData().getList())) {
            bigPromotionContainer.setVisibility(View.GONE);
        } else {
            List<BigPromotionResponseModel.Brand> brands = model.getData().getList();
            if (CollectionUtils.isEmpty(brands) || brands.size() < 3) {
                bigPromotionContainer.setVisibility(View.GONE);
            } else {
                bigPromotionContainer.setVisibility(View.VISIBLE);
                bigHaoHuoItemView.bindBrands(brands);
            }
        }
    }

    /**
     * Shows at most six coupons, with the more link only when more than six arrived. With seven
     * items subList(0, 6) is bound and the link appears; with four items all four are bound and
     * the link stays hidden.
     */
    private void showCoupons(CouponItemModel model) {
        if (model == null) {
            couponContainer.setVisibility(View.GONE);
        } else {
            List<CouponItemModel.Item> list = model.getList();
            if (list != null && list.size() >= 1) {
                int fullCount = 6;
                if (list.size() <= fullCount) {
                    couponMoreView.setVisibility(View.GONE);
                } else {
                    couponMoreView.setVisibility(View.VISIBLE);
                }
                couponContainer.setVisibility(View.VISIBLE);
                RecyclerView recyclerView = (RecyclerView) couponContainer.findViewById(R.id.gouwucouponlist_view);
                CouponListAdapter adapter = new CouponListAdapter();
                adapter.setData(list.subList(0, list.size() <= fullCount ? list.size() : fullCount));
                recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext(), LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(adapter);
                // Same 10 ms wait as the curated list, so the coupon rows exist before
                // checkCouponExposure collects them.
                couponContainer.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        checkCouponExposure();
                    }
                }, 10);
            } else {
                couponContainer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Only the first talent is bound to the single talent view; a null answer, missing data or an
     * empty list hides the area.
     */
    private void showTalents(TalentListModel model) {
        if (model == null || model.getData() == null) {
            talentContainer.setVisibility(View.GONE);
        } else {
            List<TalentItem> list = model.getData().list;
            if (CollectionUtils.isEmpty(list)) {
                //如果没有达人，就直接隐藏该区域
                talentContainer.setVisibility(View.GONE);
            } else {
                talentContainer.setVisibility(View.VISIBLE);
                talentView.setData(list.get(0));
            }
        }
    }

    /**
     * SECTION_COUNT / 2 is 1, so the first call on the empty list adds two entries and every later
     * call overwrites both. The list therefore never holds exactly one entry, which would make
     * set(1, ...) fail.
     */
    private void setSectionCount(int state) {
        if (sectionStates.size() < SECTION_COUNT / 2) {
            sectionStates.add(0, state);
            sectionStates.add(1, state);
        } else {
            sectionStates.set(0, state);
            sectionStates.set(1, state);
        }
    }

    // Lays out the trial / hot-list area once both of its requests have answered.
    private void updateSectionState(int sectionIndex, boolean isValid) {
        // Indices other than 0 and 1 are ignored.
        if (sectionIndex == 0 || sectionIndex == 1) {
            // Only a LOADING slot records an answer. After the area is laid out both slots are
            // INVALID, so a late or repeated answer changes nothing until requestData starts a new
            // round.
            if (sectionStates.get(sectionIndex) == SECTION_LOADING) {
                if (isValid) {
                    sectionStates.set(sectionIndex, SECTION_VALID);
                } else {
                    sectionStates.set(sectionIndex, SECTION_ERROR);
                }
            }

            // The layout runs on the second answer, because the other slot being VALID or ERROR
            // means it has already answered. Example: the trial answers first with one item, so
            // slot 0 becomes VALID while slot 1 is still LOADING and nothing is drawn. Top-selling
            // then returns an empty list, slot 1 becomes ERROR, and the single trial container is
            // shown.
            if (sectionStates.get(1 - sectionIndex) == SECTION_VALID || sectionStates.get(1 - sectionIndex) == SECTION_ERROR) {
                // All three variants are hidden before at most one is shown, so an earlier round's
                // choice never stays visible beside the new one.
                trialHotlistContainer.setVisibility(View.GONE);
                trialSingleContainer.setVisibility(View.GONE);
                hotlistSingleContainer.setVisibility(View.GONE);
                if (sectionStates.get(0) == SECTION_VALID && sectionStates.get(1) == SECTION_VALID) {
                    trialHotlistContainer.setVisibility(View.VISIBLE);
                    showTrialHotlist(goodsTrialModel);
                    showTopShoppingSingle(topShoppingModel);
                    trialSeparator.setVisibility(View.VISIBLE);
                } else if (sectionStates.get(0) == SECTION_VALID) {
                    trialSingleContainer.setVisibility(View.VISIBLE);
                    showTrialSingle(goodsTrialModel);
                    trialSeparator.setVisibility(View.VISIBLE);
                } else if (sectionStates.get(1) == SECTION_VALID) {
                    hotlistSingleContainer.setVisibility(View.VISIBLE);
                    showTopShoppingHotlist(topShoppingModel);
                    trialSeparator.setVisibility(View.VISIBLE);
                } else {
                    trialSeparator.setVisibility(View.GONE);
                }
                // Setting both slots to INVALID closes the round; see the LOADING check above.
                setSectionCount(SECTION_INVALID);
            }
        }
    }

    /**
     * Rebuilds the exposure map from scratch. It relies on the container's second child being the
     * list's ViewGroup and registers each WhaleChoiceItemView currently attached to that list as
     * not yet seen. onStateChanged(1) then reports the rows visible now. If the container is null
     * the map stays empty and nothing is reported.
     */
    private void checkWhaleChoiceExposure() {

        whaleChoiceExposure.clear();
        if (choiceContainer != null) {
            int count = ((ViewGroup) choiceContainer.getChildAt(1)).getChildCount();
            for (int i = 0; i < count; i++) {
                View child = ((ViewGroup) choiceContainer.getChildAt(1)).getChildAt(i);
                if (child instanceof WhaleChoiceItemView) {
                    WhaleChoiceItemView itemView = (WhaleChoiceItemView) child;
                    whaleChoiceExposure.put(itemView, false);
                }
            }
        }

        this.onStateChanged(1);
    }

    /**
     * Same rebuild as for the curated list, using the coupon container's second child and its
     * GouwuCouponItemView rows.
     */
    private void checkCouponExposure() {
        couponExposure.clear();
        if (couponContainer != null) {
            int count = ((ViewGroup) couponContainer.getChildAt(1)).getChildCount();
            for (int i = 0; i < count; i++) {
                View child = ((ViewGroup) couponContainer.getChildAt(1)).getChildAt(i);
                if (child instanceof GouwuCouponItemView) {
                    GouwuCouponItemView itemView = (GouwuCouponItemView) child;
                    couponExposure.put(itemView, false);
                }
            }
        }

        this.onStateChanged(1);
    }

    /**
     * A view is reported when it is visible now but was not at the previous check, and its current
     * visibility is stored afterwards. So a row fires once when it first appears, stays silent
     * while it remains on screen, and fires again after scrolling away and back.
     */
    private void reportWhaleChoiceExposure() {
        for (WhaleChoiceItemView itemView : whaleChoiceExposure.keySet()) {
            boolean isVisible = isViewVisible(itemView);
            if (isVisible && !whaleChoiceExposure.get(itemView)) {
                itemView.onItemSelected("APP_PUB_HOMEPAGEPROMOTION_ALBUM_SW");
            }
            // Calling put on a key that already exists is not a structural change to a HashMap, so
            // updating inside the keySet loop does not throw ConcurrentModificationException.
            whaleChoiceExposure.put(itemView, isVisible);
        }
    }

    /**
     * Same false-to-true rule as the curated list, over the coupon map, with each check also
     * logged at verbose level.
     */
    private void reportCouponExposure() {
        Iterator<GouwuCouponItemView> iterator = couponExposure.keySet().iterator();
        while (iterator.hasNext()) {
            GouwuCouponItemView itemView = iterator.next();
            boolean isVisible = isViewVisible(itemView);
            Log.v("devdebug", "GouwuCouponItemView key : " + itemView + ", value is " + isVisible);
            if (isVisible && !couponExposure.get(itemView)) {
                itemView.onItemSelected("");
            }
            couponExposure.put(itemView, isVisible);
        }
    }

    /**
     * Same rule again, over the talent map.
     */
    private void reportTalentExposure() {
        Iterator<TalentItemView> iterator = talentExposure.keySet().iterator();
        while (iterator.hasNext()) {
            TalentItemView itemView = iterator.next();
            boolean isVisible = isViewVisible(itemView);
            Log.v("devdebug", "TalentItemView key : " + itemView + ", value is " + isVisible);
            if (isVisible && !talentExposure.get(itemView)) {
                itemView.onItemSelected("");
            }
            talentExposure.put(itemView, isVisible);
        }
    }

    /**
     * getGlobalVisibleRect returns true when any part of the view is visible on screen, so a
     * partly shown row counts as exposed.
     */
    private boolean isViewVisible(View view) {
        Rect rect = new Rect();
        return view.getGlobalVisibleRect(rect);
    }

    /**
     * Only state 1 is handled. It runs all three exposure reports and shows the floating button
     * only while the list view is at least partly on screen.
     */
    @Override
    protected void onStateChanged(int position) {
        if (position == 1) {
            reportWhaleChoiceExposure();
            reportCouponExposure();
            reportTalentExposure();
            if (this.isViewVisible(listView)) {
                fab.setVisibility(View.VISIBLE);
            } else {
                fab.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A reload request only re-runs the exposure and button checks; it does not fetch data.
     */
    protected void onReloadRequested() {
        this.onStateChanged(1);
    }

    @Override
    protected void bindHeaderItem(View contentView, BaseModel model) {

    }

    @Override
    protected void initParams(FindParamsModel model) {

    }

    @Override
    protected void processModel(AbstractHomeListModel model) {

    }

    /**
     * Wires the header after the base class has inflated it. The show methods use the views found
     * here, so if headerView is null none of these fields are set.
     */
    @Override
    protected void onInflated(final View contentView, final Bundle savedInstanceState) {
        super.onInflated(contentView, savedInstanceState);
        if (headerView != null) {
            flashContainer = (LinearLayout) headerView.findViewById(R.id.gouwu_flash_container);
            // The flash section is always hidden; only its more link is wired below.
            flashContainer.setVisibility(View.GONE);
            trialHotlistContainer = (LinearLayout) headerView.findViewById(R.id.gouwu_trial_hotlist_container);
            trialSingleContainer = (LinearLayout) headerView.findViewById(R.id.gouwu_trial_single_container);
            hotlistSingleContainer = (LinearLayout) headerView.findViewById(R.id.gouwu_hotlist_single_container);
            trialSeparator = headerView.findViewById(R.id.gouwu_trial_hotlist_seperator);
            choiceContainer = (LinearLayout) headerView.findViewById(R.id.gouwu_choice_container);
            couponContainer = (LinearLayout) headerView.findViewById(R.id.gouwu_coupon_container);
            talentContainer = (LinearLayout) headerView.findViewById(R.id.gouwu_talent_container);


            trialTitleView = (TextView) trialHotlistContainer.findViewById(R.id.trial_title);
            trialImageView = (GalvalioImageView) trialHotlistContainer.findViewById(R.id.trial_image);
            trialButton = (Button) trialHotlistContainer.findViewById(R.id.bt_try);

            singleTrialTitleView = (TextView) trialSingleContainer.findViewById(R.id.trial_title);
            trialNumTip = (TextView) trialSingleContainer.findViewById(R.id.num_tip);
            trialPriceTip = (TextView) trialSingleContainer.findViewById(R.id.price_tip);
            trialApplyTip = (TextView) trialSingleContainer.findViewById(R.id.apply_tip);
            singleTrialImageView = (GalvalioImageView) trialSingleContainer.findViewById(R.id.trial_image);
            singleTrialButton = (Button) trialSingleContainer.findViewById(R.id.bt_try);
            trialMoreView = (TextView) trialSingleContainer.findViewById(R.id.trial_more);
            trialMoreView.setOnClickListener(new FreeTrialBannerClickListener());
            trialClickLayout = (LinearLayout) trialSingleContainer.findViewById(R.id.click_layout);

            // hotsaleListLayout first points at the combined area's rows and receives the
            // rank-list click here. The top-selling show methods may later repoint the field.
            hotsaleListLayout = (LinearLayout) trialHotlistContainer.findViewById(R.id.hotsalelist_itemlayout);
            hotsaleListLayout.setOnClickListener(new RankListHotClickListener());
            topShoppingLayout = (RelativeLayout) hotlistSingleContainer.findViewById(R.id.rl_top_shopping);
            topShoppingLayout.setOnClickListener(new RankListSingleClickListener());

            trialCenterLayout = (LinearLayout) trialHotlistContainer.findViewById(R.id.trial_center);
            trialImageView.setOnClickListener(new FreeTrialSingleClickListener());

            // Seeds sectionStates with two INVALID entries so the first updateSectionState calls
            // can read both slots.
            setSectionCount(SECTION_INVALID);

            flashBuyMoreView = (TextView) flashContainer.findViewById(R.id.flash_buy_more);
            flashBuyMoreView.setOnClickListener(new FlashBuyClickListener());
            whaleChoiceMoreView = (TextView) choiceContainer.findViewById(R.id.whale_choice_more);
            whaleChoiceMoreView.setOnClickListener(new WhaleChoiceMoreClickListener());
            couponMoreView = (TextView) couponContainer.findViewById(R.id.gowu_coupon_more);
            couponMoreView.setOnClickListener(new CouponMoreClickListener());

            adContainer = (AdCommercialListContainer) headerView.findViewById(R.id.advertise_container);
            adContainer.getViewPager().setBackgroundResource(R.drawable.ad_default_img_bg_16_9);
            RelativeLayout adLayout = (RelativeLayout) headerView.findViewById(R.id.advertise_layout);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) adLayout.getLayoutParams();
            // The banner height is 0.312 of the screen width, truncated to an int: a 1080 px wide
            // screen gives 336 px.
            params.height = (int) (ScreenUtils.getScreenWidth(AppContextHolder.getContext()) * 0.312);
            adLayout.setLayoutParams(params);

            // The promotion, collect and talent views are inflated and added once here; later
            // answers only rebind their data.
            bigPromotionContainer = (LinearLayout) headerView.findViewById(R.id.gouwu_big_container);
            bigHaoHuoItemView = BigHaoHuoItemView.inflate(this.getContext());
            bigPromotionContainer.addView(bigHaoHuoItemView);
            collectContainer = (LinearLayout) headerView.findViewById(R.id.collect_container);
            collectItemView = CollectItemView.inflate(this.getContext());
            collectItemView.setFragment(HomeGouwuFragment.this);
            collectContainer.addView(collectItemView);
            talentView = GouwuTalentView.inflate(this.getContext());
            talentContainer.addView(talentView);
        }
    }

    @Override
    protected LinearLayout createFilterView() {
        return null;
    }

    protected int getSpanCount() {
        return 1;
    }

    @Override
    protected int getPageSize() {
        return 11;
    }

    protected boolean isPullToRefreshEnabled() {
        return true;
    }

    /**
     * The list rows use a TalentAdapter built with 2.
     */
    @Override
    protected BaseListAdapter createAdapter() {
        return new TalentAdapter(2);
    }

    @Override
    protected boolean isLocalData() {
        return true;
    }

    @Override
    protected List<EssenceItem> loadLocalData(int pageNo, int pageSize, Map<String, Object> params) {
        return null;
    }

    /**
     * The floating button is hidden both when there are no more pages and when the list is empty.
     */
    @Override
    protected void showNoMoreFooter() {
        fab.setVisibility(View.GONE);
    }

    @Override
    protected void showEmpty() {
        fab.setVisibility(View.GONE);
    }

    @Override
    protected void onPrepareLoading() {
        super.onPrepareLoading();
        // Called after the base preparation so that this tab's own loading setting is the one
        // applied.
        showLoading(false);
    }

    @Override
    protected void handleModel(AbstractHomeListModel model) {
        // The filter bar is hidden whenever the base class hands over a model; createFilterView
        // supplies none.
        filterContainer.setVisibility(View.GONE);
    }

    protected void onEmptyClick() {

    }

    protected void markLoaded() {
        noContent = true;
    }

    /**
     * This can run before onInflated has found adContainer, hence the null checks. Becoming
     * visible re-checks exposures, restarts the banner auto-scroll and sends the promotion
     * exposure event. Becoming hidden stops the auto-scroll.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        if (isVisibleToUser) {
            onStateChanged(1);
            if (adContainer != null) {
                adContainer.scheduleAutoScroll();
            }
            HomeTrackUtils.trackPromotionExposure();
        } else {
            if (adContainer != null) {
                adContainer.cancelAutoScroll();
            }
        }
    }

    private boolean isUserVisibleAt(int position) {
        return userVisible;
    }

    /**
     * A detached fragment is treated like a failed response, so its answer is marked for skipping
     * before any view is touched.
     */
    private boolean shouldIgnoreError(BaseErrorModel model) {
        return !isAdded() || model == null || !ResponseUtils.isSuccess(model.getStatus());
    }

    /**
     * Both url listeners keep the list captured at bind time and always use its first item, which
     * matches the single item the trial request asks for.
     */
    private class TrialSingleUrlClickListener implements View.OnClickListener {

        final List data;

        TrialSingleUrlClickListener(List data) {
            this.data = data;
        }

        @Override
        public void onClick(View v) {
            FFanRouter.route(v.getContext(), ((GoodsTrialModel.ItemModel) data.get(0)).trial_url);
            HomeTrackUtils.trackTrialGoodsClick(((GoodsTrialModel.ItemModel) data.get(0)).product_id);
        }
    }

    private class TrialHotlistUrlClickListener implements View.OnClickListener {

        final List data;

        TrialHotlistUrlClickListener(List data) {
            this.data = data;
        }

        @Override
        public void onClick(View v) {
            FFanRouter.route(v.getContext(), ((GoodsTrialModel.ItemModel) data.get(0)).trial_url);
            HomeTrackUtils.trackTrialGoodsClick(((GoodsTrialModel.ItemModel) data.get(0)).product_id);
        }
    }

    /**
     * Opens the free trial list with the source event name and records no click itself.
     */
    private class FreeTrialHotlistClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            FreeTrialActivity.start(v.getContext(), "APP_PUB_HOMEPAGEPROMOTION_APPLYFORTRIAL");
        }
    }

    private class TopShoppingItemClickListener implements View.OnClickListener {

        final TopShoppingModel model;

        TopShoppingItemClickListener(TopShoppingModel model) {
            this.model = model;
        }

        /**
         * Opens the detail url in an H5 page that allows going back, using the context resolved
         * from the clicked view, then records the item id.
         */
        @Override
        public void onClick(View v) {
            H5Service.get().setContext(ViewContextUtils.getContext(v))
                    .setUrl(model.getDetailUrl())
                    .setCanGoBack(true)
                    .open();
            HomeTrackUtils.trackPromotionHotGoodsClick(model.getId());
        }
    }

    /**
     * Same target as the hotlist trial button, but also records the apply-trial click.
     */
    private class FreeTrialSingleClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            FreeTrialActivity.start(v.getContext(), "APP_PUB_HOMEPAGEPROMOTION_APPLYFORTRIAL");
            HomeTrackUtils.trackApplyTrialClick();
        }
    }

    /**
     * Both rank-list listeners open the same list screen and record the same click; one is on the
     * combined area's rows, the other on the single top-selling header.
     */
    private class RankListHotClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            RankListActivity.start(HomeGouwuFragment.this.getContext());
            HomeTrackUtils.trackPromotionHotGoodsListClick();
        }
    }

    private class RankListSingleClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            RankListActivity.start(HomeGouwuFragment.this.getContext());
            HomeTrackUtils.trackPromotionHotGoodsListClick();
        }
    }

    private class FreeTrialBannerClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            FreeTrialActivity.start(v.getContext(), "APP_PUB_HOMEPAGEPROMOTION_APPLYFORTRIAL");
        }
    }

    /**
     * Wired to the more link inside the flash section, which onInflated keeps hidden.
     */
    private class FlashBuyClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            GouwuPopularBuyActivity.start(HomeGouwuFragment.this.getContext());
            HomeTrackUtils.trackPromotionMoreFlashSale2Click();
        }
    }

    private class WhaleChoiceMoreClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            WhaleChoiceSpecialActivity.start(HomeGouwuFragment.this.getContext());
            HomeTrackUtils.trackPromotionMoreAlbumClick();
        }
    }

    private class CouponMoreClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            ShoppingCouponActivity.start(HomeGouwuFragment.this.getContext());
            HomeTrackUtils.trackPromotionMoreCouponClick();
        }
    }

    /**
     * Dismisses whatever popupWindow holds at click time; each createBrandPopup call replaces it.
     */
    private class PopupDismissClickListener implements View.OnClickListener{

        @Override
        public void onClick(View view) {
            popupWindow.dismiss();
        }
    }

    /**
     * Drops trailing zeros and keeps at most two decimals: 9.0 becomes "9", 12.50 becomes "12.5"
     * and 3.456 becomes "3.46".
     */
    private static String formatPrice(double price) {
        return new DecimalFormat("0.##").format(price);
    }

    /**
     * Assigned by createBrandPopup and shown by showBrandProducts; it is null until the first
     * popup is built.
     */
    PopupWindow popupWindow;

    /**
     * Builds a full-screen popup whose root view dismisses it on tap and whose content is a
     * product view bound to the response and the chosen brand or store. A non-null background
     * drawable, together with the outside-touchable and focusable settings, lets a tap outside or
     * the back key close it. The new window replaces the field and is also handed to the product
     * view.
     */
    private void createBrandPopup(GouwuBrandProductResponseModel model, GouwuCollectResponseModel.DataBean.BrandBean brand, GouwuCollectResponseModel.DataBean.StoreBean store, boolean isBrand) {
        View view = ViewInflater.inflate(getContext(), R.layout.brand_product_popup_layout);
        LinearLayout container = (LinearLayout) view.findViewById(R.id.ll_content);
        BrandProductPopuWindowView bppw = BrandProductPopuWindowView.inflate(this.getContext());
        bppw.bindData(model, brand, store, isBrand);
        container.addView(bppw);
        view.setOnClickListener(new PopupDismissClickListener());
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.Animation_GrowFromBottom);
        bppw.setPopupWindow(popupWindow);
    }
}
