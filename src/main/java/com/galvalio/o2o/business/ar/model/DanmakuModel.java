/*
 * Holds a list of danmaku messages from a response. Each one carries its text, colour and type,
 * the sender and source, position as latitude, longitude and north angle, a city id, a creation
 * time and integer flags for validity, status, plaza display and an icon. All fields are read-only
 * through getters.
 */
package com.galvalio.o2o.business.ar.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

/**
 * 
 * 弹幕Model
 * 
 */
public class DanmakuModel extends BaseErrorModel implements Serializable {
	/**
	 * Declared static, unlike the other models' item classes, so it can be created without an
	 * enclosing DanmakuModel.
	 */
	public static class Danmaku implements Serializable {
		private double angleNorth;	//正北角度
		private String cityId;	//城市ID
		private String color;	//内容颜色
		private String content;	//内容
		/**
		 * Stored as a long; no unit is applied here.
		 */
		private long createTime;	//发布时间
		/**
		 * An int flag rather than a boolean, so callers compare values.
		 */
		private int insidePlaza;	//是否显示在商场内
		private String ip;	//发表者 IP
		/**
		 * Also an int flag, read as it is.
		 */
		private int isValid;	//是否有效
		private double lat;	//纬度
		private double lon;	//经度
		private String messageId;	//唯一 ID
		private int picFlag;	//关联的图标显示
		private int source;	//来源
		private int status;	//状态
		private String type;	//弹幕类型
		private String userId;	//用户
		private int userType;	//用户类型
		
		public double getAngleNorth() {
			return angleNorth;
		}
		
		public String getCityId() {
			return cityId;
		}
		
		public String getColor() {
			return color;
		}
		
		public String getContent() {
			return content;
		}
		
		public long getCreateTime() {
			return createTime;
		}
		
		public int getInsidePlaza() {
			return insidePlaza;
		}
		
		public String getIp() {
			return ip;
		}
		
		public int getIsValid() {
			return isValid;
		}
		
		public double getLat() {
			return lat;
		}
		
		public double getLon() {
			return lon;
		}
		
		public String getMessageId() {
			return messageId;
		}
		
		public int getPicFlag() {
			return picFlag;
		}
		
		public int getSource() {
			return source;
		}
		
		public int getStatus() {
			return status;
		}
		
		public String getType() {
			return type;
		}
		
		public String getUserId() {
			return userId;
		}
		
		public int getUserType() {
			return userType;
		}
		
	}

	/**
	 * Null when unset.
	 */
	private List<Danmaku> data;
	
	public List<Danmaku> getData() {
		return data;
	}
}
