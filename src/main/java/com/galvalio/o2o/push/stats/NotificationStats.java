/*
 * Reports push-notification statistics: arrivals go both through the auto-event path and through
 * StatHelper tracking, and clicks go to JPush and StatHelper. It also checks whether the system
 * lets the app post notifications. Both report methods do nothing for a null model, and
 * reportReceived stores the message extcode in the shared EventLogIds singleton, which reportEvent
 * reads its common parameters from.
 */
package com.galvalio.o2o.push.stats;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import cn.jpush.android.api.JPushInterface;

import com.galvalio.event.utils.Md5Utils;
import com.galvalio.o2o.push.model.PushMessageModel;
import com.galvalio.o2o.stat.StatHelper;
import com.galvalio.o2o.stat.StatManager;
import com.galvalio.o2o.stat.log.StatEvent;
import com.galvalio.o2o.stat.strategy.ReportTypes;
import com.mirero.base.config.AppContextHolder;
import com.wbtech.ums.model.EventLogIds;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class NotificationStats {
	/**
	 * 统计上报通知消息的到达事件
	 */
	public static void reportReceived(PushMessageModel model) {
		if (model != null) {
			//到达事件
			reportEvent("MSGCENTER_RECEIVE");
			EventLogIds.getInstance().setExtcode(model.getExtcode());

			//PUSH消息到达事件
			Map<String, String> propertys = new HashMap<String, String>();
			propertys.put("channel", model.getChannel());
			propertys.put("isOpenNotification", String.valueOf(isNotificationEnabled()));
			StatHelper.trackEvent("MSGCENTER_RECEIVE", propertys);
		}
	}
	
	/**
	 * 统计通知栏消息点击的事件
	 */
	public static void reportClicked(PushMessageModel model) {
		if (model != null) {
			//PUSH消息激活
			JPushInterface.reportNotificationOpened(
					AppContextHolder.getContext(), model.getMessageId());

			//PUSH消息点击
			HashMap<String, String> properties = new HashMap<String, String>();
			properties.put("message_id", model.getExtcode());
			properties.put("channel", model.getChannel());
			StatHelper.trackEvent("APP_PUSH_CLICK", properties);
		}
	}

	/**
	 *是否开启了系统通知
	 */
	public static boolean isNotificationEnabled() {
		boolean enable = true;
		// Below API 19 the check is skipped and notifications count as enabled.
		if (Build.VERSION.SDK_INT >= 19) {
			Context contxt = AppContextHolder.getContext();
			AppOpsManager mAppOps = (AppOpsManager) contxt.getSystemService(Context.APP_OPS_SERVICE);
			ApplicationInfo appInfo = contxt.getApplicationInfo();
			String pkg = contxt.getApplicationContext().getPackageName();
			int uid = appInfo.uid;
			//KitKat
			try {
				// Calls checkOpNoThrow(op, uid, package) by reflection with the
				// OP_POST_NOTIFICATION value; the result is true only when it equals MODE_ALLOWED,
				// so MODE_IGNORED gives false, and any reflection failure also yields false.
				Class<?> appOpsClass = Class.forName(AppOpsManager.class.getName());
				Method checkOpNoThrowMethod = appOpsClass.getMethod("checkOpNoThrow", new Class[] {
					int.class, int.class, String.class
				});
				Field opPostNotificationValue = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION");
				// OP_POST_NOTIFICATION is static, so the argument passed to get is ignored.
				int value = (int) opPostNotificationValue.get(Integer.class);
				enable = ((int) checkOpNoThrowMethod.invoke(mAppOps, new Object[] {
					Integer.valueOf(value),
					Integer.valueOf(uid),
					pkg
				}) == AppOpsManager.MODE_ALLOWED);
			} catch (Exception e) {
				e.printStackTrace();
				enable = false;
			}
		}
		return enable;
	}

	/**
	 * 统计事件上传
	 * @param logId
	 */
	private static void reportEvent(String logId) {
		// The event id is the MD5 of the log id, not the log id itself.
		StatEvent event = new StatEvent(Md5Utils.md5(logId));
        StatHelper.fillCommonParams(event, EventLogIds.getInstance());
        StatManager.sendAutoEvent(event, ReportTypes.TYPE_011);
	}
}
