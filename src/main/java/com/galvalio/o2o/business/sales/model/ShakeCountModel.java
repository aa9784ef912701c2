/*
 * Shake counters for a user: shakes done, allowed and used, a recovery time, the server time and a
 * recovery interval. The counts are ints and the times are longs, so missing values read as 0.
 * Only recoveryInterval has a setter, so it is the only value callers can change after parsing.
 */
package com.galvalio.o2o.business.sales.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * 甩一甩计数
 */
public class ShakeCountModel implements BaseModel, Serializable {

    private int userShakedNumber;
    private int userAllowNumber;
    private int userShakeUseNumber;
    private long userAllowRecoveryTime;

    private long serverTime;

    private long recoveryInterval;

    public int getUserShakedNumber() {
        return userShakedNumber;
    }

    public int getUserAllowNumber() {
        return userAllowNumber;
    }

    public int getUserShakeUseNumber() {
        return userShakeUseNumber;
    }

    public long getUserAllowRecoveryTime() {
        return userAllowRecoveryTime;
    }

    public long getServerTime() {
        return serverTime;
    }

    public long getRecoveryInterval() {
        return recoveryInterval;
    }

    public void setRecoveryInterval(long recoveryInterval) {
        this.recoveryInterval = recoveryInterval;
    }
}
