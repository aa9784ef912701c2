package com.galvalio.o2o.business.shopping.mvc.contorller;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.shopping.activity.CommodityListActivity;
import com.galvalio.o2o.business.shopping.entity.GoodList;
import com.galvalio.o2o.business.shopping.entity.HotBrands;
import com.galvalio.o2o.business.shopping.mvc.view.GoodsHotBrandItemView;
import com.galvalio.o2o.business.shopping.mvc.view.GoodsHotBrandView;
import com.galvalio.o2o.business.shopping.mvc.view.GoodsListItemContainer;
import com.galvalio.o2o.business.shopping.mvc.view.GoodsListItemView;
import com.galvalio.o2ocommon.ffservice.o.GoodsService;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.mvc.BaseBinder;

import java.util.List;

/**
 * Binds one cell of the goods grid. An entry with hotstore 1 is the hot brands cell (up to eight
 * brand buttons, each opening that brand store's goods); any other entry is a goods card that
 * opens the goods' detail page.
 */
public class GoodsListItemContainerController extends BaseBinder<GoodsListItemContainer, GoodList> {

    private static final int MAX_BRANDS = 8;

    @Override
    public void bindView(GoodsListItemContainer container, GoodList data) {
        if (data == null) {
            container.setVisibility(View.GONE);
            return;
        }
        container.setVisibility(View.VISIBLE);
        if (data.getHotstore() == 1) {
            container.getGoodsListItemView().setVisibility(View.GONE);
            container.getGoodsHotBrandView().setVisibility(View.VISIBLE);
            bindHotBrands(container.getGoodsHotBrandView(), data);
        } else {
            container.getGoodsHotBrandView().setVisibility(View.GONE);
            container.getGoodsListItemView().setVisibility(View.VISIBLE);
            bindGoods(container.getGoodsListItemView(), data);
        }
    }

    private void bindHotBrands(GoodsHotBrandView view, GoodList data) {
        List<HotBrands> brands = data.getHotBrands();
        int count = brands == null ? 0 : brands.size();
        for (int i = 0; i < MAX_BRANDS; i++) {
            GoodsHotBrandItemView button = view.getBrandButton(i);
            if (button == null) {
                continue;
            }
            if (i < count && brands.get(i) != null) {
                HotBrands brand = brands.get(i);
                button.setVisibility(View.VISIBLE);
                button.setText(brand.getBrandName());
                button.setOnClickListener(new BrandClickListener(brand, data.getCityId(), data.getPlazaId()));
            } else {
                button.setVisibility(View.INVISIBLE);
                button.setOnClickListener(null);
            }
        }
    }

    private void bindGoods(GoodsListItemView view, GoodList data) {
        view.getGoodsImageView().loadImage(data.getGoodImageUrl(), R.drawable.default_photo_small);
        view.getGoodsName().setText(data.getGoodName());

        // The lowest price is shown; the highest only when no lowest price is given.
        String price = !TextUtils.isEmpty(data.getGoodMinPrice()) ? data.getGoodMinPrice() : data.getGoodMaxPrice();
        view.getGoodsPrice().setText(TextUtils.isEmpty(price) ? "" : ResourceUtils.getString(R.string.pay_amount, price));

        // The original price is struck through, and hidden when it is missing or equals the price.
        String oriPrice = data.getMinOriPrice();
        if (TextUtils.isEmpty(oriPrice) || oriPrice.equals(price)) {
            view.getGoodsOldPrice().setVisibility(View.GONE);
        } else {
            view.getGoodsOldPrice().setVisibility(View.VISIBLE);
            view.getGoodsOldPrice().setText(ResourceUtils.getString(R.string.pay_amount, oriPrice));
            view.getGoodsOldPrice().getPaint().setFlags(view.getGoodsOldPrice().getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }

        if (TextUtils.isEmpty(data.getDiscount())) {
            view.getGoodsDistount().setVisibility(View.GONE);
        } else {
            view.getGoodsDistount().setVisibility(View.VISIBLE);
            view.getGoodsDistount().setText(data.getDiscount());
        }

        view.setOnClickListener(new GoodsClickListener(data.getDetailUrl()));
    }

    /**
     * Opens the goods detail page of the entry's detail url.
     */
    static class GoodsClickListener implements View.OnClickListener {
        private final String detailUrl;

        GoodsClickListener(String detailUrl) {
            this.detailUrl = detailUrl;
        }

        @Override
        public void onClick(View v) {
            GoodsService goodsService = GoodsService.getGoodsService();
            if (goodsService != null && !TextUtils.isEmpty(detailUrl)) {
                goodsService.getRouter().route(v.getContext(), detailUrl);
            }
        }
    }

    /**
     * Opens the goods list of the brand's store in the entry's city and plaza.
     */
    static class BrandClickListener implements View.OnClickListener {
        private final HotBrands brand;
        private final String cityId;
        private final String plazaId;

        BrandClickListener(HotBrands brand, String cityId, String plazaId) {
            this.brand = brand;
            this.cityId = cityId;
            this.plazaId = plazaId;
        }

        @Override
        public void onClick(View v) {
            CommodityListActivity.start(v.getContext(), String.valueOf(brand.getMerchantId()), String.valueOf(brand.getStoreId()),
                    brand.getBrandId(), brand.getBrandName(), cityId, plazaId, true);
        }
    }
}
