/*
 * Promotion card with a picture, a title, a subtitle and a divider, all found in its layout after
 * inflation finishes. Getters expose the picture and the two text views for a presenter to fill.
 * The static inflate helper builds the card from food_common_promotion_view_two under a parent.
 */
package com.galvalio.o2o.business.food.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.mirero.mvc.HasView;
import com.mirero.base.utils.ViewInflater;

public class FoodCommonPromotionViewTwo extends RelativeLayout implements HasView {
	
	private GalvalioImageView picView;
	private TextView titleView;
	private TextView subTitleView;
	private View dividerView;

    public FoodCommonPromotionViewTwo(Context context) {
        super(context);
    }

    public FoodCommonPromotionViewTwo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FoodCommonPromotionViewTwo(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The four-argument super constructor exists only from API level 21, so this constructor can
     * be used only there.
     */
    public FoodCommonPromotionViewTwo(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
    }
    
    /**
     * Casts the result of ViewInflater, so the root element of food_common_promotion_view_two must
     * be this class or the call throws ClassCastException.
     */
    public static FoodCommonPromotionViewTwo inflate(ViewGroup parent) {
        return (FoodCommonPromotionViewTwo) ViewInflater.inflate(parent, R.layout.food_common_promotion_view_two);
    }
 
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findViews();
    }

    private void findViews() {
    	 // Lookups happen only after inflation; before that, and for a view made only through a
    	 // constructor, all four fields stay null.
    	 picView = (GalvalioImageView) findViewById(R.id.pic);
    	 titleView = (TextView) findViewById(R.id.title);
    	 subTitleView = (TextView) findViewById(R.id.sub_title);
    	 dividerView = findViewById(R.id.divider);
    }

	@Override
	public View getView() {
		return this;
	}

	public GalvalioImageView getPicView() {
		return picView;
	}

	public TextView getTitleView() {
		return titleView;
	}

	public TextView getSubTitleView() {
		return subTitleView;
	}

}
