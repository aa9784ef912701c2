/*
 * Holds one event record as a serializable set of string fields. A record is built by passing the
 * event id to the constructor and then chaining setters, each of which returns the same instance.
 * Only the event id has a public getter.
 */
package com.galvalio.ps.sub.eventrecord.model;

import java.io.Serializable;

public class PsEventRecordModel implements Serializable {
    private String event_id;                // 事件id
    private String orderNo;                 // 订单号
    private String cardNo;                  // 卡号
    private String businessType;            // 业务类型
    private String nodeId;                  // 节点id
    private String result;                  // 结果值
    private String apiUrl;                  // api接口
    private String btboxDeviceName;         // 蓝盒子名
    private String bluetoothDeviceName;     // 蓝牙设备名称

    public PsEventRecordModel setResult(String result) {
        this.result = result;
        return this;
    }

    public PsEventRecordModel setNodeId(String nodeId) {
        this.nodeId = nodeId;
        return this;
    }

    /**
     * The event id is the only value the constructor requires; every other field stays null until
     * its setter is called.
     */
    public PsEventRecordModel(String event_id) {
        this.event_id = event_id;
    }

    public String getEventId() {
        return event_id;
    }

    /**
     * Private, so callers cannot replace the id once the record is built.
     */
    private PsEventRecordModel setEventId(String event_id) {
        this.event_id = event_id;
        return this;
    }

    public PsEventRecordModel setOrderNo(String orderNo) {
        this.orderNo = orderNo;
        return this;
    }

    public PsEventRecordModel setCardNo(String cardNo) {
        this.cardNo = cardNo;
        return this;
    }

    public PsEventRecordModel setBusinessType(String businessType) {
        this.businessType = businessType;
        return this;
    }

    public PsEventRecordModel setApiUrl(String apiUrl) {
        this.apiUrl = apiUrl;
        return this;
    }

    public PsEventRecordModel setBtboxDeviceName(String btboxDeviceName) {
        this.btboxDeviceName = btboxDeviceName;
        return this;
    }

    public PsEventRecordModel setBluetoothDeviceName(String bluetoothDeviceName) {
        this.bluetoothDeviceName = bluetoothDeviceName;
        return this;
    }
}
