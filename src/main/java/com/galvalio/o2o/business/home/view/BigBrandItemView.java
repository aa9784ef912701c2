/*
 * A card for a branded product that hands out its child views, so that a binder can fill in the
 * picture, title, price, struck-through original price, discount, tag, limited-sale count and the
 * two badge images. inflate builds it from R.layout.layout_big_brand_item under the given parent,
 * and onFinishInflate then looks up the children. The getters return null for an instance created
 * directly in code. getView returns the card itself to satisfy ViewProvider.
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

public class BigBrandItemView extends RelativeLayout implements ViewProvider {

	private GalvalioImageView picView;
	private TextView titleView;
	private TextView priceView;
	private TextView originPriceView;
	private ImageView ffanVipView;
	private ImageView hotSaleView;
	private TextView discountView;
	private TextView tagView;
	private RelativeLayout limitSaleLayout;
	private TextView limitSaleCountView;


	public BigBrandItemView(Context context) {
		super(context);
	}
	
	 public BigBrandItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BigBrandItemView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	public static BigBrandItemView inflate(ViewGroup parent) {
		// The layout's root must be a BigBrandItemView, or this cast fails with
		// ClassCastException.
		return (BigBrandItemView) ViewInflater.inflate(parent, R.layout.layout_big_brand_item);
	}
	
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }
    
    private void bindViews() {
		picView = (GalvalioImageView) this.findViewById(R.id.rank_pic);
		titleView = (TextView) this.findViewById(R.id.rank_title);
		priceView = (TextView) this.findViewById(R.id.rank_price);
		limitSaleLayout = (RelativeLayout) this.findViewById(R.id.rl_limit_sale);
		limitSaleCountView = (TextView) this.findViewById(R.id.tv_limit_sale_count);
		originPriceView = (TextView) this.findViewById(R.id.rank_origin_price);
		// setFlags replaces all paint flags with just strike-through and anti-alias, so the
		// original price always draws crossed out.
		originPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
		ffanVipView = (ImageView) this.findViewById(R.id.ffan_vip);
		hotSaleView = (ImageView) this.findViewById(R.id.hotSale);
		discountView = (TextView) this.findViewById(R.id.discount);
		tagView = (TextView) this.findViewById(R.id.tv_tag);

    }
    
    
    public GalvalioImageView getPic() {
        return picView;
    }
    
    
    public TextView getTitle() {
        return titleView;
    }
    
    public TextView getPrice() {
	    return priceView;
    }
    public TextView getOriginPrice() {
    	return originPriceView;
    }
    public ImageView getFfanVip() {
	    return ffanVipView;
    }
    public TextView getDiscount() {
    	return discountView;
    }
    public TextView getTvTag() {
    	return tagView;
    }
    /**
     * Layout that wraps the limited-sale count returned by getmTvLimit.
     */
    public RelativeLayout getmRlLimit() {
    	return limitSaleLayout;
    }
    public TextView getmTvLimit() {
    	return limitSaleCountView;
    }
    
    public ImageView getHotSale() {
	    return hotSaleView;
    }
    
    @Override
    public View getView() {
        return this;
    }

}
