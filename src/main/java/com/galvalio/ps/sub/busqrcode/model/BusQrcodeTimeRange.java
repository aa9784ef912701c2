/*
 * Holds a labelled time span for transaction records; the label, start and end are fixed by the
 * constructor, and with no setters the getters only read them back.
 */
package com.galvalio.ps.sub.busqrcode.model;

/**
 * 交易记录时间段
 */

public class BusQrcodeTimeRange {
    private String label;
    private long startTime;
    private long endTime;

    public BusQrcodeTimeRange(String label, long startTime, long endTime) {
        this.label = label;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public String getLabel() {
        return label;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }
}
