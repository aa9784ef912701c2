/*
 * Holds the picture and seven text views of a recommended food coupon card, among them original
 * price, sold count and distance, for outside code to fill. inflate builds the card from
 * layout_recommend_food_coupon using only a Context, and onFinishInflate resolves each child once;
 * before that, every getter returns null. Unlike RankItemView, this card sets no click listener
 * and leaves the original price's paint untouched.
 */
package com.galvalio.o2o.business.home.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.mirero.base.utils.ViewInflater;
import com.mirero.mvc.ViewProvider;

public class RecommendFoodCouponView extends RelativeLayout implements ViewProvider {
    private GalvalioImageView ivPic;

    private TextView tvTitle, tvSubTitle, tvCoin, tvPrice, tvOriginPrice, tvSaledCount, tvDistance;

    public RecommendFoodCouponView(Context context) {
        super(context);
    }

    public RecommendFoodCouponView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RecommendFoodCouponView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static RecommendFoodCouponView inflate(Context context) {
        // The cast relies on the layout's root element being this class; any other root throws
        // ClassCastException.
        return (RecommendFoodCouponView)ViewInflater.inflate(context, R.layout.layout_recommend_food_coupon);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Each lookup searches only this view's own subtree, so ids such as tv_title that also
        // appear in other layouts resolve to this card's children.
        ivPic = (GalvalioImageView)findViewById(R.id.iv_pic);
        tvTitle = (TextView)findViewById(R.id.tv_title);
        tvSubTitle = (TextView)findViewById(R.id.tv_sub_title);
        tvCoin = (TextView)findViewById(R.id.tv_coin);
        tvPrice = (TextView)findViewById(R.id.tv_price);
        tvOriginPrice = (TextView)findViewById(R.id.tv_origin_price);
        tvSaledCount = (TextView)findViewById(R.id.tv_saled_count);
        tvDistance = (TextView)findViewById(R.id.tv_distance);
    }

    public TextView getTvDistance() {
        return tvDistance;
    }

    public GalvalioImageView getIvPic() {
        return ivPic;
    }

    public TextView getTvTitle() {
        return tvTitle;
    }

    public TextView getTvSubTitle() {
        return tvSubTitle;
    }

    public TextView getTvCoin() {
        return tvCoin;
    }

    public TextView getTvPrice() {
        return tvPrice;
    }

    public TextView getTvOriginPrice() {
        return tvOriginPrice;
    }

    public TextView getTvSaledCount() {
        return tvSaledCount;
    }

    @Override
    public View getView() {
        return this;
    }
}
