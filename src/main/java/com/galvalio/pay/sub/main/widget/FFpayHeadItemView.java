/*
 * Head item view showing a title, an icon and a corner image, inflated from a layout whose root is
 * this class. Once inflation finishes it looks up the three children and exposes them through
 * getters so callers can set text and images. As a ViewProvider it returns itself.
 */
package com.galvalio.pay.sub.main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.pay.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class FFpayHeadItemView extends RelativeLayout implements ViewProvider{

    private TextView tvTitle;
    private GalvalioImageView ivCorner;
    private GalvalioImageView ivIcon;
    
    public FFpayHeadItemView(Context context) {
        super(context);
    }

    public FFpayHeadItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FFpayHeadItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public static FFpayHeadItemView inflate(ViewGroup parent) {
        // The cast holds only while the layout's root element is this class.
        return (FFpayHeadItemView)ViewInflater.inflate(parent, R.layout.layout_ffpay_head_item_view);
    }

    
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Lookups wait until the children are inflated; before that, and for instances made in
        // code without the layout, the getters return null.
        initViews();
    }

    
    private void initViews() {
        tvTitle = (TextView)findViewById(R.id.tv_function_name);
        ivCorner = (GalvalioImageView)findViewById(R.id.iv_function_corner);
        ivIcon = (GalvalioImageView)findViewById(R.id.iv_function_icon);
    }

    
    @Override
    public View getView() {
        return this;
    }
    
    
    
    /**
     * 获取标题View
     */
    public TextView getHeadItemTitle() {
        return this.tvTitle;
    }
    
    
    
    /**
     * 获取右上角标记消息角标View
     */
    public GalvalioImageView getHeadItemCorner() {
        return this.ivCorner;
    }
    
    /**
     * 获取中间内容ICON
     */
    public GalvalioImageView getHeadItemIcon() {
        return this.ivIcon;
    }

}
