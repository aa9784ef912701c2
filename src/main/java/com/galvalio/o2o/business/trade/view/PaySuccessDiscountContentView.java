/*
 * Shows the order number, store name and trade info on the payment success screen; the store and
 * trade rows and their divider lines follow whether each text is empty. Child views are found in
 * onFinishInflate, so the view must come from a layout before any setter runs. setData fills the
 * texts from a CreateOrderInfo. bindProductOrder fills them from a product order and overwrites
 * only the fields that have values.
 */
package com.galvalio.o2o.business.trade.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.trade.model.CreateOrderInfo;
import com.galvalio.o2o.business.trade.model.CreateOrderProductInfo;
import com.galvalio.o2o.business.trade.model.TradeOrderFormModel;
import com.galvalio.o2o.business.trade.utils.PriceSpanUtils;
import com.mirero.base.utils.CollectionUtils;

import java.util.List;

/**
 * 支付成功界面的订单信息view
 */
public class PaySuccessDiscountContentView extends LinearLayout {

    private TextView orderNumberText;
    private TextView storeNameText;
    private TextView tradeInfoText;

    private View storeRow;
    private View storeLine;
    private View tradeRow;
    private View tradeLine;

    public PaySuccessDiscountContentView(Context context) {
        super(context);
    }

    public PaySuccessDiscountContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PaySuccessDiscountContentView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        bindViews();
    }

    private void bindViews() {
        storeRow = findViewById(R.id.item_content2);
        storeLine = findViewById(R.id.line2);
        tradeRow = findViewById(R.id.item_content3);
        tradeLine = findViewById(R.id.line3);

        orderNumberText = (TextView) findViewById(R.id.tv_order_number);
        storeNameText = (TextView) findViewById(R.id.tv_store_info);
        tradeInfoText = (TextView) findViewById(R.id.tv_trade_info);
    }

    //根据下单信息设置显示内容
    public void setData(CreateOrderInfo orderInfo) {
        // The first product supplies the store and trade texts; with no products both stay empty.
        setOrderNumber(orderInfo.getOrderId());

        String storeName = "";
        String tradeInfo = "";
        List<CreateOrderProductInfo> productList = orderInfo.getProducts();

        if (!CollectionUtils.isEmpty(productList)) {
            CreateOrderProductInfo product = productList.get(0);
            storeName = product.getStoreName();
            tradeInfo = product.getProductName();
        }

        // For trade code 7030, the order's own store name and a fixed check-info label replace the
        // product values.
        if (7030 == orderInfo.getTradeCode()) {
            storeName = orderInfo.getStoreName();
            tradeInfo = getResources().getString(R.string.order_label_check_info);
        }

        setStoreName(storeName);
        setTradeInfo(tradeInfo);

    }

    //根据商品订单信息设置显示内容
    public void bindProductOrder(TradeOrderFormModel.FormData.ProductOrderInfo productOrderInfo) {

        // Empty fields are skipped, so whatever an earlier call set stays shown.
        if (!TextUtils.isEmpty(productOrderInfo.getOrderNo())) {
            setOrderNumber(productOrderInfo.getOrderNo());
        }

        if (!TextUtils.isEmpty(productOrderInfo.getStoreName())) {
            setStoreName(productOrderInfo.getStoreName());

            //以下产品码不显示商户名称
            if (!TextUtils.isEmpty(productOrderInfo.getProductCode())) {

                try {
                    // Product codes 6021, 6022, 6023 and 6011 hide the parent of the store name
                    // text after it is set. A code that is not a number is only logged, and the
                    // row is left as it is.
                    int productCode = Integer.valueOf(productOrderInfo.getProductCode());
                    if (productCode == 6022
                            || productCode == 6023
                            || productCode == 6021
                            || productCode == 6011) {
                        ((View) (storeNameText.getParent())).setVisibility(View.GONE);
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

            }
        }

        // A null product code also passes the first check, so the title is shown.
        if (!String.valueOf(7030).equals(productOrderInfo.getProductCode()) && !TextUtils.isEmpty(productOrderInfo.getTitle())) { // 产品码为7030时不显示商品标题
            setTradeInfo(productOrderInfo.getTitle());
        }

    }

    public void setOrderNumber(CharSequence value) {
        orderNumberText.setText(value);
    }

    /**
     * The non-empty check, together with the store row and its line, goes to
     * PriceSpanUtils.showViews, so an empty or null name controls both views at once.
     */
    public void setStoreName(CharSequence value) {
        storeNameText.setText(value);
        PriceSpanUtils.showViews(!TextUtils.isEmpty(value), storeRow, storeLine);
    }

    /**
     * Same rule as setStoreName, applied to the trade row and its line.
     */
    public void setTradeInfo(CharSequence value) {
        tradeInfoText.setText(value);
        PriceSpanUtils.showViews(!TextUtils.isEmpty(value), tradeRow, tradeLine);
    }
}
