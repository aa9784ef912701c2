/*
 * Holds the picture and five text views of a recommended food activity card for outside code to
 * fill. inflate builds the card from layout_recommend_food_activity using only a Context, and
 * onFinishInflate then resolves each child by id once. Until that has run, every getter returns
 * null.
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

public class RecommendFoodActivityView extends RelativeLayout implements ViewProvider {

    private GalvalioImageView ivPic;

    private TextView tvTitle, tvSubTitle, tvCoin, tvPrice, tvPeople;

    public RecommendFoodActivityView(Context context) {
        super(context);
    }

    public RecommendFoodActivityView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RecommendFoodActivityView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static RecommendFoodActivityView inflate(Context context) {
        // No parent is passed, and the cast relies on the layout's root element being this class;
        // any other root throws ClassCastException.
        return (RecommendFoodActivityView)ViewInflater.inflate(context, R.layout.layout_recommend_food_activity);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The lookups run after super.onFinishInflate, once the children are already inflated. An
        // id missing from the layout leaves its field null instead of failing here.
        ivPic = (GalvalioImageView)findViewById(R.id.iv_pic);
        tvTitle = (TextView)findViewById(R.id.tv_title);
        tvSubTitle = (TextView)findViewById(R.id.tv_sub_title);
        tvCoin = (TextView)findViewById(R.id.tv_coin);
        tvPrice = (TextView)findViewById(R.id.tv_price);
        tvPeople = (TextView)findViewById(R.id.tv_people);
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

    public TextView getTvPeople() {
        return tvPeople;
    }

    @Override
    public View getView() {
        return this;
    }
}
