/*
 * Defines the id-based lookups for colors, color state lists and drawables that
 * DownloadThemeResources implements.
 */
package com.mirero.thememanager.theme;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

public interface ThemeResources {
	int getColor(int id);

	ColorStateList getColorStateList(int id);

	Drawable getDrawable(int id);
}
