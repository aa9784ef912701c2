/*
 * Title bar for H5 pages, inflated from the shopping_h5_title_view layout, that adds a shopping
 * cart image to the common title view and exposes it through a getter.
 */
package com.galvalio.o2o.business.shopping.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.galvalio.basecore.base.activity.title.CommonTitleView;
import com.galvalio.o2o.R;
import com.mirero.base.utils.ViewInflater;

/**
 * Toolbar 常用View - H5页面使用
 */
public class ShoppingH5TitleView extends CommonTitleView {
    protected ImageView shoppingCartImage;

    public static ShoppingH5TitleView inflate(Context context) {
        // The cast only works if the layout's root element is this class; otherwise a
        // ClassCastException is thrown.
        return (ShoppingH5TitleView) ViewInflater.inflate(context, R.layout.shopping_h5_title_view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The image is looked up only after inflation finishes, so getShoppingCartImage returns
        // null before onFinishInflate has run.
        shoppingCartImage = (ImageView) findViewById(R.id.shopping_cart_image);
    }

    public ShoppingH5TitleView(Context context) {
        super(context);
    }

    public ShoppingH5TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View getView() {
        // The whole title view is returned as the toolbar content.
        return this;
    }

    public ImageView getShoppingCartImage() {
        return shoppingCartImage;
    }
}
