/*
 * A card for one coupon search result: inflate builds it from home2_detail_card2, onFinishInflate
 * caches its five child views, and setModelData copies a coupon item into them. A null item
 * changes nothing, so a recycled card keeps whatever the previous item showed.
 */
package com.galvalio.o2o.business.home2.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home2.model.SearchTopicItemModel;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ViewInflater;

/**
 * 搜索详情-卡片2
 */
public class DetailCardCouponView extends CardView implements ViewProvider {

    private GalvalioImageView imageView;
    private TextView name;
    private TextView content;
    private TextView price;
    private TextView distance;

    public DetailCardCouponView(Context context) {
        super(context);
    }

    public DetailCardCouponView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DetailCardCouponView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static DetailCardCouponView inflate(Context context){
        // The cast needs the layout's root element to be this class; another root throws a
        // ClassCastException.
        return (DetailCardCouponView) ViewInflater.inflate(context, R.layout.home2_detail_card2);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        imageView = (GalvalioImageView) findViewById(R.id.detail_card2_img);
        name = (TextView) findViewById(R.id.detail_card2_name);
        content = (TextView) findViewById(R.id.detail_card2_content);
        price = (TextView) findViewById(R.id.detail_card2_price);
        distance = (TextView) findViewById(R.id.detail_card2_distance);
    }

    public GalvalioImageView getImageView() {
        return imageView;
    }

    public TextView getName() {
        return name;
    }

    public TextView getContent() {
        return content;
    }

    public TextView getPrice() {
        return price;
    }

    public TextView getDistance() {
        return distance;
    }

    public void setModelData(SearchTopicItemModel.CouponItem item) {
        // Every view is written for a non-null item, so rebinding replaces all of the previous
        // content.
        if (item != null) {
            getImageView().loadImage(item.pic);
            getName().setText(item.title);
            getContent().setText(item.storeName);
            getPrice().setText(item.price);
            // A null or empty distance hides the label with INVISIBLE, which keeps its space so
            // the card's layout does not shift; any other value shows it.
            if (TextUtils.isEmpty(item.distance)) {
                getDistance().setVisibility(View.INVISIBLE);
            } else {
                getDistance().setVisibility(View.VISIBLE);
            }
            // Runs whether or not the label is shown, so a hidden label still receives text built
            // from the x_distance resource with the raw distance value.
            getDistance().setText(ResourceUtils.getString(R.string.x_distance, item.distance));
        }
    }

    @Override
    public View getView() {
        return this;
    }
}
