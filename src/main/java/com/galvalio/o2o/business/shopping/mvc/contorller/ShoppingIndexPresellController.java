/*
 * Binds the four-slot presell goods block on the shopping home list. It loads images and prices
 * from the first four items of the list model, wires each image to that item's detail page, and
 * wires the "more" view to a goods list. A tap on an image goes through openGoodsItem, which logs
 * a stat with the current city id and then calls openGoodsDetailPage to build the H5 detail URL
 * from the last known location and the device id. The binder holds no state, and each click
 * listener captures the model passed to bindView.
 */
package com.galvalio.o2o.business.shopping.mvc.contorller;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.galvalio.location.map.manager.LocationManager2;
import com.galvalio.location.map.model.GalvalioLocation;
import com.galvalio.network.debug.CityHolder;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.shopping.ShoppingType;
import com.galvalio.o2o.business.shopping.helper.ShoppingStatHelper;
import com.galvalio.o2o.business.shopping.model.ShoppingIndexPresellListModel;
import com.galvalio.o2o.business.shopping.model.ShoppingIndexPresellModel;
import com.galvalio.o2o.business.shopping.mvc.view.ShoppingIndexPresellView;
import com.galvalio.o2o.h5.config.H5Pages;
import com.galvalio.o2ocommon.ffservice.o.GoodsService;
import com.galvalio.o2ocommon.ffservice.as.ShoppingService;
import com.mirero.mvc.BaseBinder;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.deviceinfo.DeviceIdProvider;

/**
 * 首页列表商品
 */
public class ShoppingIndexPresellController extends BaseBinder<ShoppingIndexPresellView, ShoppingIndexPresellListModel> {

    @Override
    public void bindView(ShoppingIndexPresellView shoppingIndexPresellView, final ShoppingIndexPresellListModel presellListModel) {
        // A null model leaves the view untouched, with no images, prices or listeners set.
        if (presellListModel != null) {
            // Reads items 0 to 3 directly, so the model must hold at least four items; slot N
            // shows item N-1.
            shoppingIndexPresellView.getmPresellPic1().loadImage(presellListModel.getItems().get(0).getGoodsImageUrl());
            shoppingIndexPresellView.getmPresellPic2().loadImage(presellListModel.getItems().get(1).getGoodsImageUrl());
            shoppingIndexPresellView.getmPresellPic3().loadImage(presellListModel.getItems().get(2).getGoodsImageUrl());
            shoppingIndexPresellView.getmPresellPic4().loadImage(presellListModel.getItems().get(3).getGoodsImageUrl());      
            // The listener captures the final model and reads the item by index only when tapped,
            // so it uses whatever the list holds at click time.
            shoppingIndexPresellView.getmPresellPic1().setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view) {
                    openGoodsItem(view.getContext(), 0, presellListModel);
                }
            });
            shoppingIndexPresellView.getmPresellPic2().setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view) {
                    openGoodsItem(view.getContext(), 1, presellListModel);
                }
            });
            shoppingIndexPresellView.getmPresellPic3().setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view) {
                    openGoodsItem(view.getContext(), 2, presellListModel);
                }
            });
            shoppingIndexPresellView.getmPresellPic4().setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view) {
                    openGoodsItem(view.getContext(), 3, presellListModel);
                }
            });
            // An empty price skips setText, so the slot keeps its earlier text; a non-numeric
            // price still sets the text, to the empty string that formatPrice returns.
            if (!TextUtils.isEmpty(presellListModel.getItems().get(0).getGoodsMinPrice())) {
                shoppingIndexPresellView.getmPresellPrice1().setText(formatPrice(presellListModel.getItems().get(0).getGoodsMinPrice()));
            }
            if (!TextUtils.isEmpty(presellListModel.getItems().get(1).getGoodsMinPrice())) {
                shoppingIndexPresellView.getmPresellPrice2().setText(formatPrice(presellListModel.getItems().get(1).getGoodsMinPrice()));
            }
            if (!TextUtils.isEmpty(presellListModel.getItems().get(2).getGoodsMinPrice())) {
                shoppingIndexPresellView.getmPresellPrice3().setText(formatPrice(presellListModel.getItems().get(2).getGoodsMinPrice()));
            }
            if (!TextUtils.isEmpty(presellListModel.getItems().get(3).getGoodsMinPrice())) {
                shoppingIndexPresellView.getmPresellPrice4().setText(formatPrice(presellListModel.getItems().get(3).getGoodsMinPrice()));
            }
            shoppingIndexPresellView.getmPresellMore().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ShoppingStatHelper.logHomepageMore(CityHolder.getInstance().getCityId());
                    // Opens the brand goods list titled with the presell string resource; the
                    // remaining arguments are passed through as fixed values.
                    ShoppingService.getInstance().getShoppingOperations().openGoodsList(view.getContext(), ShoppingType.TYPE_BRAND_GOODS, view.getContext().getString(R.string.shopping_presell3), 0, "default", 115);
                }
            });
        }
    }

    /**
     * Logs the click with store, brand and goods ids before navigating, so each tap is recorded
     * even when the page is not opened.
     */
    final void openGoodsItem(Context context, int index, ShoppingIndexPresellListModel presellListModel) {
        ShoppingStatHelper.logHomepageGoods(CityHolder.getInstance().getCityId(), presellListModel.getItems().get(index).getStoreId(), 
                presellListModel.getItems().get(index).getBrandId(), presellListModel.getItems().get(index).getGoodsId());
        openGoodsDetailPage(presellListModel.getItems().get(index), context);
    }
    
    // 价格不低于1000时去掉小数部分，解析失败时返回空串
    private String formatPrice(String price) {
        // Example: "1234.56" parses to 1234.56, which is at least 1000, so the result is "1234".
        // "99.5" gives "99.5", and "12" gives "12.0" because a double is appended.
        double i = 0;
        String j = "";
        try {
            // A null or unparseable string throws here; the empty catch turns that into the empty
            // result.
            i = Double.valueOf(price);
            if(i >= 1000){
                // The int cast truncates toward zero rather than rounding, so 1999.99 becomes
                // "1999".
                int k = (int)i;
                j += k;
            }else{
                j += i;
            }

        } catch (Exception e) {
        }
        return j;
    }

    /**
     * 打开商品详情页
     */
    private void openGoodsDetailPage(ShoppingIndexPresellModel model, Context context) {

        // With no last location, the longitude and latitude stay empty strings in the URL.
        GalvalioLocation flocation = LocationManager2.getInstance().getLastLocation();
        String longitude = "";
        String latitude = "";
        if (flocation != null) {
            latitude = "" + flocation.getLatitude();
            longitude = "" + flocation.getLongitude();
        }
        // The device id comes from the app-wide context, not from the click's context.
        String deviceToken = DeviceIdProvider.getDeviceId(AppContextHolder.getContext());
        // The store, city and plaza ids come from the item itself, not from CityHolder; the "2"
        // argument is passed as a fixed value.
        GoodsService.getGoodsService().getRouter().openUrl(context, H5Pages.NEW_GOODS_DETAIL.getUrl(deviceToken, model.getGoodsId(), model.getStoreId(), model
                .getCityId(), longitude, latitude, "2", model.getPlazaId()));
    }
}
