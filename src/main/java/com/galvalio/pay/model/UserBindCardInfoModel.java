/*
 * Carries one int binding state that callers compare with NEVER_BIND or BOUND.
 */
package com.galvalio.pay.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

/**
 * 用户绑卡等信息获取返回数据保存
 */
public class UserBindCardInfoModel extends BaseErrorModel implements Serializable {
    /** 首次绑定 */
    public static final int NEVER_BIND = 1;
    /** 已绑定 */
    public static final int BOUND = 2;
    /** 联通二嗲绑卡状态，首次绑定、已绑定*/
    private int BJtrafficBinding;

    /**
     * An unset field reads as 0, which matches neither NEVER_BIND (1) nor BOUND (2).
     */
    public int getBJtrafficBinding() {
        return BJtrafficBinding;
    }

    public void setBJtrafficBinding(int BJtrafficBinding) {
        this.BJtrafficBinding = BJtrafficBinding;
    }
}
