/*
 * Serializable holder for the filter options of the train list page: train type, departure and
 * arrival time ranges, seat type, station names and codes, trip date, train code, two same-city
 * flags, and two picked station names kept apart from the plain ones. It has no logic beyond
 * getters, setters and toString, and it carries most of VOTrainFetch's fields but not dcOnly.
 * Every string field starts as null. appendTrainDate and accurateStationMatch start as true and
 * containAllData starts as false, so a fresh filter reads true for those two flags without any
 * setter being called.
 */
package com.galvalio.o2o.business.trainticket.model.vo;

import java.io.Serializable;

/**
 * 页面过滤项
 * 
 */
public class VOTrainFetchFilter implements Serializable {
    // 车次类型
    private String trainType;
    // 出发时间区间
    private String startPeriod;
    // 到达时间区间
    private String arrivePeriod;
    // 出发站编码
    private String fromStationCode;
    // 出发站名称
    private String fromStationName;

    /**
     * The name and code of each end are separate fields; nothing here checks that toStationName
     * and toStationCode describe the same station.
     */
    private String toStationName;
    // 座位类型
    private String seatType;
    /**
     * Set independently of fromStationCode; unlike VOTrainFetch, this class has no method that
     * swaps the two ends.
     */
    private String toStationCode;
    /**
     * Kept as a plain string; no date format is checked or parsed here.
     */
    private String trainDate;
    // 是否带出发日期
    private boolean appendTrainDate = true;
    // 是否返回所有车次
    private boolean containAllData = false;
    // 是否精确匹配
    private boolean accurateStationMatch = true;
    /**
     * Present only in the filter, not in VOTrainFetch, so a single train code can be carried as a
     * filter option.
     */
    private String trainCode;
    // 是否是同城
    private String isFSCity;
    // 是否是同城
    private String isTSCity;

    /**
     * Stored separately from fromStationName; no method here copies one into the other or compares
     * them.
     */
    private String pickedFromStationName;

    private String pickedToStationName;

    public String getTrainCode() {
        return trainCode;
    }

    public void setTrainCode(String trainCode) {
        this.trainCode = trainCode;
    }

    public String getTrainType() {
        return trainType;
    }

    public void setTrainType(String trainType) {
        this.trainType = trainType;
    }

    public String getStartPeriod() {
        return startPeriod;
    }

    public void setStartPeriod(String startPeriod) {
        this.startPeriod = startPeriod;
    }

    public String getArrivePeriod() {
        return arrivePeriod;
    }

    public void setArrivePeriod(String arrivePeriod) {
        this.arrivePeriod = arrivePeriod;
    }

    public String getFromStationCode() {
        return fromStationCode;
    }

    public void setFromStationCode(String fromStationCode) {
        this.fromStationCode = fromStationCode;
    }

    public String getFromStationName() {
        return fromStationName;
    }

    public void setFromStationName(String fromStationName) {
        this.fromStationName = fromStationName;
    }

    public String getToStationName() {
        return toStationName;
    }

    public void setToStationName(String toStationName) {
        this.toStationName = toStationName;
    }

    public String getSeatType() {
        return seatType;
    }

    public void setSeatType(String seatType) {
        this.seatType = seatType;
    }

    public String getTrainDate() {
        return trainDate;
    }

    public void setTrainDate(String trainDate) {
        this.trainDate = trainDate;
    }

    /**
     * The boolean accessors use the get prefix rather than is, so bean tools that look for
     * isAppendTrainDate find no getter for it.
     */
    public boolean getAppendTrainDate() {
        return appendTrainDate;
    }

    public void setAppendTrainDate(boolean appendTrainDate) {
        this.appendTrainDate = appendTrainDate;
    }

    public boolean getContainAllData() {
        return containAllData;
    }

    public void setContainAllData(boolean containAllData) {
        this.containAllData = containAllData;
    }

    public boolean getAccurateStationMatch() {
        return accurateStationMatch;
    }

    public void setAccurateStationMatch(boolean accurateStationMatch) {
        this.accurateStationMatch = accurateStationMatch;
    }

    public String getIsFSCity() {
        return isFSCity;
    }

    public void setIsFSCity(String isFSCity) {
        this.isFSCity = isFSCity;
    }

    public String getToStationCode() {
        return toStationCode;
    }

    public void setToStationCode(String toStationCode) {
        this.toStationCode = toStationCode;
    }

    public String getIsTSCity() {
        return isTSCity;
    }

    public void setIsTSCity(String isTSCity) {
        this.isTSCity = isTSCity;
    }

    public String getPickedFromStationName() {
        return pickedFromStationName;
    }

    public void setPickedFromStationName(String pickedFromStationName) {
        this.pickedFromStationName = pickedFromStationName;
    }

    public String getPickedToStationName() {
        return pickedToStationName;
    }

    public void setPickedToStationName(String pickedToStationName) {
        this.pickedToStationName = pickedToStationName;
    }

    /**
     * Lists all seventeen fields in a fixed order, quoting boolean values the same way as strings,
     * for example containAllData='false'.
     */
    @Override
    public String toString() {
        return "VOTrainFetchFilter{" + "trainType='" + trainType + '\'' + ", startPeriod='" + startPeriod + '\''
                + ", arrivePeriod='" + arrivePeriod + '\'' + ", fromStationCode='" + fromStationCode + '\''
                + ", fromStationName='" + fromStationName + '\'' + ", toStationName='" + toStationName + '\''
                + ", seatType='" + seatType + '\'' + ", toStationCode='" + toStationCode + '\'' + ", trainDate='"
                + trainDate + '\'' + ", appendTrainDate='" + appendTrainDate + '\'' + ", containAllData='"
                + containAllData + '\'' + ", accurateStationMatch='" + accurateStationMatch + '\'' + ", trainCode='"
                + trainCode + '\'' + ", isFSCity='" + isFSCity + '\'' + ", isTSCity='" + isTSCity + '\''
                + ", pickedFromStationName='" + pickedFromStationName + '\'' + ", pickedToStationName='"
                + pickedToStationName + '\'' + '}';
    }
}
