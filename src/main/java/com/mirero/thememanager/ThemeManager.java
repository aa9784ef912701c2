/*
 * Process-wide theme source. A single lazily created instance answers color, color-list and
 * drawable lookups from the host app's resources. Once loadTheme installs a delegate built from a
 * downloaded theme APK, lookups go to that delegate and the registered refresh listeners are told
 * to reload.
 */
package com.mirero.thememanager;

import android.content.Context;

import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.ThreadUtils;
import com.mirero.thememanager.apk.ApkResourceLoader;
import com.mirero.thememanager.base.ThemeResources;
import com.mirero.thememanager.theme.ThemeRefreshListener;
import com.mirero.thememanager.theme.factory.ThemeFactory;

import java.util.Iterator;

public class ThemeManager extends ThemeResources {
	/**
	 * The holder class is loaded only on the first getInstance call, so the instance is built
	 * lazily and exactly once under the JVM's class-initialization lock.
	 */
	private static class InstanceHolder {
		private static ThemeManager instance = new ThemeManager();
	}

	public static ThemeManager getInstance() {
		return InstanceHolder.instance;
	}

	/**
	 * Field initializers run before the constructor body, so context is already set when the
	 * constructor reads its resources.
	 */
	private Context context = AppContextHolder.getContext();
	private ThemeFactory themeFactory = new ThemeFactory(context);
	private String themePath;

	private ThemeManager() {
		this.resources = context.getResources();
	}

	/**
	 * 已废弃，不做任何操作。
	 * 
	 * @param context
	 *            上下文
	 */
	@Deprecated
	public void setContext(Context context) {
	}

	/**
	 * 加载主题。
	 * 
	 * @param path
	 *            主题路径
	 */
	public void loadTheme(String path) {
		this.themePath = path;
		// A missing APK yields null for both the package info and the resources, and those nulls
		// are passed to the factory as they are.
		this.themeDelegate = themeFactory.setThemeType(ThemeFactory.ThemeType.TYPE_DOWNLOAD).setPackageInfo(ApkResourceLoader.getApkPackageInfo(context, themePath)).setResources(ApkResourceLoader.createApkResources(context, themePath)).build();
		notifyListeners();
	}

	private void notifyListeners() {
		ThreadUtils.execute(new Runnable() {

			@Override
			public void run() {
				Iterator<ThemeRefreshListener> iterator = observerIterator();
				while (iterator.hasNext()) {
					ThemeRefreshListener listener = iterator.next();
					listener.refresh();
				}
			}
		});
	}
}
