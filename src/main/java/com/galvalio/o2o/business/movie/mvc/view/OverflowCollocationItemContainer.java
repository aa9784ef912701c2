/*
 * One selectable row in a list of collocation goods, built from a check box, a round goods image,
 * a detail block with name, address and distance, and current and original price texts. It
 * inflates from movie_order_overflow_collocation_item, finds each child by id after inflation and
 * exposes them through getters.
 */
package com.galvalio.o2o.business.movie.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.movie.view.CircularImageView;
import com.mirero.mvc.ViewWrapper;
import com.mirero.base.utils.ViewInflater;

public class OverflowCollocationItemContainer extends RelativeLayout implements ViewWrapper{
	private CheckBox selectCheckBox;
	private CircularImageView goodsImage;
	private LinearLayout detailLayout;
	private TextView nameText;
	private TextView addressText;
	private TextView distanceText;
    private TextView priceText;
    private TextView originPriceText;
	
	/**
	 * A plain int that only the caller sets and reads. Nothing here updates it, so a reused row
	 * keeps its old value until setPosition is called again.
	 */
	private int position;

    public OverflowCollocationItemContainer(Context context) {
        super(context);
    }

    public OverflowCollocationItemContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OverflowCollocationItemContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public static OverflowCollocationItemContainer inflate(ViewGroup parent) {
        // The layout root must be this class for the cast to succeed. It is inflated against the
        // given parent.
        return (OverflowCollocationItemContainer) ViewInflater.inflate(parent,
                R.layout.movie_order_overflow_collocation_item);
    }

	/**
	 * Children are looked up only here, so every getter returns null on an instance built with a
	 * constructor and never inflated.
	 */
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
        selectCheckBox = (CheckBox) findViewById(R.id.cb_select_collocation);
        goodsImage = (CircularImageView) findViewById(R.id.civ_goods);
        detailLayout = (LinearLayout) findViewById(R.id.ll_collocation_detail);
        nameText = (TextView) findViewById(R.id.tv_collocation_name);
        addressText = (TextView) findViewById(R.id.tv_collocation_address);
        distanceText = (TextView) findViewById(R.id.tv_collocation_distance);
        priceText = (TextView) findViewById(R.id.tv_collocation_price);
        originPriceText = (TextView) findViewById(R.id.tv_collocation_origin_price);
	}

    public CheckBox getSelectCollocation() {
        return selectCheckBox;
    }

    public CircularImageView getCivGoods() {
        return goodsImage;
    }

    public LinearLayout getCollocationDetail() {
        return detailLayout;
    }

    public TextView getCollocationName() {
        return nameText;
    }

    public TextView getCollocationAddress() {
        return addressText;
    }

    public TextView getCollocationDistance() {
        return distanceText;
    }

    public TextView getCollocationPrice() {
        return priceText;
    }
    
    public int getPosition() {
        return position;
    }
    
    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * The original price has its own view, separate from getCollocationPrice, so each text can be
     * set on its own.
     */
    public TextView getCollocationOriginPrice(){
        return originPriceText;
    }

	@Override
	public View getView() {
		return this;
	}

	
}
