/*
 * Creates home-screen shortcuts through the legacy launcher broadcast and checks whether one with
 * a given title exists by querying the launcher's favorites content provider. The provider's
 * authority is found by scanning installed packages for a provider guarded by a launcher
 * READ_SETTINGS permission, and a found result is cached in a static field. Failing that, a fixed
 * authority is picked by SDK level. Errors are caught, so hasShortcut reports false when the
 * provider cannot be found or queried.
 */
package com.galvalio.o2o.ffcommon.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.galvalio.o2ocommon.R;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.ToastUtils2;

import java.util.List;

@NBSInstrumented
public class ShortcutUtil
{
	/**
	 * 添加到Launcher中的快捷方式
	 * 
	 * @param context
	 *            安卓上下文
	 * @param launchIntent
	 *            点击快捷方式后的启动acitivty intent
	 * @param appNameResId
	 *            应用名称
	 * @param appIconResId
	 *            图标
	 */
	public static void addShortcut(Context context, Intent launchIntent, String appNameResId, int appIconResId)
	{
		try
		{
			// The launcher reads the label, icon bitmap and target intent from these extras, and
			// "duplicate" false asks it not to add a second copy. appNameResId is a string and is
			// used directly as the label.
			Intent shortcut = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
			shortcut.putExtra("duplicate", false);
			shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, appNameResId);
			shortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON,
					NBSBitmapFactoryInstrumentation.decodeResource(context.getResources(), appIconResId));
			shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, launchIntent);
			context.sendBroadcast(shortcut);
		} catch (Exception e)
		{
			// 创建图标异常,提示用户手动创建快捷方式
			ToastUtils2.show(context.getString(R.string.shortcut_error));
		}
	}

	public static boolean hasShortcut(Context c, String title)
	{
		boolean result = false;
		try
		{
			ContentResolver cr = c.getContentResolver();

			Uri CONTENT_URI = getLauncherFavoritesUri(c);
			// Any row whose title equals the given title counts as an existing shortcut; the
			// cursor is closed on the normal path.
			Cursor cursor = cr.query(CONTENT_URI, new String[] { "title" }, "title=? ", new String[] { title }, null);

			if (cursor != null && cursor.getCount() > 0)
			{
				result = true;
			}

			if (null != cursor && !cursor.isClosed())
			{
				cursor.close();
			}

		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Null or empty until a lookup finds an authority. While it stays empty,
	 * getLauncherReadSettingsAuthority repeats the package scan on each call.
	 */
	private static String launcherAuthority = null;// 缓存launcher settings
													// authority

	private static Uri getLauncherFavoritesUri(Context context)
	{
		StringBuilder authority = new StringBuilder();

		String settingsAuthority = getLauncherReadSettingsAuthority(context);
		if (settingsAuthority == null || settingsAuthority.trim().equals(""))
		{
			// Falls back to the permission named after the default home app's package. When no
			// default launcher is set, that prefix is empty.
			settingsAuthority = findProviderAuthority(context, getDefaultLauncherPackage(context) + ".permission.READ_SETTINGS");
		}

		authority.append("content://");
		if (TextUtils.isEmpty(settingsAuthority))
		{
			// With no provider found, the authority is picked by API level: one name below 8,
			// another below 19, otherwise the newest name.
			if (Build.VERSION.SDK_INT < 8)
			{
				authority.append("com.android.launcher.settings");
			}
			else if (Build.VERSION.SDK_INT < 19)
			{
				authority.append("com.android.launcher2.settings");
			}
			else
			{
				authority.append("com.android.launcher3.settings");
			}
		}
		else
		{
			authority.append(settingsAuthority);
		}

		authority.append("/favorites?notify=true");
		return Uri.parse(authority.toString());
	}

	public static String getDefaultLauncherPackage(Context context)
	{
		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_HOME);
		String packageName = "";

		ResolveInfo resolveInfo = context.getPackageManager().resolveActivity(intent, 0);
		if (resolveInfo != null && resolveInfo.activityInfo != null)
		{
			packageName = resolveInfo.activityInfo.packageName;
			// A package of "android" means the system chooser resolved HOME because no default
			// launcher is chosen, so it is reported as "".
			if (packageName.equals("android"))
			{
				packageName = "";
			}

		}

		return packageName;
	}

	public static String getLauncherReadSettingsAuthority(Context context)
	{
		if (TextUtils.isEmpty(launcherAuthority))
		{
			launcherAuthority = findProviderAuthority(context, "com.android.launcher.permission.READ_SETTINGS");
		}
		return launcherAuthority;
	}

	public static String findProviderAuthority(Context context, String permission)
	{
		String authority = "";

		if (TextUtils.isEmpty(permission))
		{
			return authority;
		}
		try
		{
			PackageManager manager = context.getPackageManager();

			List<PackageInfo> allPackageInfo = manager.getInstalledPackages(PackageManager.GET_PROVIDERS);
			if (allPackageInfo == null)
			{
				return authority;
			}

			for (PackageInfo pack : allPackageInfo)
			{

				ProviderInfo[] providers = pack.providers;
				if (providers != null)
				{
					for (ProviderInfo provider : providers)
					{
						String readPermission = provider.readPermission;
						String writePermission = provider.writePermission;

						// Returns the first provider across all installed packages whose read or
						// write permission equals the given one. It returns "" when none match or
						// the scan fails.
						if (permission.equals(readPermission) || permission.equals(writePermission))
						{
							return provider.authority;
						}
					}
				}
			}
		} catch (Exception e)
		{
			e.printStackTrace();
		}

		return authority;
	}
}
