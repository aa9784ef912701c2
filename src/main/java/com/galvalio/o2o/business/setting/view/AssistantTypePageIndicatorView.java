/*
 * Row of dot images marking which page of a pager is shown. Dot sizes and the two drawables are
 * loaded in the constructor. After that, every change of image or current index rebuilds all dots
 * through refreshPointers, one ImageView per page, with the dot at currentIndex using the selected
 * drawable. Children declared in XML are removed after inflation, so only generated dots remain.
 */
package com.galvalio.o2o.business.setting.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galvalio.basecore.util.Utils;
import com.galvalio.o2o.R;

import java.util.ArrayList;

public class AssistantTypePageIndicatorView extends LinearLayout {

	private ArrayList <ImageView> pointerViews;
	private Drawable defaultPointer;
	private Drawable currentPointer;
	private int dotWidth, dotHeight, dotMargin;
	private int pageCount;
	private int currentIndex = 0;
	/**
	 * Used to create dots and load drawables; the image setters skip loading when it is null but
	 * still rebuild the row.
	 */
	private Context context;
	
	public AssistantTypePageIndicatorView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		this.pointerViews = new ArrayList<ImageView>();
		initPointerSizes();
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		removeAllViews();
	}
	/**
	 * 设置圆点的尺寸，颜色
	 */
	private void initPointerSizes() {
		Resources resource = context.getResources();
		//加载预设值
		dotWidth = Utils.dip2px(context, 8.0F);
		dotHeight = Utils.dip2px(context, 8.0F);
		dotMargin = Utils.dip2px(context, 0.0F);
		defaultPointer = resource.getDrawable(R.drawable.home_pic_dot);
		currentPointer = resource.getDrawable(R.drawable.home_pic_dot_selected);
	}

	/**
	 * 设置圆点的默认图片
	 * @param defaultId
	 * 			图片的ID
	 */
	public void setDefaultPointerImage(int defaultId) {

		if(context != null) {
			defaultPointer = context.getResources().getDrawable(defaultId);
		}
		refreshPointers();
	}
	/**
	 * 设置圆点的当前图片
	 * @param currentId
	 * 			图片的ID
	 */
	public void setCurrentPointerImage(int currentId) {
		if(context != null) {
			currentPointer = context.getResources().getDrawable(currentId);
		}
		refreshPointers();
	}

	/**
	 * 重新设置圆点样式
	 */
	public void refreshPointers() {
		
		// Both the child views and pointerViews are cleared first, so the list mirrors the current
		// children and repeated calls never duplicate dots.
		removeAllViews();
		pointerViews.clear();
		for(int i = 0; i < pageCount; i++) {
			ImageView iv = new ImageView(context);
			iv.setScaleType(ImageView.ScaleType.CENTER);
			// Example: with pageCount 3 and currentIndex 1, the row shows default, selected,
			// default.
			if(i == currentIndex)
				iv.setImageDrawable(currentPointer);
			else
				iv.setImageDrawable(defaultPointer);
			pointerViews.add(iv);
			
			LinearLayout.LayoutParams lay = new LinearLayout.LayoutParams(dotWidth, dotHeight);
			lay.leftMargin = dotMargin;
			lay.rightMargin = dotMargin;
			addView(iv, lay);
		}
		requestLayout();
	}
	/**
	 * 设置当前圆点
	 */
	public void setCurrentNum(int num) {
		// No range check: a value outside 0 to pageCount - 1 leaves every dot unselected.
		currentIndex = num;
		refreshPointers();
	}
	
	@Override
	public void setChildrenDrawingCacheEnabled(boolean enabled) {
		final int count = getChildCount();
		// Unlike a plain flag change, this builds the caches of the layout and of each child right
		// away.
		setDrawingCacheEnabled(enabled);
		buildDrawingCache(true);
		for (int i = 0; i < count; i++) {
			final View child = getChildAt(i);
			child.setDrawingCacheEnabled(enabled);
			// Update the drawing caches
			child.buildDrawingCache(true);
		}
	}

	@Override
	public void setChildrenDrawnWithCacheEnabled(boolean enabled) {
		super.setChildrenDrawnWithCacheEnabled(enabled);
	}
	
}
