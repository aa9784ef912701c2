/*
 * Collects one product's id, name, count, price, spec, stock, image and phone through chained
 * build methods, then turns them into an order request. submitOrder calls generateProducts for a
 * one-item product list and generateOrderInfo for the order. It passes the same type to both, so
 * type 10 picks the matching order and product classes in each. It then adds the flash-buy id, ad
 * id and promotion type and hands the order to TradeService. Every build call must come before
 * submitOrder, which reads the fields at that moment.
 */
package com.galvalio.o2o.business.shopping.entity;

import android.content.Context;
import android.content.Intent;

import com.galvalio.o2o.business.trade.model.CreateOrderInfo;
import com.galvalio.o2o.business.trade.model.CreateOrderProductInfo;
import com.galvalio.o2o.business.trade.model.PaternityProductInfo;
import com.galvalio.o2o.business.trade.model.PhysicalGoodsProductInfo;
import com.galvalio.o2ocommon.ffservice.trade.TradeService;
import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GoodsParams extends BaseErrorModel implements BaseModel,Serializable {
    
    public static int TYPE_GOODS = 0; //普通商品
    
    private String mProductId;
    private String mProductName;
    private int mCount;
    private String mSpecific;
    private String mStockId;
    private double mPrice; 
    private String mProductImage;
    private String mStockName;

    /** 秒杀商品id **/
    private String mFlashBuyId;
    
    /**
     * Non-null default, so orders built without buildTelePhone still get a phone value;
     * buildTelePhone(null) replaces it with null.
     */
    private String mTelePhone = "";
    
    private double prePromptionPrice;

    public GoodsParams buildPrePromptionPrice(double price) {
        prePromptionPrice = price;
        return this;
    }

    public GoodsParams buildTelePhone(String telephone) {
        this.mTelePhone = telephone;
        return this;
    }

    public GoodsParams buildProductId(String mProductId) {
        this.mProductId = mProductId;
        return this;
    }

    public GoodsParams buildProductName(String mProductName) {
        this.mProductName = mProductName;
        return this;
    }

    public GoodsParams buildCount(int mCount) {
        this.mCount = mCount;
        return this;
    }

    public GoodsParams buildPrice(double mPrice) {
        this.mPrice = mPrice;
        return this;
    }

    public GoodsParams buildSpecific(String mSpecific) {
        this.mSpecific = mSpecific;
        return this;
    }

    public GoodsParams buildStockId(String mStockId) {
        this.mStockId = mStockId;
        return this;
    }

    public GoodsParams buildStockName(String mStockName) {
        this.mStockName = mStockName;
        return this;
    }

    public GoodsParams buildProductImage(String mProductImage) {
        this.mProductImage = mProductImage;
        return this;
    }
    
    /**
     * Returns void, unlike the other build methods, so call it as its own statement rather than in
     * a chain.
     */
    public void buildFlashBuyId(String mFlashBuyId) {
        this.mFlashBuyId = mFlashBuyId;
    }
    
    public void submitOrder(final Context ctx, int type, boolean isFlashSale, String adId, String promotionType) {
        List<CreateOrderProductInfo> list = generateProducts(type);
        CreateOrderInfo info = generateOrderInfo(list, type, isFlashSale);
        // Set after the order is built; it stays null if buildFlashBuyId was never called.
        info.setFlashBuyId(mFlashBuyId);
        Intent intent = new Intent("com.galvalio.o2o.catering.order");
        intent.putExtra("extra_order", info);
        // A null ad id becomes an empty string, while promotionType is passed on unchanged, null
        // included.
        info.setAdId(adId == null ? "" : adId);
        info.setPromotionType(promotionType);
        TradeService.getInstance().getTrade().createOrder(ctx, info);
    }

    public CreateOrderInfo generateOrderInfo(List<CreateOrderProductInfo> products, int type) {
        return generateOrderInfo(products, type, false);
    }

    public CreateOrderInfo generateOrderInfo(List<CreateOrderProductInfo> products, int type, boolean isFlashSale) {
        // Type 10 maps to order type 7011 and any other value to 7013; generateProducts applies
        // the same test.
        int orderType = type == 10 ? 7011 : 7013;
        CreateOrderInfo info = new CreateOrderInfo(orderType, 2010, 0, 3, mTelePhone);
        // Unit price times count as a double, e.g. 12.5 × 2 gives 25.0 and a count of 0 gives 0.0;
        // decimal prices may carry floating-point rounding.
        info.setOrderAmount(mPrice * mCount);
        info.setProducts(products);
        info.setIsFlashSale(isFlashSale);
        return info;
    }

    public List<CreateOrderProductInfo> generateProducts(int type) {
        CreateOrderProductInfo info = null;
        // Both product classes receive the same fields; only the class depends on type.
        if (type == 10) {
            info = new PaternityProductInfo(mProductId, mProductName, mCount, mPrice, mTelePhone,
                    mSpecific, mStockId, mStockName);
        } else {
            info = new PhysicalGoodsProductInfo(mProductId, mProductName, mCount, mPrice, mTelePhone,
                    mSpecific, mStockId, mStockName);
        }
        info.setProductImage(mProductImage);
        // Always returns a new list holding exactly one product.
        List<CreateOrderProductInfo> products_list = new ArrayList<CreateOrderProductInfo>();
        products_list.add(info);
        return products_list;
    }

    public String getSpecific() {
        return mSpecific;
    }

    public int getCount() {
        return mCount;
    }

	public String getStockId() {
		return mStockId;
	}
	
	
    
    
}
