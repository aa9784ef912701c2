/*
 * Carries the user's shake allowance, meaning allowed and already-shaken counts, recovery interval
 * and recovery time, server time, a return code and display hints such as the not-allowed message,
 * counter flag and tips. Most fields are read-only. The recovery time and the use count are the
 * only ones that can be changed after the model is built.
 */
package com.galvalio.o2o.business.sales.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * 
 * @desc 摇一摇可摇次数model
 */
public class ShakePointModel implements BaseModel,Serializable{

	private int userAllowNumber;//用户当天总共允许摇次数（对应中间的卡中的“x”次机会）
	private long userAllowRecoveryTime;
	private int userShakedNumber;//用户当天已经累计摇次数（对应中间的卡中的总共摇了x次）
	private long recoveryInterval;//恢复间隔
	private long serverTime;//服务器时间
	private String appReturnCode;//返回码
	/** 可不可以摇的提示（包含重试的时间） */
	private String donotShakeMsg;
	/** 是否显示倒计时 --取值为1 时 显示*/
	private String isShowCounter;
    private String shakeTips;
    //是否恢复功能 0 为不打开/1 为打开
    private int isRecoveryOpened;
    private int userShakeUseNumber;
    
    
	public String getIsShowCounter() {
		return isShowCounter;
	}
	
	public int getUserShakedNumber() {
		return userShakedNumber;
	}

	public String getShakeTips() {
		return shakeTips;
	}

	public String getAppReturnCode() {
		return appReturnCode;
	}

	public String getDonotShakeMsg() {
		return donotShakeMsg;
	}
	public int getUserAllowNumber() {
		return userAllowNumber;
	}

	
	public int getIsRecoveryOpened() {
		return isRecoveryOpened;
	}
	
	
	
	public long getRecoveryInterval() {
		return recoveryInterval;
	}

	public long getUserAllowRecoveryTime() {
		return userAllowRecoveryTime;
	}

	public int getUserShakeUseNumber() {
		return userShakeUseNumber;
	}
	
	/**
	 * This setter and setUserShakeUseNumber are the only setters in the class, so all other values
	 * stay as they were filled.
	 */
	public void setUserAllowRecoveryTime(long userAllowRecoveryTime) {
		this.userAllowRecoveryTime = userAllowRecoveryTime;
	}

	public void setUserShakeUseNumber(int userShakeUseNumber) {
		this.userShakeUseNumber = userShakeUseNumber;
	}

	public long getServerTime() {
		return serverTime;
	}
	
	
	
}
