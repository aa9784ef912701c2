/*
 * Implements ShoppingOperations by mapping each call straight onto one activity's static launch,
 * passing the arguments through in order and holding no state. Each method opens exactly the
 * activity it calls, whatever its name suggests.
 */
package com.galvalio.o2o.business.shopping.service;

import android.content.Context;

import com.galvalio.o2o.business.shopping.ShoppingType;
import com.galvalio.o2o.business.shopping.activity.ChoiceGoodsListActivity;
import com.galvalio.o2o.business.shopping.activity.CommodityListActivity;
import com.galvalio.o2o.business.shopping.activity.GalleryActivity;
import com.galvalio.o2o.business.shopping.activity.GoodsCategoryActivity;
import com.galvalio.o2o.business.shopping.activity.GoodsListActivity;
import com.galvalio.o2o.business.shopping.activity.GoodsStoreListActivity;
import com.galvalio.o2o.business.shopping.activity.ShoppingBrandListActivity;
import com.galvalio.o2o.business.shopping.activity.ShoppingGoodsListActivity;
import com.galvalio.o2o.business.shopping.activity.ShoppingH5Activity;
import com.galvalio.o2o.business.shopping.activity.ShoppingIndexActivity;
import com.galvalio.o2ocommon.ffservice.as.ShoppingOperations;

public class ShoppingNavigator implements ShoppingOperations {

    @Override
    public void openShoppingWithParams(Context context, String sort, String keyword, String key) {
        GoodsStoreListActivity.launch(context, sort, keyword, key);
    }

    @Override
    public void openShopping(Context context) {
        ShoppingIndexActivity.launch(context);
    }

    @Override
    public void closeShopping(Context context) {
        // Opens the brand list; nothing is closed here.
        ShoppingBrandListActivity.launch(context);
    }

    @Override
    public void refreshShopping(Context context) {
        // Opens the choice goods list; no screen is refreshed.
        ChoiceGoodsListActivity.launch(context);
    }

    @Override
    public void openShoppingDetail(Context context, String id, String cateId, String sort, String pageNo, String name, String fullImg,
            boolean useNavigator) {
        // useNavigator is passed on to CommodityListActivity unchanged.
        CommodityListActivity.launch(context, id, cateId, sort, pageNo, name, fullImg, useNavigator);
    }

    @Override
    public void openShoppingAt(Context context, String url, int position) {
        GalleryActivity.launch(context, url, position);
    }

    @Override
    public void showShoppingCart(Context context) {
        // Opens the goods category screen, not a cart.
        GoodsCategoryActivity.launch(context);
    }

    @Override
    public void openShoppingType(Context context, ShoppingType shoppingType) {
        GoodsListActivity.launch(context, shoppingType);
    }

    @Override
    public void openShoppingFiltered(Context context, ShoppingType shoppingType, String categoryId, int page, String keyword, int itemCount) {
        // Differs from openShoppingPaged only in not passing a page count.
        ShoppingGoodsListActivity.launch(context, shoppingType, categoryId, page, keyword, itemCount);
    }

    @Override
    public void openShoppingPaged(Context context, ShoppingType shoppingType, String categoryId, int page, String keyword, int itemCount, int pageCount) {
        ShoppingGoodsListActivity.launch(context, shoppingType, categoryId, page, keyword, itemCount, pageCount);
    }

    @Override
    public void openShoppingById(Context context, String shoppingId) {
        // Uses the two-argument launch: started directly, with no title or right-view creator, and
        // the id sent as the url extra.
        ShoppingH5Activity.launch(context, shoppingId);
    }
}
