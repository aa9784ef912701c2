/*
 * A liked product row with a picture, a name, a price and an off-sale image. inflate() builds it
 * from view_my_like_product, onFinishInflate caches the four children, and the getters hand them
 * to the caller to fill.
 */
package com.galvalio.brand.brand.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.brand.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

/**
 * 我喜欢的-商品的Item
 */
public class MyLikeProductItemView extends RelativeLayout implements ViewProvider {

    private GalvalioImageView pic;
    private TextView name;
    private TextView price;
    private ImageView offsaleImage;
    

    public MyLikeProductItemView(Context context) {
        super(context);
    }

    public MyLikeProductItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static MyLikeProductItemView inflate(ViewGroup parent) {
        // The cast requires the layout root to be this class; otherwise it throws
        // ClassCastException.
        return (MyLikeProductItemView) ViewInflater.inflate(parent, R.layout.view_my_like_product);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findViews();
    }

    private void findViews() {
        pic = (GalvalioImageView) findViewById(R.id.my_like_product_pic);
        name = (TextView) findViewById(R.id.my_like_product_name);
        price = (TextView) findViewById(R.id.my_like_product_price);
        // Typed as a plain ImageView, unlike the product picture, so only ImageView methods are
        // available on it.
        offsaleImage = (ImageView) findViewById(R.id.offsale_img);
        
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
     * Null until onFinishInflate has run, like the other three getters.
     */
    public ImageView getOffsale(){
        return offsaleImage;
    }

}
