/*
 * One stored event mapping as returned by the server, exposed read-only through getters. Most
 * fields share names with the parameters MappingCreateRequest sends: source id and description,
 * target id and name, users, app version and source type. It adds an id and create and update
 * times.
 */
package com.galvalio.o2o.event;

import java.io.Serializable;

public class MappingItemModel implements Serializable{
    /**
     * Times are kept as the raw strings received, with no parsing here.
     */
    private String createTime;
    private String updateTime;
    private String updateUser;
    private String createUser;

    private String id;

    private String sourceId;

    private String targetId;

    private String sourceType;

    private String sourceDesc;

    private String targetName;

    private String appVer;

    private String reg;

    public String getCreateTime() {
        return createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUpdateUser() {
        return updateUser;
    }

    public String getCreateUser() {
        return createUser;
    }

    public String getId() {
        return id;
    }

    public String getSourceId() {
        return sourceId;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getSourceType() {
        return sourceType;
    }

    public String getSourceDesc() {
        return sourceDesc;
    }

    public String getTargetName() {
        return targetName;
    }

    public String getAppVer() {
        return appVer;
    }

    public String getReg() {
        return reg;
    }
}
