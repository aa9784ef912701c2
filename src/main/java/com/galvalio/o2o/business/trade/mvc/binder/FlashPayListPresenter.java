/*
 * Binds one flash-pay store row: logo, name, category, shopping-type icons, distance, rating,
 * discount rules and a list of other stores of the same brand. Each bind clears the row's dynamic
 * containers before refilling them, so a reused row view does not keep children from its previous
 * store. It attaches StoreClickListener to the row, PlazaClickListener to each discount item,
 * StoreOtherClickListener to each other-store item and BrandStoresClickListener to the optional
 * footer. Those listeners read storeId and buildPromotionTitlesJson back from this presenter.
 */
package com.galvalio.o2o.business.trade.mvc.binder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.basecore.util.ViewUtils;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.search.click.KeyboardUtil;
import com.galvalio.o2o.business.search.type.SearchArea;
import com.galvalio.o2o.business.trade.model.FlashPayDataModel;
import com.galvalio.o2o.business.trade.model.FlashPayOtherStoreModel;
import com.galvalio.o2o.business.trade.model.FlashPayStoreRuleModel;
import com.galvalio.o2o.business.trade.mvc.view.FlashPayListItemView;
import com.galvalio.o2o.business.trade.mvc.view.StoreDiscountItemView;
import com.galvalio.o2o.business.trade.mvc.view.StoreOtherItemView;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.mvc.BaseBinder;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.GsonProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * 闪惠列表item
 *
 */

@NBSInstrumented
public class FlashPayListPresenter extends BaseBinder<FlashPayListItemView, FlashPayDataModel> {

    public FlashPayListPresenter(SearchArea searchArea) {
        this.searchArea = searchArea;
    }

    private SearchArea searchArea;  //区分是城市还是广场进入搜索页

    /**
     * Package-private so PlazaClickListener can read it on click. Every bind call overwrites it,
     * so it holds the id from the latest bind.
     */
    long storeId;

    @Override
    public void bind(FlashPayListItemView view, FlashPayDataModel data) {

        // A null view or null data leaves the row as it was, including listeners set by an earlier
        // bind.
        if (view == null || data == null) {
            return;
        }

        //点击item进入商铺详情
        storeId = data.getStoreId();
        view.getView().setOnClickListener(new StoreClickListener(this, data));

        //商铺logo
        loadImage( view.getLogo(), data.getStoreLogo());

        //商铺标题
        setTextOrHide(view.getTitle(), data.getStoreName());

        //商铺类别
        setTextOrHide(view.getCategory(), data.getCategoryName());

        //详细的几种类型
        LinearLayout markerContainer = view.getMarkerContainer();
        // Cleared first so icons from an earlier bind of a reused row are removed.
        markerContainer.removeAllViews();
        List<String> resList = data.getShoppingType();

        if(resList != null) {
            for(String kind : resList) {
                // Blank entries are skipped. Each remaining entry is loaded into the view returned
                // by getGalvalioImageView, as an http URL or an md5 key depending on loadImage.
                if(!TextUtils.isEmpty(kind)) {
                    GalvalioImageView ffivTag = view.getGalvalioImageView();
                    loadImage(ffivTag, kind);
                    markerContainer.addView(ffivTag);
                }
            }
        }

        //距离
        TextView distance = view.getDistance();
        String distanceStr = data.getDistance();
        // Distance uses GONE, unlike the INVISIBLE of setTextOrHide, so an empty distance also
        // frees its layout space.
        if(!TextUtils.isEmpty(distanceStr)) {
            distance.setVisibility(View.VISIBLE);
            distance.setText(distanceStr);
        }else {
            distance.setVisibility(View.GONE);
        }

        //商家评分
        view.getRatingBar().setRating((float) data.getScore());

        //优惠规则
        bindDiscounts(view.getDiscountContainer(), data.getStoreRule());

        //有更多该品牌门店
        List<FlashPayOtherStoreModel> otherStores = data.getMoreStoreList();
        // The title shows only when at least one other store exists. The store list itself is
        // rebuilt by bindStoreOthers in either case.
        if (otherStores == null || otherStores.size() == 0) {
            view.getmStoreOtherTitle().setVisibility(View.GONE);
        } else {
            view.getTxtStoreOtherTitle().setText(data.getMoreStoreTitle());
            view.getmStoreOtherTitle().setVisibility(View.VISIBLE);
        }
        bindStoreOthers(view.getStoreContainer(), data);
    }


    /**
     * 优惠信息
     */
    private void bindDiscounts(ViewGroup container, List<FlashPayStoreRuleModel> discountList) {
        container.removeAllViews();
        if(discountList == null || discountList.size() == 0 || container == null) {
            return;
        }
        // Null rules and rules whose icon type equals NO_PROMOTION_TYPE are skipped. For example,
        // rules [A, null, none-type, B] produce two items, A and B.
        for (int i = 0; i < discountList.size(); i++) {
            FlashPayStoreRuleModel flashPayStoreRuleModel = discountList.get(i);
            if(flashPayStoreRuleModel == null
                || flashPayStoreRuleModel.getPromotionIconType() == FlashPayStoreRuleModel.NO_PROMOTION_TYPE) {
                continue;
            }

            final StoreDiscountItemView itemView = StoreDiscountItemView.inflate(container);

            itemView.bindData(flashPayStoreRuleModel.getPromotionIconTitle()
                    , flashPayStoreRuleModel.getPromotionMaxMinus()
                    , flashPayStoreRuleModel.getPromotionIconType());

            // Every discount item gets the same tracking listener, which records the presenter's
            // storeId rather than anything from the rule.
            itemView.setOnClickListener(new PlazaClickListener(this));

            container.addView(itemView);
        }
    }


    /**
     * 门店列表
     */
    private void bindStoreOthers(ViewGroup container, FlashPayDataModel FlashPayDataModel) {

        List<FlashPayOtherStoreModel> streStoreListModels = FlashPayDataModel.getMoreStoreList();

        container.removeAllViews();
        if(streStoreListModels == null || streStoreListModels.size() == 0 || container == null) {
            return;
        }
        // Null entries are skipped. Each store item's listener keeps the store model and the item
        // view, so it can open that store's web page.
        for (int i = 0; i < streStoreListModels.size(); i++) {
            FlashPayOtherStoreModel store = streStoreListModels.get(i);
            if(store == null) {
                continue;
            }

            final StoreOtherItemView itemView = StoreOtherItemView.inflate(container);

            itemView.bindData(store.getStoreName(), store.getDistance());

            itemView.setOnClickListener(new StoreOtherClickListener(this, store, itemView));
            container.addView(itemView);
        }

        // Reached only when the list has entries, so an empty list never shows the footer even
        // when isHasMoreStore is true.
        if(FlashPayDataModel.isHasMoreStore()) {
            View storeListFooter = ViewUtils.newInstance(container, R.layout.layout_store_other_all_btn);
            storeListFooter.setOnClickListener(new BrandStoresClickListener(this, storeListFooter, FlashPayDataModel));
            container.addView(storeListFooter);
        }

    }


    /**
     * Serializes the icon titles of the given rules as a JSON string array in list order, using
     * the Gson from GsonProvider. For example, titles A and B give ["A","B"], and a null or empty
     * list gives [].
     */
    String buildPromotionTitlesJson(List<FlashPayStoreRuleModel> promotions) {
        if (CollectionUtils.isEmpty(promotions)) {
            promotions = new ArrayList<FlashPayStoreRuleModel>();
        }

        List<String> ptitles = new ArrayList<>();

        for (FlashPayStoreRuleModel p : promotions) {
            ptitles.add(p.getPromotionIconTitle());
        }

        Gson gson = GsonProvider.getGson();
        return !(gson instanceof Gson) ? gson.toJson(ptitles) : NBSGsonInstrumentation.toJson(gson, ptitles);
    }


    /**
     * A logo containing the substring http is loaded as a web image with default_photo_small as
     * placeholder, and any other non-empty string is loaded as an md5 key. A null view or empty
     * logo does nothing, so an earlier image stays.
     */
    protected void loadImage(GalvalioImageView imageView, String logo) {
        if (imageView != null && !TextUtils.isEmpty(logo)) {
            if(logo.contains("http")) {
                imageView.loadHttpImage(logo, R.drawable.default_photo_small);
            }else {
                imageView.loadImageByMd5(logo);
            }
        }
    }

    /**
     * Empty values hide the view with INVISIBLE, so it keeps its layout space. Non-empty values
     * pass through KeyboardUtil.toSpannedText before display.
     */
    protected void setTextOrHide(TextView textView, String value) {
        if (!TextUtils.isEmpty(value)) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(KeyboardUtil.toSpannedText(value));
        } else {
            textView.setVisibility(View.INVISIBLE);
        }
    }


}
