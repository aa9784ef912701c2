/*
 * Shows one order as a list row with a title and an image, inflating a layout that subclasses may
 * swap through getOrderItemContentLayout. Every constructor calls initView, which inflates, sets
 * the minimum height, looks up the logo and name views, then applies padding and the selector
 * background. bindData acts only on a MyOrderDetailModel and fills the row through the overridable
 * getItemTitle and getItemImageUrl hooks, which read the first product and fall back to store
 * fields.
 */
package com.galvalio.o2o.business.order.mvc.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.basecore.util.ViewUtils;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.order.model.MyOrderDetailModel;
import com.galvalio.o2o.business.order.model.MyOrderProductListModel;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.mvc.BaseModel;

public class SimpleOrderItemContentView extends RelativeLayout implements OrderItemBindable {
    protected GalvalioImageView imageLogoView;
    protected TextView nameView;

    public SimpleOrderItemContentView(Context context) {
        super(context);
        initView();
    }

    public SimpleOrderItemContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SimpleOrderItemContentView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    @SuppressWarnings("deprecation")
    protected void initView() {
        // Runs from the super constructor, so subclass overrides of the layout hook and of
        // initView execute before subclass field initializers; inflation uses the context from
        // AppContextHolder, not the constructor argument.
        LayoutInflater.from(AppContextHolder.getContext()).inflate(getOrderItemContentLayout(), this);
        setMinimumHeight(getResources().getDimensionPixelOffset(R.dimen.listitem_default_height3));
        // Lookups must follow inflation; any swapped layout needs widget_content_logo and
        // widget_txt_name, because bindData dereferences both fields.
        imageLogoView = (GalvalioImageView) findViewById(R.id.widget_content_logo);
        nameView = (TextView) findViewById(R.id.widget_txt_name);
        applyPadding();
        applyStyle();
    }

    protected void applyPadding() {
        // Left gets the horizontal list padding, top and bottom the vertical one, and right stays
        // 0.
        setPadding(getResources().getDimensionPixelOffset(R.dimen.listitem_default_padding_horizontal), getResources()
                .getDimensionPixelOffset(R.dimen.listitem_default_padding_vertical), 0, getResources().getDimensionPixelOffset(
                R.dimen.listitem_default_padding_vertical));
    }

    protected void applyStyle() {
        applyBackground();

    }

    @SuppressWarnings("deprecation")
    private void applyBackground() {
        ViewUtils.setBackground(this, getResources().getDrawable(R.drawable.listitem_bg_selector));
    }

    protected int getOrderItemContentLayout() {
        return R.layout.layout_simple_order_item_content_view;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void bindData(BaseModel model) {
        // A null or other model type leaves the name and image exactly as they were bound before.
        if (model != null && model instanceof MyOrderDetailModel) {
            MyOrderDetailModel storeModel = (MyOrderDetailModel) model;
            String title = getItemTitle(storeModel);
            // A null or empty title shows the label_txt_none string instead of a blank.
            if (TextUtils.isEmpty(title)) {
                this.getNameView().setText(R.string.label_txt_none);
            } else {
                this.getNameView().setText(title);
            }
            this.getImageLogoView().loadImage(getItemImageUrl(storeModel), R.drawable.common_photo_small_round_layer);
        }

    }
    
    /**
     * No products gives the store name, or "" when it is null; otherwise the first product's title
     * is used, falling back to the store name, e.g. title "" and store "A" gives "A".
     */
    protected String getItemTitle(MyOrderDetailModel model) {
        String ret = "";
        if(model == null) {
            return ret;
        }
        if(CollectionUtils.isEmpty(model.getProductList()) || model.getProductList().size() == 0) {
            ret = model.getStoreName() == null ? "" : model.getStoreName();
        } else {
            MyOrderProductListModel product = model.getProductList().get(0);
            ret = org.apache.commons.lang3.StringUtils.isEmpty(product.getTitle()) ? model.getStoreName() : product.getTitle();
        }
        return ret;
    }
    
    /**
     * Fallback chain: first product picture, then that product's store picture, then the order's
     * store picture; with no products the order's store picture (null turned into "") is returned.
     */
    protected String getItemImageUrl(MyOrderDetailModel model) {
        String ret = "";
        if(model == null) {
            return ret;
        }
        if(CollectionUtils.isEmpty(model.getProductList()) || model.getProductList().size() == 0) {
            return model.getStorePic() == null ? "" : model.getStorePic();
        } else {
            MyOrderProductListModel product = model.getProductList().get(0);
            ret = product.getPicture();
            if(TextUtils.isEmpty(ret)) {
                ret = product.getStorePic();
            }
            if(TextUtils.isEmpty(ret)) {
                // Unlike the no-product branch, a null order store picture is returned as null
                // here.
                ret = model.getStorePic();
            }
        }
        return ret;
    }

    public GalvalioImageView getImageLogoView() {
        return imageLogoView;
    }

    public TextView getNameView() {
        return nameView;
    }

}
