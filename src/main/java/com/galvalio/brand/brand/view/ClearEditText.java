/*
 * An EditText that shows a clear icon at its right edge while it is focused and holds text, and
 * empties itself when a touch is released over that icon. init picks the icon and registers the
 * view as its own focus and text listener. onFocusChange and onTextChanged both toggle the icon
 * through setClearIconVisible, and onTouchEvent hit-tests only while the icon is shown.
 */
package com.galvalio.brand.brand.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnFocusChangeListener;
import android.widget.EditText;

import com.galvalio.brand.R;

/**
 * 带删除按钮的EditText
 * <p>有焦点并且内容不为空的时候，右边出现删除按钮
 * <p>点击删除按钮，删除内容
 * 
 */
public class ClearEditText extends EditText implements TextWatcher,OnFocusChangeListener{
	
	private Drawable clearDrawable;

    public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context) {
        this(context, null);
    }
    
    private void init() {
        // 获取EditText的DrawableRight,假如没有设置我们就使用默认的图片
        clearDrawable = getCompoundDrawables()[2];
        if (clearDrawable == null) {
        	clearDrawable = getResources().getDrawable(R.drawable.edittext_clear_selector);
        }
        // setCompoundDrawables draws with the drawable's own bounds, so without these intrinsic
        // bounds the icon would have zero size.
        clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());

        // 默认设置隐藏图标
        setClearIconVisible(false);
        // 设置焦点改变的监听
        setOnFocusChangeListener(this);
        // 设置输入框里面内容发生改变的监听
        addTextChangedListener(this);
    }
    

    /**
     * 用抬起的位置来模拟点击删除图标：当抬起的位置在 EditText的宽度 - 右内边距 - 图标的宽度 和
     * EditText的宽度 - 右内边距之间就算点击了图标，竖直方向没有考虑
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Slot 2 is the right drawable and is null while the icon is hidden, so the hidden icon's
        // area never clears text.
        if (getCompoundDrawables()[2] != null) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // Example: width 300, right padding 10 and an icon 40 wide give a hit for any
                // release with x strictly between 250 and 290.
                boolean isInnerWidth = (event.getX() > (getWidth() - getPaddingRight() - clearDrawable.getIntrinsicWidth()))
                        && (event.getX() < ((getWidth() - getPaddingRight())));
                if (isInnerWidth) {
                    // Clearing fires onTextChanged with empty text, which hides the icon again.
                    setText("");
                }
            }
        }
        return super.onTouchEvent(event);
    }

	/**
	 * A view keeps only one focus listener, so a caller that sets its own replaces this one and
	 * focus stops toggling the icon.
	 */
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
            setClearIconVisible(getText().length() > 0 ? true : false);
        } else {
            setClearIconVisible(false);
        }
	}
	
    /**
     * 设置删除图标的显示与隐藏
     * 
     */
    protected void setClearIconVisible(boolean visible) {
         Drawable right = visible ? clearDrawable : null;
         // Only the right slot changes; the left, top and bottom drawables are read back and kept.
         setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }
    
    /**
     * Runs on every change, including setText on an unfocused field, so programmatic non-empty
     * text shows the icon even without focus.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int count, int after) {
        setClearIconVisible(s.length() > 0 ? true : false);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
    
    

}
