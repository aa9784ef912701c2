/*
 * A row view for the Kuaiyihua main screen, made of a name label, a content label and a divider.
 * Instances come from inflating a layout whose root is this class, and onFinishInflate then looks
 * up the three children by id. Every setter writes into those children, so setters must not run
 * before inflation has finished.
 */
package com.galvalio.pay.sub.kuaiyihua.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.pay.R;
import com.mirero.base.utils.ViewInflater;

/**
 * 快易花主界面item样式
 */
public class KuaiyiHuaMainItemView extends RelativeLayout {
	
	private TextView nameView;							//名称显示
	private TextView contentView;						//内容显示
	private View dividerView;							//分割线显示
	
	public KuaiyiHuaMainItemView(Context context) {
		super(context);
	}
	
	public KuaiyiHuaMainItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public KuaiyiHuaMainItemView(Context context, AttributeSet attrs,int defStyle) {
		super(context, attrs, defStyle);
	}
	
	/**
	 * The cast succeeds only when the layout's root element is this view class; newInstance is the
	 * same call under another name.
	 */
	public static KuaiyiHuaMainItemView inflate(ViewGroup parent, int layoutRes) {
		return (KuaiyiHuaMainItemView) ViewInflater.inflate(parent, layoutRes);
	}
	
	public static KuaiyiHuaMainItemView newInstance(ViewGroup parent, int layoutRes) {
		return inflate(parent, layoutRes);
	}
	
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		initViews();
	}

	/**
	 * A layout used with this view must contain the ids name, content and divider, or findViewById
	 * returns null for the missing ones.
	 */
	private void initViews() {
		nameView = (TextView) findViewById(R.id.name);
		contentView = (TextView) findViewById(R.id.content);
		dividerView = findViewById(R.id.divider);
	}

	/**
	 * 设置是否显示分割线
	 */
	public void setDividerVisibility(int visibility) {
		dividerView.setVisibility(visibility);
	}
	
	/**
	 * 设置内容文本
	 */
	public void setContent(String content) {
		contentView.setText(content);
	}
	
	public void setContentWithColor(String content, int color) {
		contentView.setText(content);
		contentView.setTextColor(color);
	}
	
	public void setName(String name) {
		nameView.setText(name);
	}
	
	/**
	 * The drawable goes on the left of the name; the zeros for the other sides mean no drawable
	 * there.
	 */
	public void setName(int resId, int drawableId) {
		nameView.setText(resId);
		nameView.setCompoundDrawablesWithIntrinsicBounds(drawableId, 0, 0, 0);
	}

	/**
	 * Same as setName(int, int).
	 */
	public void setTitleAndIcon(int titleRes, int iconRes) {
		setName(titleRes, iconRes);
	}

	/**
	 * Shows the value on the right in the given color.
	 */
	public void setValue(String value, int color) {
		setContentWithColor(value, color);
	}

	public void setTip(String tip, int color) {
		setContentWithColor(tip, color);
	}

	/**
	 * A color of 0 keeps the text color of the layout.
	 */
	public void setTip(int tipRes, int color) {
		// Unlike setTip(String, int), which always applies the color, this overload skips the
		// color when it is 0.
		contentView.setText(tipRes);
		if (color != 0) {
			contentView.setTextColor(color);
		}
	}
}
