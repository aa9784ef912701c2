/*
 * A placeholder with a tip text and one button, inflated from its own layout. Its setters forward
 * text and a click listener to children found in onFinishInflate, so an instance built in code
 * rather than inflated has null children.
 */
package com.galvalio.brand.brand.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.brand.R;
import com.mirero.base.utils.ViewInflater;

/**
 * 
 * 我的最爱空数据占位view
 *
 */
public class MyLikeEmptyView extends LinearLayout {

    private TextView tipsView;
    private Button skipButton;
    public MyLikeEmptyView(Context context) {
        super(context);
      
    }
    
    public MyLikeEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public MyLikeEmptyView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    
    public static MyLikeEmptyView inflate(Context context) {
        // The cast requires the layout's root element to be this class.
        return (MyLikeEmptyView) ViewInflater.inflate(context, R.layout.my_like_empty_view);
    }
    
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        tipsView = (TextView) findViewById(R.id.my_like_txt_tips);
        skipButton = (Button) findViewById(R.id.my_like_btn_skip);
    }
    
    /**
     * 设置提示
     * 
     * @param text 提示内容
     */
    public void setTips(String text) {
        tipsView.setText(text);
    }
    
    /**
     * 设置跳转按钮titile
     * 
     * @param text 按钮文案
     */
    public void setSkipTips(String text) {
        skipButton.setText(text);
    }
    
    /**
     * 设置跳转按钮的点击监听，为null时不设置
     */
    public void setSkipOnClickLisneter(OnClickListener listener) {
        // A null listener is ignored and cannot clear one set earlier.
        if (listener != null) {
            skipButton.setOnClickListener(listener);
        }
    }
}
