/*
 * Serializable record pairing a page signature and class name with a user-entered event id and
 * description, plus an optional ClickViewInfo.
 */
package com.galvalio.event.setting;

import android.text.TextUtils;

import com.galvalio.event.model.ClickViewInfo;

import java.io.Serializable;

public class SettingInfo implements Serializable {

	private String md5Sign;

	private String className;

	private String eventId;

	private String eventDes;

	/**
	 * ClickViewInfo is also Serializable, so it is serialized along with this object.
	 */
	private ClickViewInfo clickViewInfo;

	public SettingInfo(String md5Sign, String className, String eventId, String eventDes) {
		this.md5Sign = md5Sign;
		this.className = className;
		this.eventId = eventId;
		this.eventDes = eventDes;
	}

	public String getMd5Sign() {
		return md5Sign;
	}

	public String getClassName() {
		return className;
	}

	public void setClassName(String className) {
		this.className = className;
	}

	public String getEventId() {
		return eventId;
	}

	public void setEventId(String eventId) {
		this.eventId = eventId;
	}

	public String getEventDes() {
		return eventDes;
	}

	public void setEventDes(String eventDes) {
		this.eventDes = eventDes;
	}

	public ClickViewInfo getClickViewInfo() {
		return clickViewInfo;
	}

	public void setClickViewInfo(ClickViewInfo clickViewInfo) {
		this.clickViewInfo = clickViewInfo;
	}

	/**
	 * An entry counts as edited once its event id is non-empty.
	 */
	public boolean isEdit() {
		return !TextUtils.isEmpty(eventId);
	}

	@Override
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		} else if (this == o) {
			return true;
		} else if (o instanceof SettingInfo) {
			SettingInfo t = (SettingInfo) o;
			// Equality rests on the signature alone: two entries with the same non-empty md5Sign
			// are equal whatever their other fields hold, and an empty or null signature matches
			// only the same instance.
			return (!TextUtils.isEmpty(this.md5Sign) && this.md5Sign.equals(t.getMd5Sign()));
		}
		return false;
	}
}
