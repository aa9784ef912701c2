/*
 * Opens a theme APK file that is not installed. One method reads its package info from the
 * archive, and the other builds a Resources object over its contents by reflection. Both return
 * null when the file is absent or any step throws.
 */
package com.mirero.thememanager.apk;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.res.Resources;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

public class ApkResourceLoader {

	/**
	 * 获取APK的PackageInfo对象。
	 * 
	 * @param context 上下文
	 * @param apkPath APK路径
	 * @return APK的PackageInfo对象
	 */
	public static PackageInfo getApkPackageInfo(Context context, String apkPath) {
		PackageInfo packageInfo = null;
		try {
			File fileTemp = new File(apkPath);
			if (fileTemp.exists()) {
				// Flag 0 requests only the basic package fields, without components or meta-data.
				packageInfo = context.getPackageManager().getPackageArchiveInfo(apkPath, 0);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return packageInfo;
	}

	/**
	 * 根据APK地址创建其对应的Resources。
	 * 
	 * @param context 上下文
	 * @param apkPath APK路径
	 * @return APK的Resources
	 */
	public static Resources createApkResources(Context context, String apkPath) {
		Resources resources = null;
		try {
			File fileTemp = new File(apkPath);
			if (!fileTemp.exists()) {
				return null;
			}

			String PATH_AssetManager = "android.content.res.AssetManager";
			Class<?> assetMagCls = Class.forName(PATH_AssetManager);
			// AssetManager's no-argument constructor and its addAssetPath method are hidden from
			// the public SDK, so both are reached by reflection.
			Object assetMag = assetMagCls.newInstance();
			Method assetMag_addAssetPathMtd = assetMagCls.getDeclaredMethod("addAssetPath", String.class);
			assetMag_addAssetPathMtd.invoke(assetMag, apkPath);

			Resources superResource = context.getResources();

			Class<Resources> resourcesClass = Resources.class;
			// The new Resources reuses the host's display metrics and configuration, so values
			// from the APK resolve for the same density and locale. The constructor is found
			// through the runtime classes of those two objects.
			Class<?> displayMetricsClass = superResource.getDisplayMetrics().getClass();
			Class<?> configurationClass = superResource.getConfiguration().getClass();
			Constructor<Resources> resourcesCtor = resourcesClass.getConstructor(assetMagCls, displayMetricsClass, configurationClass);

			resources = resourcesCtor.newInstance(assetMag, superResource.getDisplayMetrics(), superResource.getConfiguration());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return resources;
	}
}
