/*
 * Lays out a custom toast whose title, message and pointer image are found once inflation
 * finishes; callers can hide the message and swap the pointer image.
 */
package com.galvalio.o2o.business.food.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;

/**
 * @描述 自定义吐司
 */
public class CustomToastView extends RelativeLayout {
    
    /** 提示语布局 */
    private LinearLayout titleLayout;
    /** 提示语标题 */
    private TextView titleText;
    /** 提示信息 */
    private TextView messageText;
    /** 弹窗指向图片 */
    private ImageView indicatorImage;

    public CustomToastView(Context context) {
        super(context);
    }

    public CustomToastView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The child views exist only after the layout's children are inflated, so the setters need
        // an instance inflated from XML.
        bindViews();
    }

    private void bindViews() {
        titleLayout = (LinearLayout) findViewById(R.id.layout_toast_title);
        titleText = (TextView) findViewById(R.id.txt_toast_title);
        messageText = (TextView) findViewById(R.id.txt_toast_message);
        indicatorImage = (ImageView) findViewById(R.id.image_indicator);
    }

    /**
     * 设置是否显示提示语
     */
    public void setShowMessage(boolean isShow) {
        // Uses GONE rather than INVISIBLE, so a hidden message takes no space and the layout
        // shrinks.
        messageText.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置指向图片
     */
    public void setImageResId(int resId) {
        indicatorImage.setImageResource(resId);
    }

}
