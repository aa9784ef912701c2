package com.galvalio.o2o.business.home2.view;

import android.content.Context;
import android.graphics.Paint;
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
import com.mirero.base.utils.ViewInflater;

/**
 * 搜索详情-商品卡片: picture, name, store, price and original price of a recommended flash-buy goods.
 */
public class DetailCardShoppingView extends CardView implements ViewProvider {

    private GalvalioImageView imageView;
    private TextView name;
    private TextView content;
    private TextView price;
    private TextView originalPrice;

    public DetailCardShoppingView(Context context) {
        super(context);
    }

    public DetailCardShoppingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DetailCardShoppingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The cast holds only while the root of home2_detail_card4 is this class.
     */
    public static DetailCardShoppingView inflate(Context context) {
        return (DetailCardShoppingView) ViewInflater.inflate(context, R.layout.home2_detail_card4);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        imageView = (GalvalioImageView) findViewById(R.id.detail_card4_img);
        name = (TextView) findViewById(R.id.detail_card4_name);
        content = (TextView) findViewById(R.id.detail_card4_content);
        price = (TextView) findViewById(R.id.detail_card4_price);
        originalPrice = (TextView) findViewById(R.id.detail_card4_original_price);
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

    public TextView getOriginalPrice() {
        return originalPrice;
    }

    /**
     * A null item changes nothing. The favorable price is the one shown; the regular price is
     * struck through beside it, and hidden when there is none.
     */
    public void setModelData(SearchTopicItemModel.ShoppingItem item) {
        if (item != null) {
            getImageView().loadImage(item.pic);
            getName().setText(item.title);
            getContent().setText(item.storeName);
            getPrice().setText(item.favorablePrice);
            if (TextUtils.isEmpty(item.price)) {
                getOriginalPrice().setVisibility(View.GONE);
            } else {
                getOriginalPrice().setVisibility(View.VISIBLE);
                getOriginalPrice().setText(item.price);
                getOriginalPrice().getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            }
        }
    }

    @Override
    public View getView() {
        return this;
    }
}
