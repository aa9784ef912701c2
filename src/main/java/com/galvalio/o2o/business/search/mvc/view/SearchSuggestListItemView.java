/*
 * List row for search suggestions, inflated from a layout, that exposes its icon, title,
 * description, subtitle and coupon container so that callers can fill them. It also builds small
 * icon views with LinearLayout parameters. The subtitle and coupon areas start hidden, and whoever
 * fills them has to make them visible.
 */
package com.galvalio.o2o.business.search.mvc.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.basecore.util.ImageUtils;
import com.galvalio.basecore.util.Utils;
import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

/**
 * @description:搜索建议列表项
 */
public class SearchSuggestListItemView extends RelativeLayout implements ViewProvider {


    private GalvalioImageView icon;
    private TextView descView;
    private TextView titleView;
    private TextView subtitleView;
    private LinearLayout couponLayout;

    public SearchSuggestListItemView(Context context) {
        super(context);
    }

    public SearchSuggestListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static SearchSuggestListItemView inflate(ViewGroup parent) {
        // The cast works only when the root element of the layout is this class.
        return (SearchSuggestListItemView) ViewInflater.inflate(parent, R.layout.search_suggest_list_item_view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        icon = (GalvalioImageView) findViewById(R.id.iv_icon);
        descView = (TextView) findViewById(R.id.tv_desc);
        titleView = (TextView) findViewById(R.id.tv_title);
        couponLayout = (LinearLayout)findViewById(R.id.ll_coupon);
        subtitleView = (TextView)findViewById(R.id.tv_subtitle);
        // Both start hidden; a caller must show them when it has content for them.
        subtitleView.setVisibility(GONE);
        couponLayout.setVisibility(GONE);
    }

    public GalvalioImageView getIcon() {
        return icon;
    }

    public TextView getDescView() {
        return descView;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public TextView getSubtitle(){
        return subtitleView;
    }

    /**
     * Builds a 16dp square, centre-cropped icon with a 5dp left margin. A null or empty path shows
     * the default small photo instead of loading an image. Its layout parameters are LinearLayout
     * ones, so it fits a LinearLayout parent such as the coupon row.
     */
    public GalvalioImageView createIconView(String iconPath){
        GalvalioImageView icon = new GalvalioImageView(getContext());
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(Utils.dip2px(getContext(), 16), Utils.dip2px(getContext(), 16));
        param.setMargins(Utils.dip2px(getContext(), 5),0,0,0);
        icon.setLayoutParams(param);
        icon.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if(!TextUtils.isEmpty(iconPath)){
            ImageUtils.displayImage(icon, iconPath);
        }else{
            icon.setImageResource(R.drawable.default_photo_small);
        }

        return icon;
    }

    public LinearLayout getCouponLayout(){
        return  couponLayout;
    }

    @Override
    public View getView() {
        return this;
    }
}
