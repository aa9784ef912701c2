/*
 * Builds a ThemeResources from values set through chained setters, each of which returns the
 * factory. build returns a DownloadThemeResources only for TYPE_DOWNLOAD. A null or TYPE_UNDEFINED
 * type makes it return null, so callers must check the result.
 */
package com.mirero.thememanager.theme.factory;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.res.Resources;

import com.mirero.thememanager.theme.DownloadThemeResources;
import com.mirero.thememanager.theme.ThemeResources;

public class ThemeFactory {
	
	private Context context;
	
	private PackageInfo packageInfo;
	private Resources resources;
	
	private ThemeType themeType;
	
	public enum ThemeType {
		TYPE_DOWNLOAD		(1),	// Theme which has already downloaded
		TYPE_UNDEFINED		(-999);
		
		private int value = 0;

		private ThemeType(int value) {
			this.value = value;
		}

		/**
		 * Turns a stored int back into a type: 1 gives TYPE_DOWNLOAD, and any other value, -999
		 * included, gives TYPE_UNDEFINED.
		 */
		public static ThemeType valueOf(int value) {
			switch (value) {
			case 1:
				return TYPE_DOWNLOAD;
			default:
				return TYPE_UNDEFINED;
			}
		}

		public int value() {
			return this.value;
		}
	}

	public ThemeFactory(Context c) {
		// Must be non-null, because DownloadThemeResources reads resources and package name from
		// it at construction.
		context = c;
	}
	
	public ThemeFactory setPackageInfo(PackageInfo p) {
		packageInfo = p;
		return this;
	}
	
	public ThemeFactory setResources(Resources r) {
		resources = r;
		return this;
	}
	
	public ThemeFactory setThemeType(ThemeType t) {
		themeType = t;
		return this;
	}
	
	public ThemeResources build() {
		ThemeResources theme = null;
		if (themeType != null) {
			
			switch (themeType) {
			case TYPE_DOWNLOAD:
				// A null packageInfo or resources is passed through, and the result then serves
				// only app resources.
				theme = new DownloadThemeResources(context, packageInfo, resources);
				break;
			default:
				break;
			}
		}
		return theme;
	}
	
}
