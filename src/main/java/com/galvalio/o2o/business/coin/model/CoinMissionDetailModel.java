package com.galvalio.o2o.business.coin.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * 知客任务详情
 */
public class CoinMissionDetailModel implements BaseModel, Serializable {
    private String itemId;
    private String name;
    private String desc;
    /**
     * 0 每日任务, 1 特权任务
     */
    private int type;
    /**
     * 2 表示不计入剩余次数
     */
    private int timeStatus;
    private Integer amount;
    private String limit;
    private String completed;
    private int taskCompleteCount;
    private int curTaskCompleted;
    /**
     * 跳转信息, json: {"type":..,"android":..,"url":..}
     */
    private String jumpUrl;
    private CoinMissionRewardModel coinMissionRewardModel;

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getTimeStatus() {
        return timeStatus;
    }

    public void setTimeStatus(int timeStatus) {
        this.timeStatus = timeStatus;
    }

    public Integer getAmount() {
        return amount;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public String getLimit() {
        return limit;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    public String getCompleted() {
        return completed;
    }

    public void setCompleted(String completed) {
        this.completed = completed;
    }

    public int getTaskCompleteCount() {
        return taskCompleteCount;
    }

    public void setTaskCompleteCount(int taskCompleteCount) {
        this.taskCompleteCount = taskCompleteCount;
    }

    public int getCurTaskCompleted() {
        return curTaskCompleted;
    }

    public void setCurTaskCompleted(int curTaskCompleted) {
        this.curTaskCompleted = curTaskCompleted;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public CoinMissionRewardModel getCoinMissionRewardModel() {
        return coinMissionRewardModel;
    }

    public void setCoinMissionRewardModel(CoinMissionRewardModel coinMissionRewardModel) {
        this.coinMissionRewardModel = coinMissionRewardModel;
    }
}
