/*
 * Row view for one collocation entry in the out-of-range combo list. newInstance or inflate builds
 * it from movie_order_overflow_collocation_item. onFinishInflate then binds the checkbox, round
 * image, detail layout and texts, including the original-price text. A caller-set position field
 * lets click handlers tell which row of the list the view currently shows.
 */
package com.galvalio.movie.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.movie.R;
import com.galvalio.o2o.ffcommon.view.image.CircleAsyncImageView;
import com.mirero.base.utils.ViewInflater;
import com.mirero.mvc.ViewProvider;

/**
 * 影院超出距离范围搭配套餐Item
 */
public class OverflowCollocationItemContainer extends RelativeLayout implements ViewProvider {

    private CheckBox selectCheckBox;
    private CircleAsyncImageView goodsImage;
    private LinearLayout detailLayout;
    private TextView nameTv;
    private TextView addressTv;
    private TextView distanceTv;
    private TextView priceTv;
    private TextView originPriceTv;//原价


    /**
     * The position is 0 until setPosition is called. A reused row keeps its last value until the
     * caller sets it again.
     */
    private int position;
    public OverflowCollocationItemContainer(Context context) {
        super(context);
    }

    public OverflowCollocationItemContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OverflowCollocationItemContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * This only forwards to inflate, so both factories return the same kind of view from the same
     * layout.
     */
    public static OverflowCollocationItemContainer newInstance(ViewGroup parent) {
        return inflate(parent);
    }

    public static OverflowCollocationItemContainer inflate(ViewGroup parent){
        // The root of this layout must be an OverflowCollocationItemContainer, or the cast fails.
        return (OverflowCollocationItemContainer)ViewInflater.inflate(parent, R.layout.movie_order_overflow_collocation_item);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Each id must exist in the layout with the cast type. A missing id leaves its field null,
        // and a wrong type throws ClassCastException.
        selectCheckBox = (CheckBox)findViewById(R.id.cb_select_collocation);
        goodsImage = (CircleAsyncImageView)findViewById(R.id.civ_goods);
        detailLayout = (LinearLayout)findViewById(R.id.ll_collocation_detail);
        nameTv = (TextView)findViewById(R.id.tv_collocation_name);
        addressTv = (TextView)findViewById(R.id.tv_collocation_address);
        distanceTv = (TextView)findViewById(R.id.tv_collocation_distance);
        priceTv = (TextView)findViewById(R.id.tv_collocation_price);
        originPriceTv = (TextView)findViewById(R.id.tv_collocation_origin_price);
    }

    /**
     * The checked state lives only in the CheckBox. This class keeps no separate selection flag,
     * so callers read it from the box itself.
     */
    public CheckBox getSelectCollocation() {
        return selectCheckBox;
    }

    public CircleAsyncImageView getCivGoods() {
        return goodsImage;
    }

    public LinearLayout getCollocationDetail() {
        return detailLayout;
    }

    public TextView getCollocationName() {
        return nameTv;
    }

    public TextView getCollocationAddress() {
        return addressTv;
    }

    public TextView getCollocationDistance() {
        return distanceTv;
    }

    public TextView getCollocationPrice() {
        return priceTv;
    }

    public int getPosition() {
        return position;
    }

    /**
     * No range check is done, so any int, negative ones included, is stored as given.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    public TextView getCollocationOriginPrice() {
        return originPriceTv;
    }

    @Override
    public View getView() {
        return this;
    }
}
