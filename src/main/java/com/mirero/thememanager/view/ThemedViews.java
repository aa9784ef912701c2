/*
 * Applies themed images and backgrounds to views. Each drawable comes from the ThemeManager
 * singleton, and the view's own resource-id setter is used when that lookup returns null or
 * throws.
 */
package com.mirero.thememanager.view;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import com.mirero.thememanager.ThemeManager;

public class ThemedViews {

	/**
	 * 设置ImageView的图像。
	 * 
	 * @param view ImageView
	 * @param resId 资源ID
	 * @return 是否因异常回退为默认资源
	 */
	public static boolean setThemedImage(ImageView view, int resId) {
		// Returns true only when an exception forced the fallback. A null view is left untouched
		// and gives false, and so does a lookup that returns a null drawable.
		boolean result = false;
		if (null != view) {
			try {
				Drawable drawable = ThemeManager.getInstance().getDrawable(resId);
				if (null == drawable) {
					view.setImageResource(resId);
				} else {
					view.setImageDrawable(drawable);
				}
			} catch (Exception e) {
				e.printStackTrace();
				view.setImageResource(resId);
				result = true;
			}
		}
		return result;
	}

	/**
	 * 设置View的背景。
	 * 
	 * @param view 视图
	 * @param resId 资源ID
	 * @return 是否因异常回退为默认资源
	 */
	public static boolean setThemedBackground(View view, int resId) {
		boolean result = false;
		if (null != view) {
			try {
				Drawable drawable = ThemeManager.getInstance().getDrawable(resId);
				if (null == drawable) {
					view.setBackgroundResource(resId);
				} else {
					setBackgroundCompat(view, drawable);
				}
			} catch (Exception e) {
				e.printStackTrace();
				view.setBackgroundResource(resId);
				result = true;
			}
		}
		return result;
	}

	/**
	 * 设置背景。
	 * 
	 * @param view 视图
	 * @param drawable Drawable资源
	 */
	@SuppressWarnings("deprecation")
	@SuppressLint("NewApi")
	public static void setBackgroundCompat(View view, Drawable drawable) {
		// View.setBackground exists from API 16 (Jelly Bean). Older devices use
		// setBackgroundDrawable, which is deprecated but has the same effect.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			view.setBackground(drawable);
		} else {
			view.setBackgroundDrawable(drawable);
		}
	}
}
