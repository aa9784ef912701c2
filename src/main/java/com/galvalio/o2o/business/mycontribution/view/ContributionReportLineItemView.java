/*
 * A list row for a contribution report that shows a publish date, a coupon block, a store block
 * and a status image. The three constructors only pass their arguments to LinearLayout. Rows come
 * from inflate, after which onFinishInflate caches each child view, so every getter and setter
 * returns null or throws until inflation has finished. Callers fill the row through the getters
 * and the two date setters, then call applyGrayscale or restoreColors. Both change the same five
 * text views and two images, and each change persists, so a recycled row keeps whichever style was
 * applied last until the other one is called.
 */
package com.galvalio.o2o.business.mycontribution.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class ContributionReportLineItemView extends LinearLayout implements ViewProvider{

    /**
     * Child views cached by onFinishInflate; each is null before that, or if its id is missing
     * from the layout.
     */
    private TextView suitText,publishTime,storeTitle,couponTitle,couponTime,storeLocation,storeGo,storePhone;
    private GalvalioImageView couponImage,storeImage;
    private ImageView statusImage;
    private RelativeLayout couponContainer,storeContainer;

    public ContributionReportLineItemView(Context context) {
        super(context);
    }

    public ContributionReportLineItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ContributionReportLineItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The cast requires the root of the layout resource to be this class, otherwise it throws
     * ClassCastException.
     */
    public static ContributionReportLineItemView inflate (ViewGroup parent){
        return (ContributionReportLineItemView) ViewInflater.inflate(parent, R.layout.my_contribution_report_line_item);
    }
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Lookups run after super and rely on the children already being added; a missing id
        // leaves its field null and the first use throws NullPointerException.
        publishTime = (TextView)findViewById(R.id.tv_report_line_publish_time);

        storeTitle = (TextView) findViewById(R.id.tv_report_line_store_title);
        couponTitle = (TextView) findViewById(R.id.tv_report_line_coupon_title);
        couponTime = (TextView) findViewById(R.id.tv_report_line_coupon_time);
        suitText = (TextView) findViewById(R.id.contribution_report_line_suit);
        storeLocation = (TextView) findViewById(R.id.tv_report_line_store_location);
        storeGo = (TextView) findViewById(R.id.tv_report_line_store_go);
        storePhone = (TextView) findViewById(R.id.tv_report_line_store_phone);

        storeImage = (GalvalioImageView) findViewById(R.id.iv_report_line_store);
        couponImage = (GalvalioImageView) findViewById(R.id.iv_report_line_coupon);
        statusImage = (ImageView) findViewById(R.id.iv_report_line_status);

        couponContainer = (RelativeLayout)findViewById(R.id.rl_contribution_coupon_container);
        storeContainer = (RelativeLayout)findViewById(R.id.rl_contribution_store_container);
    }
    public GalvalioImageView getIvReportLineCoupon(){
        return couponImage;
    }
    public GalvalioImageView getIvReportLineStore(){
        return storeImage;
    }
    public TextView getTvReportLineCouponTitle(){ return couponTitle;}
    public void setActivityDate(String start,String end){
        // The text is the label followed by start, a hyphen and end with no spaces, so start "3.1"
        // and end "3.31" give the label then "3.1-3.31"; a null argument appears as the text
        // "null".
        couponTime.setText("活动日期："+start+"-"+end);
    }
    public TextView getTvReportLineStoreLocation(){ return storeLocation;}
    public TextView getTvReportLineStoreTitle(){return storeTitle;}
    public TextView getTvReportLineStoreGo(){ return storeGo;}
    public TextView getTvReportLineStorePhone(){ return storePhone;}
    public View getStoreContainer(){ return storeContainer;}
    public View getCouponContainer(){ return couponContainer;}
    /**
     * A fixed label is prefixed to time; a null time appears as "null".
     */
    public void setReportLinePublishTime(String time){ publishTime.setText("发布日期："+ time); }
    /**
     * Grays the row: saturation 0 makes the shared filter map each pixel to its luminance, and
     * five text views switch to light gray #c4c4c4. publishTime, storeGo, storePhone and
     * statusImage are left unchanged; returns this for chaining.
     */
    public ContributionReportLineItemView applyGrayscale() {
        ColorMatrix m = new ColorMatrix();
        m.setSaturation(0);
        int textColor = Color.parseColor("#c4c4c4");
        // One filter instance is shared by both images.
        ColorMatrixColorFilter f=new ColorMatrixColorFilter(m);
        couponImage.setColorFilter(f);
        storeImage.setColorFilter(f);
        couponTitle.setTextColor(textColor);
        storeLocation.setTextColor(textColor);
        storeTitle.setTextColor(textColor);
        couponTime.setTextColor(textColor);
        suitText.setTextColor(textColor);
        return this;
    }
    /**
     * Undoes applyGrayscale on the same seven views by clearing both image filters and setting the
     * five text views to the R.color.c2 resource color; returns this for chaining.
     */
    public ContributionReportLineItemView restoreColors(){
        couponImage.clearColorFilter();
        storeImage.clearColorFilter();
        int textColor = getContext().getResources().getColor(R.color.c2);
        couponTitle.setTextColor(textColor);
        storeLocation.setTextColor(textColor);
        storeTitle.setTextColor(textColor);
        couponTime.setTextColor(textColor);
        suitText.setTextColor(textColor);
        return this;
    }
    public ImageView getIvReportLineStatus(){ return statusImage;}
    @Override
    public View getView() {
        return this;
    }
}
