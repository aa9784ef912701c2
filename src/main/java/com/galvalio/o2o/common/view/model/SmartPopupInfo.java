/*
 * Holds one smart-popup bubble message (its text, click target, content and validity window) and
 * decides whether it still counts as valid. Callers stamp the local receive time with
 * receiveMessage. After that, isEffective measures the time elapsed since receipt against the
 * length of the start-to-end window.
 */
package com.galvalio.o2o.common.view.model;

import android.os.SystemClock;

import java.io.Serializable;

public class SmartPopupInfo implements Serializable {

    private String bubbleContent;                //生成气泡文案内容
    private String  clickOperation;             //点击气泡跳转内容
    private String documentType;                 //内容类型
    private String  documents;            //消息内容
    private String id;                              //消息id
    private long  startTime;                        //消息有效期起始时间
    private long  endTime;                          //消息有效期终止时间

    /**
     * Zero until receiveMessage runs, and isEffective treats that as valid.
     */
    private long  receiveTime;                      //获取消息的时间 -> 本地计算

    public SmartPopupInfo(String bubbleContent) {
        this.bubbleContent = bubbleContent;
    }

    public String getBubbleContent() {
        return bubbleContent;
    }

    public String getClickOperation() {
        return clickOperation;
    }

    public void setClickOperation(String clickOperation) {
        this.clickOperation = clickOperation;
    }

    public String getDocumentType() {
        return documentType;
    }

    public String getDocuments() {
        return documents;
    }

    public void setDocuments(String documents) {
        this.documents = documents;
    }

    public String getId() {
        return id;
    }

    /**
     * 是否处于有效期内
     * @return true:是
     */
    public boolean isEffective() {
        // Only the window's length, endTime minus startTime, is used, compared in elapsedRealtime
        // milliseconds since receipt; e.g. start 1000 and end 6000 give 5000, so a message
        // received at 20000 is valid at 24000 and not at 26000.
        long nowTime = SystemClock.elapsedRealtime();
        return receiveTime<= 0 || endTime - startTime == 0 || nowTime - receiveTime <= endTime - startTime;
    }
    
    /**
     * 记录消息传递的时间
     */
    public void receiveMessage() {
        receiveTime = SystemClock.elapsedRealtime();
    }
}
