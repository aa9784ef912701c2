package com.galvalio.o2o.business.smartlocker.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

/**
 * The user's locker: whether one is in use, and the rented locker's place, number, size and
 * rental times (milliseconds, on the server clock).
 */
public class MyLockerResponseModel extends BaseErrorModel implements Serializable {

    private boolean isUse;
    private MyLockerTitleBarModel data;

    public boolean isUse() {
        return isUse;
    }

    public MyLockerTitleBarModel getData() {
        return data;
    }

    public static class MyLockerTitleBarModel implements Serializable {
        private String plazzaId;
        private String lockerPlace;
        private String cabinetNo;
        /** 1 a big locker, 2 a small one. */
        private int size;
        private long startTime;
        private long endTime;
        private long serverTime;

        public String getPlazzaId() {
            return plazzaId;
        }

        public String getLockerPlace() {
            return lockerPlace;
        }

        public String getCabinetNo() {
            return cabinetNo;
        }

        public int getSize() {
            return size;
        }

        public long getStartTime() {
            return startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public long getServerTime() {
            return serverTime;
        }
    }
}
