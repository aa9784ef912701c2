/*
 * Extends the simple order row with a price text and a summed item count, using a layout that adds
 * widget_price and widget_count. bindData lets the parent set title and image first, then reads
 * the first product's price and all products' counts from the same MyOrderDetailModel. Subclasses
 * can replace getProductPrice and getCountText to change what is shown.
 */
package com.galvalio.o2o.business.order.mvc.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.galvalio.basecore.util.PriceUtil;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.order.model.MyOrderDetailModel;
import com.galvalio.o2o.business.order.model.MyOrderProductListModel;
import com.galvalio.o2o.business.order.utils.OrderUtils;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.mvc.BaseModel;

public class SimpleOrderWithPriceContentView extends SimpleOrderItemContentView {
    protected TextView priceView;
    protected TextView countView;

    public SimpleOrderWithPriceContentView(Context context) {
        super(context);
    }

    public SimpleOrderWithPriceContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SimpleOrderWithPriceContentView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void bindData(BaseModel model) {
        // The parent binds title and image first; the type check is repeated because the parent
        // returns silently on other models.
        super.bindData(model);
        if (model == null || !(model instanceof MyOrderDetailModel)) {
            return;
        }
        MyOrderDetailModel storeModel = (MyOrderDetailModel) model;
        String price = getProductPrice(storeModel);
        // A null or empty price hides the price view entirely instead of showing blank text.
        if (!TextUtils.isEmpty(price)) {
            this.getPriceView().setVisibility(View.VISIBLE);
            // Text OrderUtils.isNumeric accepts goes through the price_float_value format string;
            // any other text is parsed as a double and passed to PriceUtil.priceDescription with
            // 2.
            if (OrderUtils.isNumeric(price)){
                this.getPriceView().setText(ResourceUtils.getString(R.string.price_float_value, price));
            }else{
                this.getPriceView().setText(PriceUtil.priceDescription(2, Double.parseDouble(price)));
            }
        } else {
            this.getPriceView().setVisibility(View.GONE);
        }
        this.getCountView().setText(getCountText(storeModel));
    }
    
    /**
     * 获取价格
     */
    protected String getProductPrice(MyOrderDetailModel model) {
        String ret = "";
        if(model == null || CollectionUtils.isEmpty(model.getProductList())) {
            return ret;
        }
        MyOrderProductListModel product = model.getProductList().get(0);
        return product == null ? "" : product.getProductPrice();
    }
    
    /**
     * 获取购买数量文本
     */
    protected String getCountText(MyOrderDetailModel model) {
        String ret = "";
        if(model == null || CollectionUtils.isEmpty(model.getProductList())) {
            return ret;
        }
        int count = 0;
        for(int i = 0; i < model.getProductList().size(); i++) {
            MyOrderProductListModel product = model.getProductList().get(i);
            if(product != null)
                count += product.getProductCount() > 0 ? product.getProductCount() : 1;
        }
        ret = ResourceUtils.getString(R.string.label_txt_count, count);
        return ret;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    protected int getOrderItemContentLayout() {
        return R.layout.layout_simple_order_item_with_price_content_view;
    }

    @Override
    protected void initView() {
        // Called from the base constructor, so priceView and countView must have no field
        // initializers, which would run afterwards and overwrite these lookups.
        super.initView();
        this.priceView = (TextView) findViewById(R.id.widget_price);
        this.countView = (TextView) findViewById(R.id.widget_count);
    }

    public TextView getCountView() {
        return countView;
    }

    public TextView getPriceView() {
        return priceView;
    }

}
