/*
 * Holds one plaza list item whose child views are looked up once inflation finishes, and exposes
 * them through getters so outside code fills in text and images. updateAlphaScale reads the item's
 * current height and then shrinks or fades the name, distance, image and the four circle items
 * together, so a caller can drive a collapse effect by resizing the item and then calling it.
 * Clickability is a separate flag kept by setIsClickable and reported by isClickable.
 */
package com.galvalio.o2o.business.plaza.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.food.mvc.view.FoodCircleItemView;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ScreenUtils;

/**
 * 广场列表item
 *
 */
public class PiazzaItemView extends RelativeLayout implements ViewProvider {
	private TextView tvPiazzaName;
	private GalvalioImageView fivPiazzaImg;
	private TextView tvDistance;
	private TextView tvUnconstuction;
    /**
     * Kept from the constructor so updateAlphaScale can pass it to ScreenUtils.toDp when
     * converting the pixel height.
     */
    private Context context;
    private GalvalioImageView fivPiazzaImgAlt;
    private FoodCircleItemView circleItemShop;
    private FoodCircleItemView circleItemWiFi;
    private FoodCircleItemView circleItemPark;
    private FoodCircleItemView circleItemQueue;
    private LinearLayout circleItemLayout;
    /**
     * Defaults to false, so isClickable reports false until setIsClickable(true) is called.
     */
    private boolean clickable;
	
	public PiazzaItemView(Context context) {
		this(context, null);
	}
	
	public PiazzaItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
        this.context = context;
    }
	
	/**
     * 获取广场背景图
     */
    public GalvalioImageView getFivPiazzaImg() {
        return fivPiazzaImg;
    }

    /**
     * 获取广场名称
     */
    public TextView getTvPiazzaName() {
        return tvPiazzaName;
    }
    
    /**
     * 获取广场距离
     */
    public TextView getTvDistance() {
        return tvDistance;
    }
    
    /**
     * 获取广场是否建设中
     */
    public TextView getTvUnconstuction() {
        return tvUnconstuction;
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        
        // Children exist only after inflation, so every getter and updateAlphaScale see null
        // fields if the view is built in code instead of inflated from a layout with these ids.
        bindViews();
    }
    
    private void bindViews() {
		tvPiazzaName = (TextView) findViewById(R.id.tv_name_piazza);
		fivPiazzaImg = (GalvalioImageView) findViewById(R.id.fiv_image_piazza);
		tvUnconstuction = (TextView) findViewById(R.id.tv_under_construction_piazza);
		tvDistance = (TextView) findViewById(R.id.tv_distance_piazza);
		fivPiazzaImgAlt = (GalvalioImageView) findViewById(R.id.fiv_image_piazza);
	    circleItemShop = (FoodCircleItemView) findViewById(R.id.piazza_circle_item_shop);
	    circleItemWiFi = (FoodCircleItemView) findViewById(R.id.piazza_circle_item_wifi);
	    circleItemPark = (FoodCircleItemView) findViewById(R.id.piazza_circle_item_park);
	    circleItemQueue = (FoodCircleItemView) findViewById(R.id.piazza_circle_item_queue);
	    circleItemLayout = (LinearLayout) findViewById(R.id.piazza_circle_bottom_layout);

    }
    
    public FoodCircleItemView getCircleItemShop() {
        return circleItemShop;
    }

    public FoodCircleItemView getCircleItemWiFi() {
        return circleItemWiFi;
    }

    public FoodCircleItemView getCircleItemPark() {
        return circleItemPark;
    }

    public FoodCircleItemView getCircleItemQueue() {
        return circleItemQueue;
    }
    
    public LinearLayout getCircleItemLayout() {
        return circleItemLayout;
    }

    @Override
    public View getView() {
        return this;
    }
    
    // scales and fades the item's content according to its current height in dp
    public void updateAlphaScale(){
        // factor runs from 0 at a height of 216dp to 1 at 120dp; for example, a 168dp item gives
        // (216 - 168) / 96 = 0.5.
        float factor = (216 - ScreenUtils.toDp(getHeight(), context)) / 96.0f;
        // 1.570796 is about pi/2, so factor1 follows a sine curve: 1 at factor 0, sin(pi/4) ≈
        // 0.707 at factor 0.5, and 0 at factor 1.
        float factor1 = (float) Math.sin(1.570796f * (1 - factor));
        // Scale never drops below 0.4; at 120dp factor1 is 0, so scale becomes 0.4.
        float scale = Math.max(factor1, 0.4f);
        // Alpha runs 0.2 ahead of factor1 and is then capped at 1. At 216dp, 1 + 0.2 is clamped to
        // 1.0; at 168dp it is about 0.907; at 120dp it is 0.2.
        float alpha = factor1 * 1.0f + 0.2f;
        alpha = Math.min(alpha, 1.0f);
        // The name keeps a higher floor of 0.7, so it stays larger while the distance text shrinks
        // down to 0.4.
        tvPiazzaName.setScaleX(Math.max(0.7f, scale));
        tvPiazzaName.setScaleY(Math.max(0.7f, scale));
        tvDistance.setScaleX(scale);
        tvDistance.setScaleY(scale);
        tvDistance.setAlpha(alpha);
        fivPiazzaImgAlt.setAlpha(scale);
        circleItemShop.setAlpha(alpha);
        circleItemWiFi.setAlpha(alpha);
        circleItemPark.setAlpha(alpha);
        circleItemQueue.setAlpha(alpha);
        circleItemLayout.setAlpha(alpha);
    }
    
    @Override
    public boolean isClickable() {
        return clickable;
    }
    
    public void setIsClickable(boolean isClickable){
        this.clickable = isClickable;
    }
}
