package com.galvalio.o2o.business.laboratory.aidedialog.model;

import java.io.Serializable;

/**
 * Serializable read-only holder of a welcome text and its start and end times, all kept as plain
 * strings.
 */
public class WelcomeInfoModel implements Serializable {
    private String content;
    private String startTime;
    private String endTime;

    public String getContent() {
        return content;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getStartTime() {
        return startTime;
    }


}
