/*
 * Groups three shake settings: the shake-times model, the collect configuration and the shake
 * permission settings, each read-only and null when the source omits it.
 */
package com.galvalio.o2o.business.sales.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * 甩一甩配置
 */
public class ShakeConfigModel implements BaseModel, Serializable {

    private ShakePointModel shakeTimes;

    private ShakeCollectConfigModel collect;

    private ShakeSettingModel shakeSetting;

    public ShakePointModel getShakeTimes(){return shakeTimes;}

    public ShakeCollectConfigModel getCollect() {
        return collect;
    }

    public ShakeSettingModel getShakeSetting() {
        return shakeSetting;
    }
}
