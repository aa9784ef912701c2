/*
 * A coupon list row that caches its labels, title, end-time text, use button, expiry badge, right
 * panel and status watermark after inflation, then offers setters that style them. setLabelOne
 * sizes a leading ￥ sign and the amount by the label's length. setUnUseColor and applyUsedState
 * set colour resources on several views at once, and setStatusWatermark switches the row to a
 * greyed panel. The setters work only after onFinishInflate, since the cached views are null until
 * then.
 */
package com.galvalio.o2o.business.coupon.mvc.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class MyCouponItemView extends RelativeLayout implements ViewProvider {

    private TextView tvLabelOne;
    private TextView tvLabelTwo;
    private TextView tvItemTitle;
    private TextView tvItemContent;
    private TextView tvGoUse;
    private TextView tvExpireSoon;
    private View rightContentView;
    private ImageView ivStatusWatermark;

    public MyCouponItemView(Context context) {
        super(context);
    }

    public MyCouponItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static MyCouponItemView inflate(ViewGroup paent) {
        return (MyCouponItemView) ViewInflater.inflateForParent(paent, R.layout.layout_my_coupon_item);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    private void bindViews(){
        tvLabelOne = (TextView) findViewById(R.id.coupon_label_one);
        tvLabelTwo = (TextView) findViewById(R.id.coupon_label_two);
        tvItemTitle = (TextView) findViewById(R.id.item_title);
        tvItemContent = (TextView) findViewById(R.id.item_content);
        tvGoUse = (TextView) findViewById(R.id.goto_use);
        tvExpireSoon = (TextView) findViewById(R.id.expire_soon);
        rightContentView = findViewById(R.id.coupon_right_content);
        ivStatusWatermark = (ImageView) findViewById(R.id.coupon_status_watermark);
    }

    public void setLabelOne(String labelOne){
        // The label must be non-null. Only a label starting with ￥ gets sized spans, in dp because
        // the second span argument is true: the sign at a small size and the rest at a larger one.
        // Longer labels get smaller sizes: "￥100" (length 4) gives 12 and 24, while "￥1000.5"
        // (length 7) gives 10 and 20. Other labels keep the view's own text size.
        SpannableString spannableString = new SpannableString(labelOne);
        if(labelOne.startsWith("￥")){
            int prefixTextSize = labelOne.length() > 5 ? 10 : 12;
            int numberTextSize = labelOne.length() > 5 ? 20 : 24;
            spannableString.setSpan(new AbsoluteSizeSpan(prefixTextSize, true), 0, 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(numberTextSize, true), 1, labelOne.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tvLabelOne.setText(spannableString);
    }

    public void setLabelTwo(String txt){
        tvLabelTwo.setText(txt);
    }

    public void setLabelOneColor(int color){
        tvLabelOne.setTextColor(color);
    }

    public void setLabelTwoColor(int color){
        tvLabelTwo.setTextColor(color);
    }

    public void setGoUseColor(int color){
        tvGoUse.setTextColor(color);
    }

    public void setTitle(String title){
        tvItemTitle.setText(title);
    }

    public void setUnUse(boolean unUse){
        tvGoUse.setVisibility(unUse?VISIBLE:GONE);
    }

    public void setExpireSoonVisibility(boolean expireSoon){
        tvExpireSoon.setVisibility(expireSoon?VISIBLE:GONE);
    }

    public void setRightBackgroundResource(int resId){
        rightContentView.setBackgroundResource(resId);
    }

    public void setUnUseColor(boolean isRed){
        // Both branches of each expression give the same result. All three views turn red when
        // isRed is true and blue otherwise; the third expression only writes the condition
        // inverted.
        setGoUseColor(ContextCompat.getColor(getContext(), isRed?R.color.coupon_item_color_red:R.color.coupon_item_color_blue));
        setLabelOneColor(ContextCompat.getColor(getContext(), isRed?R.color.coupon_item_color_red:R.color.coupon_item_color_blue));
        setLabelTwoColor(ContextCompat.getColor(getContext(), !isRed?R.color.coupon_item_color_blue:R.color.coupon_item_color_red));
    }

    public void applyUsedState(boolean used) {
    	// Used: first label c7, second label c3, title c7, content c3, use button shown, watermark
    	// hidden. Not used: c3, c4, c3, c4, use button hidden, watermark shown. This overrides
    	// colours set earlier by setUnUseColor and the visibility set by setUnUse.
    	setLabelOneColor(ContextCompat.getColor(getContext(), used ? R.color.c7:R.color.c3));
    	setLabelTwoColor(ContextCompat.getColor(getContext(), used?R.color.c3:R.color.c4));
    	tvItemTitle.setTextColor(ContextCompat.getColor(getContext(), !used?R.color.c3:R.color.c7));
    	tvItemContent.setTextColor(ContextCompat.getColor(getContext(), !used?R.color.c4:R.color.c3));
    	tvGoUse.setVisibility(used?VISIBLE:GONE);
    	ivStatusWatermark.setVisibility(!used?VISIBLE:GONE);
    }

    public void setStatusWatermark(int resId) {
    	// Besides setting the image, this greys the right panel and hides the expiry badge. It
    	// leaves watermark visibility alone, so the image appears only if applyUsedState(false)
    	// has made the watermark visible.
    	setRightBackgroundResource(R.drawable.coupon_item_right_gray);
    	setExpireSoonVisibility(false);
		ivStatusWatermark.setBackgroundResource(resId);
	}

    public void setEndTime(CharSequence endTime){
        // Takes a CharSequence, so styled spans in the end-time text are kept.
        tvItemContent.setText(endTime);
    }
}
