/*
 * Turns an event model into a string map by reflection and sends it to two statistics channels.
 * reportEvent builds the map from the model's fields, merges any extras and sends it to
 * StatHelper. It then adds common user and city fields to the same map and sends a copy through
 * StatManager. The order matters because the map is changed in between, so only the second channel
 * gets the common fields.
 */
package com.galvalio.ps.sub.eventrecord.util;

import com.galvalio.o2o.common.account.manager.AccountConsolidationManager;
import com.galvalio.o2o.stat.StatHelper;
import com.galvalio.o2o.stat.StatManager;
import com.galvalio.ps.sub.eventrecord.model.PsEventMark;
import com.galvalio.ps.sub.eventrecord.model.PsEventRecordModel;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.deviceinfo.DeviceIdProvider;
import com.wbtech.ums.model.EventLogIds;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/**
 * 事件埋点上报
 */

public class EventRecordReporter {
	private static String appName = "GalvalioApp";
	private static String version = "v1";
	private static String platformKey = "mobile";
	private static String pwidKey = "pwid";
	private static String locationCityKey = "location_city";

	/**
	 * 递归获取有效字段,包括父类,排除带{@link PsEventMark}注解的字段.
	 * @param target 事件数据实体
	 * @param c 字段的{@link java.lang.Class}
	 * @param result 返回值集合
	 */
	private static void collectFieldValues(Object target, Class c, Map<String, String> result) {
		// 递归调用
		if (PsEventRecordModel.class.isAssignableFrom(c)){
			// Recursing before reading this class puts superclass fields in first, so a subclass
			// field with the same name overwrites them. The walk stops at the first class outside
			// the PsEventRecordModel hierarchy, so classes above it add nothing.
			collectFieldValues(target, c.getSuperclass(), result);
		}
		else {
			return;
		}

		// 获取目标实体的字段
		Field[] fields = c.getDeclaredFields();

		if (fields != null) {
			for (Field field : fields) {
				try {
					field.setAccessible(true);
					// Static fields are read too, and a field that fails to read is printed and
					// skipped without stopping the others.
					Object value = field.get(target);

					if (!field.isAnnotationPresent(PsEventMark.class)) {
						// Null values are left out rather than stored as the text null.
						if (value != null) {
							result.put(field.getName(), String.valueOf(value));
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}


	/**
	 * 把事件相关数据实体转换成Map<String,String>类型.
	 * 使用{@link PsEventMark}注释标记
	 * 在一些名称或则其他特殊情况下需要排除的字段.
	 * @param target
	 * @return
	 */
	private static Map<String, String> toMap(PsEventRecordModel target){
		Map<String, String> map = new HashMap<String, String>();
		if (null != target) {
			collectFieldValues(target, target.getClass(), map);
		}

		return map;
	}

	/**
	 * 提交事先事件数据
	 * @param target 事件数据实体
	 * @param extras 事件相关的附加数据
	 */
	public static void reportEvent(PsEventRecordModel target, Map<String, String> extras) {
		if ( null != target) {
			Map<String, String> eventData = toMap(target);

			// 附加数据，如果有
			if(null != extras) {
				// Extras win over model fields with the same key.
				eventData.putAll(extras);
			}

			// 先提交统计,不传公共字段
			StatHelper.trackEventWithParams(target.getEventId(), eventData);

			// 往后台提交数据，添加公共字段
			addCommonParams(eventData);
			StatManager.sendMonitor(appName, target.getEventId(), null,
					true, version, new HashMap<String, Object>(eventData));
		}
	}

	/**
	 * 提交不用附加数据的事件
	 * @param target 事件数据实体
	 */
	public static void reportEventWithoutExtras (PsEventRecordModel target) {
		reportEvent(target, null);
	}

	/**
	 * 统计事件
	 * @param eventId
	 */
	public static void logEventName(String eventId) {
		StatHelper.trackEvent(eventId);
	}

	/** 添加公共字段到Map */
	private static void addCommonParams(Map<String, String> eventParams) {
		// 提交公共字段
		eventParams.put("event_time", DeviceIdProvider.getCurrentTime());

		// user_id is added only for a logged-in user, while the phone number is always stored
		// under platformKey.
		if (WandaAccountManager.getInstance().isLogin()) {
			// 登录用户id
			eventParams.put("user_id", WandaAccountManager.getInstance().getUserId());
		}

		// 位置城市
		eventParams.put(locationCityKey, StatHelper.getCurrentCity());
		// 设置城市
		eventParams.put("city_id", EventLogIds.getInstance().getCity_id());
		// 手机号
		eventParams.put(platformKey, WandaAccountManager.getInstance().getUserPhone());
		// pwid
		eventParams.put(pwidKey, AccountConsolidationManager.getInstance().getPwid());
		// puid
		eventParams.put("puid", EventLogIds.getInstance().getPuid());
	}
}
