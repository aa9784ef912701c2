/*
 * Carries the share details for the activity page: text, link, picture sources, tips and activity
 * id as stored strings, with the channel parsed to an int on read.
 */
package com.galvalio.o2o.business.feifanactivity.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

public class ActivityShareInfoModel implements BaseModel, Serializable {
    private String channel;
    private String tips;
    private String title;
    private String content;
    private String url;
    private String smallpicSrc;
    private String largepicSrc;
    private String activityId;

    /**
     * Parses channel on each call and falls back to 15 when the string is null or not a number.
     * For example, "3" gives 3 and "abc" gives 15.
     */
    public int getChannel() {
        int value = 15;
        try {
            value = Integer.valueOf(channel);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    public String getTips() {
        return tips;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }

    public String getSmallpicSrc() {
        return smallpicSrc;
    }

    public String getLargepicSrc() {
        return largepicSrc;
    }

    public String getActivityId() {
        return activityId;
    }
}
