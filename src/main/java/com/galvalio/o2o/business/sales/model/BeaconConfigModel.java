/*
 * Serializable container for the backend's notice rules and shake permission settings, exposed
 * through two getters; either is null when the source lacks it.
 */
package com.galvalio.o2o.business.sales.model;

import java.io.Serializable;

/**
 * 甩你一脸的后台规则
 */
public class BeaconConfigModel implements Serializable {

    /**
     * 推送行为设置
     */
    private NoticeConfigModel noticeConfig;
    /**
     * 甩一甩权限设置
     */
    private ShakeSettingModel shakeSetting;

    public NoticeConfigModel getNoticeConfig() {
        return noticeConfig;
    }

    public ShakeSettingModel getShakeSetting() {
        return shakeSetting;
    }
}
