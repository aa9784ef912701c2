/*
 * A refund request panel that shows the order's goods and one of two price sections, chosen at run
 * time. switchLayout inflates either a simple refund layout or a detailed price layout, appends
 * it, and rebinds the shared text-view fields from it. The money getters therefore return views
 * from whichever layout was built most recently. The goods view is bound once in onFinishInflate,
 * and the good-order flag is only stored for callers; it does not affect the layout.
 */
package com.galvalio.o2o.business.trade.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.order.mvc.view.OrderGoodsView;
import com.mirero.mvc.ViewProvider;

public class RequestRefundInfoAndPriceView extends LinearLayout implements ViewProvider {
	
	private TextView totalMoney;
	private TextView favorabelPre;
	private TextView favorabel;
	private TextView realMoney;
	private TextView refundMoney;
	
	private TextView refundCouponMoney;
	private View refundCouponContainer;
	private View refundTip;
	
	private View refundPromotionContainer;
	private TextView refundPromotionMoney;
	
	private LinearLayout priceLayout;
	private LinearLayout refundSimpleLayout;
    private OrderGoodsView orderGoodsView;
    private boolean goodOrder;
    
	public RequestRefundInfoAndPriceView(Context context) {
		super(context);
	}

	public RequestRefundInfoAndPriceView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		bindViews();
	}
	
    @Override
    public View getView() {
        return this;
    }
    
    private void bindViews() {
    	orderGoodsView = (OrderGoodsView) findViewById(R.id.products_detail_container);
    }
	
    // Replaces the current price layout with either the simple refund layout or the detailed price layout
    public void switchLayout(boolean isSimple){
    	// Each call inflates a fresh layout but removes only the other kind. Calling twice with
    	// the same argument leaves both copies attached, with the fields pointing at the newer
    	// one.
    	if(isSimple){
    		if(priceLayout!=null){
        		removeView(priceLayout);
    		}
    		// Inflating with a null parent means the root's XML layout parameters are not applied,
    		// so addView gives it this LinearLayout's default parameters.
    		refundSimpleLayout =  (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.refund_simple_layout, null);
    		addView(refundSimpleLayout);
    		
    		// The simple branch does not rebind favorabelPre, favorabel or realMoney. Their
    		// getters keep returning views from an earlier detailed layout, or null if none was
    		// built.
    		totalMoney = (TextView) refundSimpleLayout.findViewById(R.id.tv_total_amount);
    		refundMoney = (TextView) refundSimpleLayout.findViewById(R.id.tv_refund_price);
    		
    		refundCouponContainer = refundSimpleLayout.findViewById(R.id.refund_coupon_container);
    		refundTip = refundSimpleLayout.findViewById(R.id.refund_tip);
    		refundCouponMoney = (TextView) refundSimpleLayout.findViewById(R.id.coupon_money);
    		
    		refundPromotionContainer = refundSimpleLayout.findViewById(R.id.refund_promotion_container);
    		refundPromotionMoney = (TextView) refundSimpleLayout.findViewById(R.id.promotion_money);
    	}else{
    		if(refundSimpleLayout!=null){
        		removeView(refundSimpleLayout);
    		}
    		priceLayout = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.request_refund_price_item, null);
    		addView(priceLayout);
    		
    		// The detailed branch binds no coupon or promotion views, so those fields keep
    		// whatever the last simple layout set.
    		totalMoney = (TextView) priceLayout.findViewById(R.id.tv_total_amount);
    		favorabelPre = (TextView) priceLayout.findViewById(R.id.tv_favorabel_pre);
    		favorabel = (TextView) priceLayout.findViewById(R.id.tv_favorabel);
    		realMoney = (TextView) priceLayout.findViewById(R.id.tv_real_amount);
    		// Here the refund amount comes from tv_refound_amount, while the simple layout uses
    		// tv_refund_price.
    		refundMoney = (TextView) priceLayout.findViewById(R.id.tv_refound_amount);
    	}
    }
    
    /**
     * 获取订单前的商品信息控件。
     */
    public OrderGoodsView getOrderGoodsView() {
    	return orderGoodsView;
    }
    
    /**
	 * 是否是商品订单。
	 */
	public void setIsGoodOrder(boolean isGood){
		this.goodOrder = isGood;
	}
	
	public boolean isGoodOrder(){
		return goodOrder;
	}
	
	public TextView getTotalMoney() {
		return totalMoney;
	}

	public TextView getFavorabelPre() {
		return favorabelPre;
	}

	public TextView getFavorabel() {
		return favorabel;
	}

	public TextView getRealMoney() {
		return realMoney;
	}

	public TextView getRefundMoney() {
		return refundMoney;
	}
	
	public View getRefundCounponContainer(){
		return refundCouponContainer;
	}
	
	public View getRefundCounponTip(){
		return refundTip;
	}
	
	/**
	 * Needs a simple layout to have been built, because only that branch binds the coupon
	 * container. The getter also makes that container visible as a side effect.
	 */
	public TextView getRefundCouponMoney(){
		refundCouponContainer.setVisibility(VISIBLE);
		return refundCouponMoney;
	}
	
	public TextView getRefundPromotionMoney(){
		// The same precondition applies as for the coupon getter, and asking for the promotion
		// amount likewise makes its container visible.
		refundPromotionContainer.setVisibility(VISIBLE);
		return refundPromotionMoney;
	}
}
