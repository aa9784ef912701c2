/*
 * Binds a themed selection block on the home page. It reports which item ids are shown, sets the
 * title and header image, wires the "more" and header click listeners, and fills a goods grid
 * adapter. collectItemIds splits the item ids into coupon ids and other typed ids; these are
 * serialized to JSON with the shared Gson and passed to a single exposure event. Before the
 * adapter gets the items, each one is stamped with the block's id and theme type. The goods
 * controller and its click listener later read these fields for tracking.
 */
package com.galvalio.o2o.business.home.controller.selection;

import android.text.TextUtils;

import com.galvalio.o2o.business.home.adapter.WhaleChoiceGoodsAdapter;
import com.galvalio.o2o.business.home.controller.WhaleChoiceController;
import com.galvalio.o2o.business.home.model.WhaleChoiceItemModel;
import com.galvalio.o2o.business.home.model.selection.HomeSelectionWhaleChoiceItemModel;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2o.business.home.view.selection.HomeSelectionWhaleChoiceItemView;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.GsonProvider;
import com.mirero.mvc.BaseController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@NBSInstrumented
public class HomeSelectionWhaleChoiceController extends BaseController<HomeSelectionWhaleChoiceItemView, HomeSelectionWhaleChoiceItemModel> {
    /**
     * Passed unchanged to each WhaleChoiceGoodsAdapter that bind creates.
     */
    private int adapterType;

    public HomeSelectionWhaleChoiceController(int adapterType) {
        this.adapterType = adapterType;
    }

    @Override
    public void bind(HomeSelectionWhaleChoiceItemView view, HomeSelectionWhaleChoiceItemModel model) {
        Gson gson = GsonProvider.getGson();
        // collectItemIds is called twice, once per key, and each call walks all items; both calls
        // build equal lists for the same model.
        Object productIds = collectItemIds(model).get("product_id");
        // Turns the id list into a JSON array string. Ids a1 and b2 give ["a1","b2"], and an empty
        // list gives [].
        String productIdsJson = !(gson instanceof Gson) ? gson.toJson(productIds) : NBSGsonInstrumentation.toJson(gson, productIds);
        Gson couponGson = GsonProvider.getGson();
        Object couponIds = collectItemIds(model).get("coupon_id");
        // The third argument is always an empty string.
        HomeTrackUtils.trackSelectedAlbumExposure(productIdsJson,
                !(couponGson instanceof Gson) ? couponGson.toJson(couponIds) : NBSGsonInstrumentation.toJson(couponGson, couponIds), "");
        // A null or empty type name falls back to a fixed default title.
        if (TextUtils.isEmpty(model.getTypeName())) {
            view.getTv_whale_choice_title().setText("\u7504\u9009\u4e13\u573a");
        } else {
            view.getTv_whale_choice_title().setText(model.getTypeName());
        }
        view.getTvWhaleChoiceMore().setOnClickListener(new WhaleChoiceMoreClickListener(this));
        // A new adapter is built on each bind, so no item state carries over from a previously
        // bound model.
        WhaleChoiceGoodsAdapter adapter = new WhaleChoiceGoodsAdapter(adapterType,
                WhaleChoiceController.ControllerType.Choice);
        view.getIvWhaleChoiceHead().setOnClickListener(new WhaleChoiceHeadClickListener(this, model));
        view.setIvWhaleChoiceHead(model.getPic());
        view.setGvWhaleChoiceItemAdapter(adapter);
        // Stamping runs before setData, so the adapter receives items that already carry the
        // block's id and theme type.
        for (WhaleChoiceItemModel.WhaleChoiceGoodsItemModel goodsModel : model.getItems()) {
            goodsModel.setThemeid(model.getId());
            goodsModel.setThemetype(model.getThemetype());
        }
        adapter.setData(model.getItems());
    }

    // Splits the item ids into coupons and other typed items
    private HashMap<String, List<String>> collectItemIds(HomeSelectionWhaleChoiceItemModel model) {
        HashMap<String, List<String>> map = new HashMap<>();
        List<String> productIds = new ArrayList<>();
        List<String> couponIds = new ArrayList<>();
        // Items with a null type go into neither list. Type "coupon" goes only to the coupon ids,
        // and any other non-null type goes to the product ids. Types coupon, shoe and null give
        // one coupon id and one product id.
        for (WhaleChoiceItemModel.WhaleChoiceGoodsItemModel goodsModel : model.getItems()) {
            if (goodsModel.getType() != null && goodsModel.getType().equals("coupon")) {
                couponIds.add(goodsModel.getId());
                continue;
            }
            if (goodsModel.getType() != null) {
                productIds.add(goodsModel.getId());
            }
        }
        // Both keys are always present, holding empty lists when no item matches.
        map.put("product_id", productIds);
        map.put("coupon_id", couponIds);
        return map;
    }
}
