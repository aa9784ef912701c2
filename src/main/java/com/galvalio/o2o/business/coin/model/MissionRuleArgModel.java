package com.galvalio.o2o.business.coin.model;

import java.io.Serializable;

/**
 * 任务规则接口请求参数arg
 */
public class MissionRuleArgModel implements Serializable {
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
