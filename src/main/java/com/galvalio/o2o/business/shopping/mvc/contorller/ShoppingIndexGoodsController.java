/*
 * Fills a four-slot goods section from a list model and routes its clicks. goodsType, set through
 * setGoodsType before binding, picks the title in bindData, the list page and stat call in
 * openGoodsList, and the stat call in recordGoodsAction. Values other than 1, 2 or 3 leave
 * goodsTitle as it was and make title clicks and click recording do nothing. bindData always sets
 * the title and its click listener, but fills and wires the item slots only when the model holds
 * at least four items. Item clicks return through the static access methods, which open a detail
 * page and then record the click.
 */
package com.galvalio.o2o.business.shopping.mvc.contorller;

import android.content.Context;
import android.view.View;

import com.galvalio.location.map.manager.LocationManager2;
import com.galvalio.location.map.model.GalvalioLocation;
import com.galvalio.network.debug.CityHolder;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.shopping.ShoppingType;
import com.galvalio.o2o.business.shopping.helper.ShoppingStatHelper;
import com.galvalio.o2o.business.shopping.model.ShoppingGoodsDetailModel;
import com.galvalio.o2o.business.shopping.model.ShoppingIndexMustBuyListModel;
import com.galvalio.o2o.business.shopping.mvc.view.ShoppingIndexGoodsView;
import com.galvalio.o2o.h5.config.H5Pages;
import com.galvalio.o2ocommon.ffservice.o.GoodsService;
import com.galvalio.o2ocommon.ffservice.as.ShoppingService;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.deviceinfo.DeviceIdProvider;
import com.mirero.mvc.BaseBinder;

public class ShoppingIndexGoodsController extends BaseBinder<ShoppingIndexGoodsView, ShoppingIndexMustBuyListModel> {
    /**
     * 1, 2 and 3 select the sections titled by goods_new_title, goods_sale_title and
     * goods_hot_title; any other value matches no case.
     */
    private int goodsType;
    /**
     * Kept across binds, so an unmatched goodsType reuses the last title, or null if none matched
     * yet.
     */
    private String goodsTitle;

    // Lets the item click listeners reach the private helpers below.
    static void accessOpenGoodsDetail(ShoppingIndexGoodsController controller, ShoppingGoodsDetailModel model, Context context) {
        controller.openGoodsDetail(model, context);
    }

    static void accessRecordGoodsAction(ShoppingIndexGoodsController controller, String goodsId) {
        controller.recordGoodsAction(goodsId);
    }

    @Override
    public void bindData(ShoppingIndexGoodsView view, ShoppingIndexMustBuyListModel model) {
        // A null model leaves the view untouched, title and title listener included.
        if (model == null) {
            return;
        }
        switch (goodsType) {
            case 1:
                goodsTitle = AppContextHolder.getContext().getString(R.string.goods_new_title);
                break;
            case 2:
                goodsTitle = AppContextHolder.getContext().getString(R.string.goods_sale_title);
                break;
            case 3:
                goodsTitle = AppContextHolder.getContext().getString(R.string.goods_hot_title);
                break;
            default:
                break;
        }

        view.getGoodsTitle().setText(goodsTitle);
        view.getBtGoodsTitle().setOnClickListener(new GoodsTitleClickListener(this));
        // With no list or fewer than four items, the title stays clickable, but the slots keep
        // whatever images, prices and listeners they had before. Items past the fourth are never
        // shown.
        if ((model.getItems()==null)||(model.getItems().size()<4)){
            return;
        }

        view.getGoodsImageItem1().loadImage(model.getItems().get(0).getGoodsImageUrl());
        // Prices are shown by plain string concatenation of getGoodsMinPrice, with no formatting;
        // a price of 9.9 shows as "9.9".
        view.getGoodsPriceItem1().setText("" + model.getItems().get(0).getGoodsMinPrice());
        view.getGoodsImageItem2().loadImage(model.getItems().get(1).getGoodsImageUrl());
        view.getGoodsPriceItem2().setText("" + model.getItems().get(1).getGoodsMinPrice());
        view.getGoodsImageItem3().loadImage(model.getItems().get(2).getGoodsImageUrl());
        view.getGoodsPriceItem3().setText("" + model.getItems().get(2).getGoodsMinPrice());
        view.getGoodsImageItem4().loadImage(model.getItems().get(3).getGoodsImageUrl());
        view.getGoodsPriceItem4().setText("" + model.getItems().get(3).getGoodsMinPrice());
        // Each listener keeps this model and reads its slot by fixed index when clicked, so later
        // changes to this model's list show up at click time.
        view.getBtGooodsItem1().setOnClickListener(new GoodsItem1ClickListener(this, model));
        view.getBtGooodsItem2().setOnClickListener(new GoodsItem2ClickListener(this, model));
        view.getBtGooodsItem3().setOnClickListener(new GoodsItem3ClickListener(this, model));
        view.getBtGooodsItem4().setOnClickListener(new GoodsItem4ClickListener(this, model));
    }

    public void setGoodsType(int type) {
        goodsType = type;
    }
    /**
     * Logs the entry for the current city, then opens the brand goods list with the section's
     * title and a matching tag, "new", "sale" or "hot". The trailing 0 and 114 are passed the same
     * for every section.
     */
    final void openGoodsList(View v){
        switch (goodsType) {
            case 1:
                ShoppingStatHelper.logHomeLatestEntry(CityHolder.getInstance().getCityId());
                ShoppingService.getInstance().getShoppingOperations().startGoodsList(v.getContext(), ShoppingType.TYPE_BRAND_GOODS, v.getContext().getString(R.string.goods_new_title), 0,
                        "new", 114);
                break;
            case 2:
                ShoppingStatHelper.logHomeDiscountEntry(CityHolder.getInstance().getCityId());
                ShoppingService.getInstance().getShoppingOperations().startGoodsList(v.getContext(), ShoppingType.TYPE_BRAND_GOODS, v.getContext().getString(R.string.goods_sale_title), 0,
                        "sale", 114);
                break;
            case 3:
                ShoppingStatHelper.logHomeHotEntry(CityHolder.getInstance().getCityId());
                ShoppingService.getInstance().getShoppingOperations().startGoodsList(v.getContext(), ShoppingType.TYPE_BRAND_GOODS, v.getContext().getString(R.string.goods_hot_title), 0,
                        "hot", 114);
                break;
            default:
                break;
        }
    }
    
    /**
     * Logs a product click for the current city and goodsId under the section's stat call; a
     * goodsType outside 1–3 logs nothing.
     */
    private void recordGoodsAction(String goodsId){
        switch (goodsType) {
            case 1:
                ShoppingStatHelper.logHomeLatestProduct(CityHolder.getInstance().getCityId(), goodsId);
                break;
            case 2:
                ShoppingStatHelper.logHomeDiscountProduct(CityHolder.getInstance().getCityId(), goodsId);
                break;
            case 3:
                ShoppingStatHelper.logHomeHotProduct(CityHolder.getInstance().getCityId(), goodsId);
                break;
            default:
                break;
        }
    }

    /**
     * Builds the detail page URL from the device id, the goods, store, city and plaza ids, and the
     * last known location, then opens it through the goods router. Note that getUrl takes lon
     * before lat.
     */
    private void openGoodsDetail(ShoppingGoodsDetailModel model, Context context) {
        GalvalioLocation floc = LocationManager2.getInstance().getLastLocation();
        String lat = "";
        String lon = "";
        // With no last location, lat and lon stay empty strings and are still passed to getUrl.
        if (floc != null) {
            // String concatenation turns, for example, a latitude of 31.25 into "31.25".
            lat = floc.getLatitude() + "";
            lon = floc.getLongitude() + "";
        }
        String device = DeviceIdProvider.getDeviceId(AppContextHolder.getContext());
        GoodsService
                .getGoodsService()
                .getRouter()
                .openUrl(
                        context,
                        H5Pages.NEW_GOODS_DETAIL.getUrl(device, model.getGoodsId(), model.getStoreId(), model.getCityId(), lon, lat,
                                "2", model.getPlazaId()));
    }
}
