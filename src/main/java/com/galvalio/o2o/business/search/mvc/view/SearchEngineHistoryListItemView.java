/*
 * Search history row inflated from search_engine_history_list_item_view. It binds an icon, a
 * title, a subtitle, a right-side description and a coupon container, and hides the subtitle and
 * the coupon area by default. Callers fill the children through the getters and can build small
 * icon views with createIconView, for example to add to the coupon container.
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
 * 搜索tab下历史记录
 */
public class SearchEngineHistoryListItemView extends RelativeLayout implements ViewProvider {
    private GalvalioImageView iconImage;
    private TextView titleText;
    private TextView subtitleText;
    private LinearLayout couponLayout;
    private TextView descText;
    
    public SearchEngineHistoryListItemView(Context context) {
        super(context);
    }
    
    public SearchEngineHistoryListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public static SearchEngineHistoryListItemView inflate(ViewGroup parent) {
        return (SearchEngineHistoryListItemView) ViewInflater.inflate(parent,
                R.layout.search_engine_history_list_item_view);
    }
    
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        iconImage = (GalvalioImageView) findViewById(R.id.iv_icon);
        descText = (TextView) findViewById(R.id.tv_desc);
        titleText = (TextView) findViewById(R.id.tv_title);
        couponLayout = (LinearLayout) findViewById(R.id.ll_coupon);
        subtitleText = (TextView) findViewById(R.id.tv_subtitle);
        // Both start GONE and are hidden only here, once per inflation. A caller that wants either
        // one shown must make it visible itself.
        subtitleText.setVisibility(View.GONE);
        couponLayout.setVisibility(View.GONE);
    }
    
    /**
     * 获取Icon
     * 
     * @return
     */
    public GalvalioImageView getIcon() {
        return iconImage;
    }
    
    /**
     * 右侧显示文字
     * 
     * @return
     */
    public TextView getDescView() {
        return descText;
    }
    
    /**
     * Title 信息
     * 
     * @return
     */
    public TextView getTitleView() {
        return titleText;
    }
    
    /**
     * 副标题信息
     * 
     * @return
     */
    public TextView getSubtitle() {
        return subtitleText;
    }
    
    /**
     * 插入小图标图片
     * 
     * @param iconUrl
     * @return
     */
    public GalvalioImageView createIconView(String iconUrl) {
        // Builds a new, unattached icon 16 dp square with a 5 dp left margin, converted to pixels
        // for this screen by Utils.dip2px. The params are LinearLayout.LayoutParams, so the icon
        // fits a LinearLayout parent such as the coupon layout.
        GalvalioImageView imageView = new GalvalioImageView(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(Utils.dip2px(
                getContext(), 16), Utils.dip2px(getContext(), 16));
        params.setMargins(Utils.dip2px(getContext(), 5), 0, 0, 0);
        imageView.setLayoutParams(params);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // A null or empty URL shows the small default photo instead of loading anything.
        if (!TextUtils.isEmpty(iconUrl)) {
            ImageUtils.displayImage(imageView, iconUrl);
        } else {
            imageView.setImageResource(R.drawable.default_photo_small);
        }
        return imageView;
    }
    
    /**
     * 优惠券布局
     * 
     * @return
     */
    public LinearLayout getCouponLayout() {
        return couponLayout;
    }

    @Override
    public View getView() {
        return this;
    }
}
