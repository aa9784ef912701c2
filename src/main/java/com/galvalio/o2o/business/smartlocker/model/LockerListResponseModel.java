package com.galvalio.o2o.business.smartlocker.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

/**
 * The lockers of a plaza, each with its free big, middle and small boxes.
 */
public class LockerListResponseModel extends BaseErrorModel implements Serializable {

    private LockerResultModel data;

    public LockerResultModel getData() {
        return data;
    }

    public static class LockerResultModel implements Serializable {
        private List<LockerItemDetail> datas;

        public List<LockerItemDetail> getDatas() {
            return datas;
        }
    }

    public static class LockerItemDetail implements Serializable {
        private String name;
        private int bigEmptyCount;
        private int middleEmptyCount;
        private int smallEmptyCount;

        public String getName() {
            return name;
        }

        public int getBigEmptyCount() {
            return bigEmptyCount;
        }

        public int getMiddleEmptyCount() {
            return middleEmptyCount;
        }

        public int getSmallEmptyCount() {
            return smallEmptyCount;
        }
    }
}
