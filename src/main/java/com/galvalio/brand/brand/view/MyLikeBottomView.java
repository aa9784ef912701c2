/*
 * A bottom bar with a tip text and two buttons, inflated from its own layout. Each setter forwards
 * text, visibility or a click listener to a child found in onFinishInflate. An instance built in
 * code rather than inflated keeps null children, so every setter would throw a
 * NullPointerException.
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
 * 我的最爱底部view
 *
 */
public class MyLikeBottomView extends LinearLayout {
    
    private TextView tipsView;
    private Button skipButton;
    private Button secondSkipButton;

    public MyLikeBottomView(Context context) {
        super(context);
    }
    
    public MyLikeBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public MyLikeBottomView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    
    public static MyLikeBottomView inflate(Context context) {
        // The cast requires the layout's root element to be this class.
        return (MyLikeBottomView) ViewInflater.inflate(context, R.layout.my_like_bottom_view);
    }
    
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        tipsView = (TextView) findViewById(R.id.my_like_txt_tips);
        skipButton = (Button) findViewById(R.id.my_like_btn_skip);
        secondSkipButton = (Button) findViewById(R.id.my_like_btn_second_skip);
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
     * 设置第二个按钮的可见度
     */
    public void setSecondSkipVisibility(int visibility) {
        // Takes View.VISIBLE, View.INVISIBLE or View.GONE.
        secondSkipButton.setVisibility(visibility);    
    }
    
    /**
     * 设置第二个跳转按钮titile
     * 
     * @param text 按钮文案
     */
    public void setSecondSkipTips(String text) {
        secondSkipButton.setText(text);
    }
    
    /**
     * 设置跳转按钮的点击监听，为null时不设置
     */
    public void setSkipOnClickLisneter(OnClickListener listener) {
        // A null listener is ignored, so this method cannot remove a listener set earlier.
        if (listener != null) {
            skipButton.setOnClickListener(listener);
        }
    }
    
    /**
     * 设置第二个跳转按钮的点击监听，为null时不设置
     */
    public void setSecondSkipOnClickLisneter(OnClickListener listener) {
        // Follows the same null rule as the first button: passing null leaves any earlier listener
        // in place.
        if (listener != null) {
            secondSkipButton.setOnClickListener(listener);
        }
    }

}
