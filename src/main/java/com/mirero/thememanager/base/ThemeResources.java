/*
 * Base for theme lookups. Each color, color-state-list and drawable request goes to themeDelegate
 * once one is set, and to the plain resources otherwise. The class also carries the weak registry
 * of refresh listeners.
 */
package com.mirero.thememanager.base;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.mirero.thememanager.theme.ThemeRefreshListener;

public abstract class ThemeResources extends ObserverRegistry<ThemeRefreshListener> implements
		com.mirero.thememanager.theme.ThemeResources {

	public ThemeResources() {
		super();
	}

	/**
	 * A subclass must set this before any lookup is made while themeDelegate is still null.
	 */
	protected Resources resources;
	protected com.mirero.thememanager.theme.ThemeResources themeDelegate;

	@Override
	public int getColor(int resId) {
		if (themeDelegate == null) {
			return resources.getColor(resId);
		} else {
			return themeDelegate.getColor(resId);
		}
	}

	@Override
	public ColorStateList getColorStateList(int resId) {
		if (themeDelegate == null) {
			return resources.getColorStateList(resId);
		} else {
			return themeDelegate.getColorStateList(resId);
		}
	}

	@Override
	public Drawable getDrawable(int resId) {
		if (themeDelegate == null) {
			return resources.getDrawable(resId);
		} else {
			return themeDelegate.getDrawable(resId);
		}
	}

}
