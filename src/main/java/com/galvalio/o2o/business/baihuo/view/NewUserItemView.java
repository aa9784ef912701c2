/*
 * A product card for a new-user section with an image, a title, a sale price and an original
 * price. onFinishInflate binds the children, sizes the image width from the content width and
 * makes the whole card clickable through NewUserItemViewClickListener. The static inflate builds
 * it within a given parent from its layout resource.
 */
package com.galvalio.o2o.business.baihuo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.baihuo.helper.ViewSizer;
import com.mirero.base.utils.ViewInflater;

public class NewUserItemView extends LinearLayout {
    private GalvalioImageView picture;
    private TextView titleView;
    private TextView salePrice;
    private TextView originalPrice;

    public NewUserItemView(Context context) {
        super(context);
    }

    public NewUserItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NewUserItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static NewUserItemView inflate(ViewGroup parent) {
        return (NewUserItemView) ViewInflater.inflate(parent, R.layout.baihuo_newuser_item_view);
    }
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        picture = (GalvalioImageView)findViewById(R.id.fiv_image);
        ViewGroup.LayoutParams layoutParams = picture.getLayoutParams();
        // The integer steps run left to right: a content width of 1080 gives 1080/3 = 360, times 4
        // = 1440, divided by 5 = 288, which is four fifths of a third.
        layoutParams.width = ViewSizer.getContentWidth(getContext())/3 *4/5;
        picture.setLayoutParams(layoutParams);
        titleView = (TextView)findViewById(R.id.tv_title);
        salePrice = (TextView)findViewById(R.id.tv_sale_price);
        originalPrice = (TextView)findViewById(R.id.tv_origin_price);
        // clickListener is already set here, because field initializers run in the constructor,
        // before onFinishInflate.
        setOnClickListener(clickListener);
    }

    /**
     * Keeps a reference back to this card as its owner.
     */
    private View.OnClickListener clickListener = new NewUserItemViewClickListener(this);

    public GalvalioImageView getPicture() {
        return picture;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public TextView getSalePrice() {
        return salePrice;
    }

    public TextView getOriginalPrice() {
        return originalPrice;
    }
}
