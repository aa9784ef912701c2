/*
 * Serializable search criteria for one train query: the trip date, departure and arrival station
 * names and codes, two string same-city flags, and boolean options for dcOnly, date appending,
 * exact station matching and returning all trains. Apart from getters and setters, switchStation
 * is the only method that changes state, and it swaps the two ends of the trip in place.
 * BottomConditionChoiseView.resetConditionsFromFetch passes an instance to
 * TrainDateUtils.createConditionBean and reads isDcOnly to decide whether its filter tab starts
 * highlighted.
 */
package com.galvalio.o2o.business.trainticket.model.vo;

import java.io.Serializable;

/**
 * 车次查询参数
 * 
 */
public class VOTrainFetch implements Serializable {
    // 出发日期
    private String trainDate;
    /**
     * 是否是同城
     */
    private String isFSCity;

    /**
     * Defaults to false; when true, the bottom condition bar keeps its filter tab selected instead
     * of clearing the dialog's selections.
     */
    private boolean dcOnly;

    /**
     * Defaults to false here, as do accurateStationMatch and containAllData; VOTrainFetchFilter
     * starts appendTrainDate and accurateStationMatch at true, so an unset value differs between
     * the two types.
     */
    private boolean appendTrainDate;
    // 是否是同城
    private String isTSCity;

    private String fromStationName;
    private String fromStationCode;
    private String toStationCode;
    // 精确匹配
    private boolean accurateStationMatch;
    // 返回所有车次
    private boolean containAllData;
    private String toStationName;

    public String getIsTSCity() {
        return isTSCity;
    }

    public void setIsTSCity(String isTSCity) {
        this.isTSCity = isTSCity;
    }

    public String getIsFSCity() {
        return isFSCity;
    }

    public void setIsFSCity(String isFSCity) {
        this.isFSCity = isFSCity;
    }

    public boolean getAccurateStationMatch() {
        return accurateStationMatch;
    }

    public void setAccurateStationMatch(boolean accurateStationMatch) {
        this.accurateStationMatch = accurateStationMatch;
    }

    public boolean getContainAllData() {
        return containAllData;
    }

    public void setContainAllData(boolean containAllData) {
        this.containAllData = containAllData;
    }

    public boolean getAppendTrainDate() {
        return appendTrainDate;
    }

    public void setAppendTrainDate(boolean appendTrainDate) {
        this.appendTrainDate = appendTrainDate;
    }

    public String getFromStationName() {
        return fromStationName;
    }

    public void setFromStationName(String fromStationName) {
        this.fromStationName = fromStationName;
    }

    public String getTrainDate() {
        return trainDate;
    }

    public void setTrainDate(String trainDate) {
        this.trainDate = trainDate;
    }

    public String getFromStationCode() {
        return fromStationCode;
    }

    public void setFromStationCode(String fromStationCode) {
        this.fromStationCode = fromStationCode;
    }

    public String getToStationCode() {
        return toStationCode;
    }

    public void setToStationCode(String toStationCode) {
        this.toStationCode = toStationCode;
    }

    public boolean isDcOnly() {
        return dcOnly;
    }

    public void setDcOnly(boolean dcOnly) {
        this.dcOnly = dcOnly;
    }

    public String getToStationName() {
        return toStationName;
    }

    public void setToStationName(String toStationName) {
        this.toStationName = toStationName;
    }

    /**
     * Prints all eleven fields for logging, with boolean values quoted like strings, for example
     * dcOnly='true'.
     */
    @Override
    public String toString() {
        return "VOTrainFetch{" + "fromStationName='" + fromStationName + '\'' + ", trainDate='" + trainDate + '\''
                + ", fromStationCode='" + fromStationCode + '\'' + ", toStationCode='" + toStationCode + '\''
                + ", dcOnly='" + dcOnly + '\'' + ", toStationName='" + toStationName + '\'' + ", appendTrainDate='"
                + appendTrainDate + '\'' + ", isFSCity='" + isFSCity + '\'' + ", isTSCity='" + isTSCity + '\''
                + ", accurateStationMatch='" + accurateStationMatch + '\'' + ", containAllData='" + containAllData
                + '\'' + '}';
    }

    /**
     * Swaps departure and arrival for the opposite direction of travel. Names, codes and the two
     * same-city flags move together, so each flag stays paired with its station; for example, from
     * A (code a) to B (code b) becomes from B (code b) to A (code a). The date and boolean options
     * are untouched, and calling it twice restores the original.
     */
    public void switchStation() {

        String tempName = fromStationName;
        fromStationName = toStationName;
        toStationName = tempName;

        String tempCode = fromStationCode;
        fromStationCode = toStationCode;
        toStationCode = tempCode;

        String tempBool = isFSCity;
        isFSCity = isTSCity;
        isTSCity = tempBool;
    }

}
