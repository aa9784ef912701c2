/*
 * Promotion card with a picture, a title and a subtitle taken from its layout. The static inflate
 * helper builds it from food_common_promotion_view_one under a parent. By the time that call
 * returns, onFinishInflate has looked up the children, and the getters return them for a presenter
 * to fill.
 */
package com.galvalio.o2o.business.food.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.mirero.mvc.HasView;
import com.mirero.base.utils.ViewInflater;

/**
 *  类型一：商户名称，副标题信息，外链跳转的样式
 *  主要用于：餐厅APP推荐广告、外卖平台推荐广告
 *  
 *
 */
public class FoodCommonPromotionViewOne extends LinearLayout implements HasView {
	
	private GalvalioImageView picView;
	private TextView titleView;
	private TextView subTitleView;

    public FoodCommonPromotionViewOne(Context context) {
        super(context);
    }

    public FoodCommonPromotionViewOne(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FoodCommonPromotionViewOne(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The four-argument super constructor exists only from API level 21, so this constructor can
     * be used only there.
     */
    public FoodCommonPromotionViewOne(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
    }
    
    /**
     * Casts the result of ViewInflater, so the root element of the layout must be this class or
     * the call throws ClassCastException.
     */
    public static FoodCommonPromotionViewOne inflate(ViewGroup parent) {
        return (FoodCommonPromotionViewOne) ViewInflater.inflate(parent, R.layout.food_common_promotion_view_one);
    }
 
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findViews();
    }

    /**
     * Runs from onFinishInflate; a view created only through a constructor never gets here and
     * keeps null children.
     */
    private void findViews() {
    	 picView = (GalvalioImageView) findViewById(R.id.pic);
    	 titleView = (TextView) findViewById(R.id.title);
    	 subTitleView = (TextView) findViewById(R.id.sub_title);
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
