/*
 * Extends the place/date content area with the first product's price and a total item count across
 * all products. initView adds the price, count and layout views found in the layout returned by
 * getOrderItemContentLayout. bindData first lets the superclass bind place and date, then formats
 * the price and fills the count.
 */
package com.galvalio.o2o.business.order.mvc.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.util.PriceUtil;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.order.model.MyOrderDetailModel;
import com.galvalio.o2o.business.order.model.MyOrderProductListModel;
import com.galvalio.o2o.business.order.utils.OrderUtils;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.mvc.BaseModel;

/**
 * 共同的控件
 */
public class CommonOrderWithPriceContentView extends CommonOrderItemContentView {

    protected LinearLayout priceCountLayout;
    protected TextView priceView;
    protected TextView countView;
    
    public CommonOrderWithPriceContentView(Context context) {
        super(context);
    }
    
    public CommonOrderWithPriceContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public CommonOrderWithPriceContentView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected int getOrderItemContentLayout() {
        return R.layout.layout_order_item_with_price_content_view;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public View getView() {
        return this;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public void bindData(BaseModel data) {
        super.bindData(data);
        if (null != data && data instanceof MyOrderDetailModel) {
            MyOrderDetailModel model = (MyOrderDetailModel) data;
            
            String priceText  = getPriceText(model);
            if (!TextUtils.isEmpty(priceText)) {
                getPriceView().setVisibility(View.VISIBLE);
                // Strings that OrderUtils.isNumeric accepts fill the price_float_value string
                // resource as they are. Any other string is parsed as a double and formatted by
                // PriceUtil.priceDescription with 2.
                if(OrderUtils.isNumeric(priceText)) {
                    getPriceView().setText(ResourceUtils.getString(R.string.price_float_value, priceText));
                } else {
                    getPriceView().setText(PriceUtil.priceDescription(2, Double.parseDouble(priceText)));
                }
            } else {
                // INVISIBLE keeps the price's space reserved, unlike the GONE used for place and
                // date, so the count stays in place.
                getPriceView().setVisibility(View.INVISIBLE);
            }
            
            // The count is set even when empty: with no products, getCountText returns "".
            getCountView().setText(getCountText(model));
        }
    }
    
    /**
     * Price of the first product only. It returns "" for null data, an empty list or a null first
     * entry. A null getProductPrice is treated as empty by bindData.
     */
    protected String getPriceText(MyOrderDetailModel data) {
        String price = "";
        if (null != data && !CollectionUtils.isEmpty(data.getProductList())) {
            // 只取第一个商品的价格
            MyOrderProductListModel subItem = data.getProductList().get(0);
            price = (null == subItem) ? "" : subItem.getProductPrice();
        }
        return price;
    }
    
    /**
     * 获取订单数量
     * @param data 订单数据
     */
    protected String getCountText(MyOrderDetailModel data) {
        String count = "";
        if (null != data && !CollectionUtils.isEmpty(data.getProductList())) {
            // Sums counts over every product. Null entries are skipped, and so are products coded
            // 7013 when the order code is 7060. Counts of zero or below add 1.
            int total = 0, subCount = 0;
            for (int i = 0; i < data.getProductList().size(); i++) {
                MyOrderProductListModel subItem = data.getProductList().get(i);
                if (null == subItem) {
                    continue;
                }
                
                // 订单类型7060下不统计商品类型7013
                if(7060 == data.getOrderCode() && 7013 == subItem.getProductCode()) {
                    continue;
                }
                
                subCount = subItem.getProductCount();
                // Example: counts 2, 0 and 3 give 2 + 1 + 3 = 6. In a 7060 order whose second
                // product is 7013, they give 2 + 3 = 5.
                if (subCount <= 0) {
                    subCount = 1;
                }
                total += subCount;
            }
            // 数量由子订单决定
            count = ResourceUtils.getString(R.string.label_txt_count, total);
        }
        return count;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    protected void initView() {
        super.initView();
        
        priceCountLayout = (LinearLayout) findViewById(R.id.layout_price_and_count);
        priceView = (TextView) findViewById(R.id.widget_price);
        countView = (TextView) findViewById(R.id.widget_count);
    }

    /**
     * @return the countView
     */
    public TextView getCountView() {
        return countView;
    }

    /**
     * @return the priceView
     */
    public TextView getPriceView() {
        return priceView;
    }
}
