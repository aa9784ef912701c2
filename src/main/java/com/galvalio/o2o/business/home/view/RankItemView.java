/*
 * Holds the child views of one ranked product row so that a binder outside this class can fill
 * them through the getters. Inflating layout_rank_item triggers onFinishInflate, which looks up
 * every child once, strikes through the original price and registers a RankItemViewClickListener
 * on the whole row. That listener reads the row's plain tag as a TopShoppingModel, so whoever
 * binds data must set that tag on this view for a click to do anything.
 */
package com.galvalio.o2o.business.home.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.mirero.base.utils.ViewInflater;
import com.mirero.mvc.ViewProvider;

public class RankItemView extends RelativeLayout implements ViewProvider {

    private GalvalioImageView pic;

    private TextView title;

    private TextView subTitle;

    private TextView price;

    private TextView originPrice;

    private TextView buy;

    private TextView rank;

    private RelativeLayout limitSaleLayout;

    private TextView limitSaleCount;

    private ImageView vipIcon;

    private TextView discount;

    private TextView tag;

    /**
     * Created while the instance is being constructed, so this one listener object serves every
     * click on this row for its lifetime.
     */
    private OnClickListener clickListener = new RankItemViewClickListener(this);

    public RankItemView(Context context) {
        super(context);
    }

    public RankItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RankItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The cast assumes the root element of layout_rank_item is a RankItemView; any other root
     * throws ClassCastException here.
     */
    public static RankItemView inflate(ViewGroup parent) {
        return (RankItemView)ViewInflater.inflate(parent, R.layout.layout_rank_item);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    private void bindViews() {
        pic = (GalvalioImageView)findViewById(R.id.rank_pic);
        title = (TextView)findViewById(R.id.rank_title);
        subTitle = (TextView)findViewById(R.id.rank_sub_title);
        price = (TextView)findViewById(R.id.rank_price);
        originPrice = (TextView)findViewById(R.id.rank_origin_price);
        // setFlags replaces the paint's whole flag set, so after this line only strike-through and
        // anti-aliasing are on and any other flag the TextView had is cleared.
        originPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        buy = (TextView)findViewById(R.id.rank_buy);
        rank = (TextView)findViewById(R.id.rank_flag);
        limitSaleLayout = (RelativeLayout)findViewById(R.id.rl_limit_sale);
        limitSaleCount = (TextView)findViewById(R.id.tv_limit_sale_count);

        // The listener is attached to the row itself, so the view passed to onClick is this row,
        // and this row's getTag() is what the listener reads.
        setOnClickListener(clickListener);
        vipIcon = (ImageView)findViewById(R.id.ffan_vip);
        discount = (TextView)findViewById(R.id.discount);
        tag = (TextView)findViewById(R.id.tv_tag);
    }

    /**
     * Every getter returns null if called before inflation has finished, because the fields are
     * assigned only in bindViews.
     */
    public RelativeLayout getmRlLimit() {
        return limitSaleLayout;
    }

    public TextView getmTvLimit() {
        return limitSaleCount;
    }

    public GalvalioImageView getPic() {
        return pic;
    }

    public TextView getTitle() {
        return title;
    }

    public TextView getSubTitle() {
        return subTitle;
    }

    public TextView getPrice() {
        return price;
    }

    public TextView getOriginPrice() {
        return originPrice;
    }

    public TextView getBuy() {
        return buy;
    }

    public TextView getRank() {
        return rank;
    }

    public ImageView getFfanVip() {
        return vipIcon;
    }

    public TextView getDiscount() {
        return discount;
    }

    public TextView getTvTag() {
        return tag;
    }

    @Override
    public View getView() {
        return this;
    }
}
