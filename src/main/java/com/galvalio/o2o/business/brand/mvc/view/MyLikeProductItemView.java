/*
 * Shows a liked product as a picture, a name, a price and an off-sale image. create inflates
 * view_my_like_product, onFinishInflate captures the four children, and the getters hand them to
 * the code that binds product data. Nothing here sets text, images or visibility.
 */
package com.galvalio.o2o.business.brand.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class MyLikeProductItemView extends RelativeLayout implements ViewProvider {

    private GalvalioImageView pic;

    private TextView        name;

    private TextView        price;

    private ImageView       offsale;

    public MyLikeProductItemView(Context context) {
        super(context);
    }

    public MyLikeProductItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A view built directly with a constructor skips onFinishInflate, so all four getters then
     * return null.
     */
    public static MyLikeProductItemView create(ViewGroup container) {
        return ViewInflater.inflate(container, R.layout.view_my_like_product);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    private void initViews() {
        pic = (GalvalioImageView) findViewById(R.id.my_like_product_pic);
        name = (TextView) findViewById(R.id.my_like_product_name);
        price = (TextView) findViewById(R.id.my_like_product_price);
        offsale = (ImageView) findViewById(R.id.offsale_img);
    }

    public GalvalioImageView getPic() {
        return pic;
    }

    public TextView getName() {
        return name;
    }

    public TextView getPrice() {
        return price;
    }

    /**
     * The off-sale marker is only exposed here; showing or hiding it is up to the caller.
     */
    public ImageView getOffsale() {
        return offsale;
    }
}
