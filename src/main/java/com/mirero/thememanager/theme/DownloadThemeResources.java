/*
 * Looks up colors, color state lists and drawables in a theme package's Resources and falls back
 * to the app's own Resources. Each getter maps the app resource id to the theme id through
 * getThemeResourceId, which matches on entry name and type. It then asks the theme Resources for
 * that id. If that lookup throws NotFoundException, or canUseThemeResources is false, the original
 * id is read from the app Resources instead.
 */
package com.mirero.thememanager.theme;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.Resources.NotFoundException;
import android.graphics.drawable.Drawable;
import android.util.Log;

public class DownloadThemeResources implements ThemeResources {

	private boolean enabled = true;

	private Context context;
	private Resources appResources;
	private String appPackageName;

	private PackageInfo packageInfo;
	private Resources themeResources;
	private String themePackageName;

	public DownloadThemeResources(Context context, PackageInfo info, Resources tr) {
		this.context = context;
		this.appResources = context.getResources();
		this.appPackageName = context.getPackageName();

		this.packageInfo = info;
		this.themeResources = tr;
		// With null info the name is empty, but canUseThemeResources is then false, so the getters
		// never look anything up under that empty name.
		this.themePackageName = (packageInfo == null ? "" : packageInfo.packageName);
	}

	public boolean isEnabled() {
		return enabled;
	}

	@Override
	public int getColor(int id) {
		// Stays 0 for id 0 and when the app fallback also throws, because the outer catch swallows
		// it.
		int color = 0;
		try {
			if (id != 0) {
				if (canUseThemeResources()) {
					try {
						color = themeResources.getColor(getThemeResourceId(id));
					} catch (NotFoundException e) {
						// Ignore
						color = appResources.getColor(id); // application resources by default
					}
				}
				else {
					color = appResources.getColor(id);
				}
			}
		}
		catch (NotFoundException e) {
			// will be 0
		}
		return color;
	}

	@Override
	public ColorStateList getColorStateList(int id) {
		// Returned as-is for id 0 or when the app lookup fails too, so callers never get null.
		ColorStateList cl = ColorStateList.valueOf(0);
		try {
			if (id == 0) {
				cl = ColorStateList.valueOf(0);
			}
			else {
				if (canUseThemeResources()) {
					try {
						cl = themeResources.getColorStateList(getThemeResourceId(id));
					} catch (NotFoundException e) {
						// Ignore
						cl = appResources.getColorStateList(id); // application
																	// resources
																	// by
																	// default
					}
				}
				else {
					cl = appResources.getColorStateList(id);
				}
			}
		}
		catch (NotFoundException e) {
			// will be ColorStateList.valueOf(0)
		}
		return cl;
	}

	@Override
	public Drawable getDrawable(int id) {
		// Null is returned for id 0, when both lookups fail, or when a StackOverflowError is
		// caught; callers must handle null.
		Drawable d = null;
		try {
		
			if (id == 0) {
			}
			else {
				if (canUseThemeResources()) {
					// the true type of themeResource may be BitmapDrawable
					// or XmlSelector, or others.
					try {
						// if resource doesn't exist, it will throw
						// NotFoundException.
						d = themeResources.getDrawable(getThemeResourceId(id));
					} catch (NotFoundException e) {

					}
				}
				// fall back to the application resources
				if(d == null){
					// Reached when no theme is usable or the theme lookup threw, since d then
					// stays null.
					d = appResources.getDrawable(id);
				}
	
			}
		
			
		} catch (NotFoundException e) {
			Log.e("DownloadTheme", "doestn't find resource : " + id, e);
		} catch (StackOverflowError e) {
			Log.e("DownloadTheme", "getDrawable overflow", e);
		}
		return d;
	}

	/**
	 * All three must hold; a null theme Resources or package info turns off every theme lookup.
	 */
	private boolean canUseThemeResources() {
		return isEnabled() && themeResources != null && packageInfo != null;
	}

	/**
	 * Resolves by name, not by number: an app color entry named primary becomes
	 * getIdentifier("primary", "color", themePackageName). A missing entry gives 0, and the theme
	 * lookup of 0 then throws NotFoundException, which sends callers to the app fallback.
	 */
	protected final int getThemeResourceId(int id) throws NotFoundException {
		if(!isEnabled() && themeResources == null){
			throw new NotFoundException();
		}
	
		// only ids from this application's own package are mapped to the theme
		String rPackageName = appResources.getResourcePackageName(id);
		// Ids from other packages, such as framework ids, throw here and so are always served from
		// app resources.
		if (!(appPackageName.equals(rPackageName))) {
			throw new NotFoundException();
		}
		String name = appResources.getResourceEntryName(id);
		String type = appResources.getResourceTypeName(id);
		return themeResources.getIdentifier(name, type, themePackageName);
	}
}
