/*
 * Fills the four-slot brand block of the shopping index from a brand list model and attaches its
 * click listeners. bind draws logos and labels only when the model has at least four items. For
 * any non-null model, it then gives the more-brands button a ShoppingIndexBrandBinder$1 and the
 * four brand buttons ShoppingIndexBrandBinder$2 to $5. Those four capture the model and call
 * openBrandStore with positions 0 to 3. openBrandStore logs a store-icon statistic for the current
 * city and opens the brand goods list, titled the same way as the slot's label.
 */
package com.galvalio.o2o.business.shopping.mvc.contorller;

import android.text.TextUtils;
import android.view.View;

import com.galvalio.o2o.business.shopping.ShoppingType;
import com.galvalio.o2o.business.shopping.helper.ShoppingStatHelper;
import com.galvalio.o2o.business.shopping.model.ShoppingIndexBrandListModel;
import com.galvalio.o2o.business.shopping.mvc.view.ShoppingIndexBrandView;
import com.galvalio.network.debug.CityHolder;
import com.galvalio.o2ocommon.ffservice.as.ShoppingService;
import com.mirero.mvc.BaseBinder;

public class ShoppingIndexBrandBinder extends BaseBinder<ShoppingIndexBrandView, ShoppingIndexBrandListModel> {

    @Override
    public void bind(final ShoppingIndexBrandView targetView, final ShoppingIndexBrandListModel model) {
        // A null model leaves the view untouched, and no listeners are set.
        if (model != null) {

            // A null list or fewer than four items skips all images and labels, but the listeners
            // below are still attached.
            if (model.getItems() != null && model.getItems().size() >= 4) {
                //布局加载请求模型数据完成后，将品牌图片分别加载出来
                targetView.getBrandImage1().loadImage(model.getItems().get(0).getBrandLogo());
                targetView.getBrandImage2().loadImage(model.getItems().get(1).getBrandLogo());
                targetView.getBrandImage3().loadImage(model.getItems().get(2).getBrandLogo());
                targetView.getBrandImage4().loadImage(model.getItems().get(3).getBrandLogo());

                // TextUtils.isEmpty treats both null and "" as empty. For example, store "S" with
                // plaza "P" gives "S－P" joined by a full-width dash, while an empty plaza gives
                // just "S".
                if (TextUtils.isEmpty(model.getItems().get(0).getPlazaName())) {
                    targetView.getbrandStore1().setText(model.getItems().get(0).getStoreName());
                } else {
                    targetView.getbrandStore1().setText(model.getItems().get(0).getStoreName() + "－" + model.getItems().get(0).getPlazaName());
                }
                if (TextUtils.isEmpty(model.getItems().get(1).getPlazaName())) {
                    targetView.getbrandStore2().setText(model.getItems().get(1).getStoreName());
                } else {
                    targetView.getbrandStore2().setText(model.getItems().get(1).getStoreName() + "－" + model.getItems().get(1).getPlazaName());
                }
                if (TextUtils.isEmpty(model.getItems().get(2).getPlazaName())) {
                    targetView.getbrandStore3().setText(model.getItems().get(2).getStoreName());
                } else {
                    targetView.getbrandStore3().setText(model.getItems().get(2).getStoreName() + "－" + model.getItems().get(2).getPlazaName());
                }
                if (TextUtils.isEmpty(model.getItems().get(3).getPlazaName())) {
                    targetView.getbrandStore4().setText(model.getItems().get(3).getStoreName());
                } else {
                    targetView.getbrandStore4().setText(model.getItems().get(3).getStoreName() + "－" + model.getItems().get(3).getPlazaName());

                }
            }

            // The more-brands listener keeps the view so it can get a context; each brand listener
            // keeps the model so it can look up its item when clicked.
            targetView.getBtMoreBrand().setOnClickListener(new ShoppingIndexBrandBinder$1(this, targetView));

            targetView.getBtBrand1().setOnClickListener(new ShoppingIndexBrandBinder$2(this, model));

            targetView.getBtBrand2().setOnClickListener(new ShoppingIndexBrandBinder$3(this, model));

            targetView.getBtBrand3().setOnClickListener(new ShoppingIndexBrandBinder$4(this, model));

            targetView.getBtBrand4().setOnClickListener(new ShoppingIndexBrandBinder$5(this, model));
        }
    }

    /**
     * 打开品牌专卖店详情
     */
    final void openBrandStore(View v, ShoppingIndexBrandListModel model, int position) {
        // Requires the model's items to hold an entry at position. The store id is turned into a
        // string by appending "" before it is logged.
        ShoppingStatHelper.logHomeStoreIcon(CityHolder.getInstance().getCityId(), model.getItems().get(position).getStoreId() + "");
        // Uses the same label rule as bind, so the goods list title matches the text shown in the
        // tapped slot.
        if (TextUtils.isEmpty(model.getItems().get(position).getPlazaName())) {
            ShoppingService.getInstance().getRouter().openGoodsList(v.getContext(), ShoppingType.TYPE_BRAND_GOODS, model.getItems().get(position).getStoreName(), model.getItems().get(position).getStoreId(),
                    "default", 112);
        } else {
			ShoppingService.getInstance().getRouter().openGoodsList(v.getContext(), ShoppingType.TYPE_BRAND_GOODS,
                    model.getItems().get(position).getStoreName() + "－" + model.getItems().get(position).getPlazaName(), model.getItems().get(position).getStoreId(), "default",
                    112);
        }
    }
}
