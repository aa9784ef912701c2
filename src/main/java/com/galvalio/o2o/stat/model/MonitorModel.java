package com.galvalio.o2o.stat.model;

import java.io.Serializable;
import java.util.Map;

/**
 * One monitor record: the reporting app and trace, the device info plus event data (event_log),
 * the time and the local address. Sent as JSON inside a report payload.
 */
public class MonitorModel implements Serializable {

    private String appName;
    private String magic;
    private String traceID;
    private String aggregate;
    private String version;
    private Map<String, Object> event_log;
    private String timestamp;
    private String ip;

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getMagic() {
        return magic;
    }

    public void setMagic(String magic) {
        this.magic = magic;
    }

    public String getTraceID() {
        return traceID;
    }

    public void setTraceID(String traceID) {
        this.traceID = traceID;
    }

    public String getAggregate() {
        return aggregate;
    }

    public void setAggregate(String aggregate) {
        this.aggregate = aggregate;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public Map<String, Object> getEvent_log() {
        return event_log;
    }

    public void setEvent_log(Map<String, Object> event_log) {
        this.event_log = event_log;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }
}
