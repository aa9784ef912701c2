/*
 * Holds one food entry of the popup data as a serializable bean, with a getter and a setter for
 * each of its seven fields. FanfanBubbleModel keeps a list of these entries. The two int fields
 * read 0 until set, and the five string fields read null until set.
 */
package com.galvalio.o2o.business.home.model.fanfanrecommend;

import java.io.Serializable;

/**
 * 美食弹窗数据
 * 
 */
public class DelicasyItemModel implements Serializable {
    private String delicacyType;
    private String bubbleContent;
    private String documents;
    private int clickOperation;
    /**
     * Start and end times are kept as plain strings. Nothing here parses or compares them, so any
     * check of their format or order lies with the caller.
     */
    private String startTime;
    private String endTime;
    private int isRecommend;

    public String getDelicacyType() {
        return delicacyType;
    }

    public void setDelicacyType(String delicacyType) {
        this.delicacyType = delicacyType;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getBubbleContent() {
        return bubbleContent;
    }

    public void setBubbleContent(String bubbleContent) {
        this.bubbleContent = bubbleContent;
    }

    public String getDocuments() {
        return documents;
    }

    public void setDocuments(String documents) {
        this.documents = documents;
    }

    public int getClickOperation() {
        return clickOperation;
    }

    public void setClickOperation(int clickOperation) {
        this.clickOperation = clickOperation;
    }

    public int getIsRecommend() {
        return isRecommend;
    }

    public void setIsRecommend(int isRecommend) {
        this.isRecommend = isRecommend;
    }
}
