/*
 * Holds the timing and advertisement fields for a daily-sale countdown as a mutable bean with one
 * getter and one setter per field. DailySaleDataModel carries one instance of it as its adInfo
 * header.
 */
package com.galvalio.o2o.business.supermarket.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

public class DailySaleCountDownModel implements BaseModel, Serializable{
    private long startTime;
    private long endTime;
    /**
     * ifRiskCenter is an int flag, and this class interprets none of its values.
     */
    private int ifRiskCenter;
    private long serverTime;
    /**
     * The time fields are plain numbers with no unit conversion or ordering check, so nothing here
     * ensures that startTime precedes endTime.
     */
    private long alarmTime;
    /**
     * adId and adName are stored by reference as given, with no null or empty check.
     */
    private String adId;
    private String adName;
    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }
    public long getStartTime() {
        return startTime;
    }
    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }
    public long getEndTime() {
        return endTime;
    }
    public void setIfRiskCenter(int ifRiskCenter) {
        this.ifRiskCenter = ifRiskCenter;
    }
    public int getIfRiskCenter() {
        return ifRiskCenter;
    }
    public void setServerTime(int serverTime) {
        this.serverTime = serverTime;
    }
    public long getServerTime() {
        return serverTime;
    }
    public long getAlarmTime() {
        return alarmTime;
    }
    public void setAlarmTime(long alarmTime) {
        this.alarmTime = alarmTime;
    }
    public void setAdId(String adId) {
        this.adId = adId;
    }
    public String getAdId() {
        return adId;
    }
    public void setAdName(String adName) {
        this.adName = adName;
    }
    public String getAdName() {
        return adName;
    }
    
}
