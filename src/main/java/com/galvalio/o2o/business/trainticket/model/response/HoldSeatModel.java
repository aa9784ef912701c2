package com.galvalio.o2o.business.trainticket.model.response;

import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.model.ResponseModel;

import java.io.Serializable;

/**
 * A ticket order whose seats are held: the train, its stations and times.
 */
public class HoldSeatModel extends BaseErrorModel implements ResponseModel, Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String trainNo;
        private String trainCode;
        private String fromStationCode;
        private String fromStationName;
        private String toStationCode;
        private String toStationName;
        private String startTime;       // yyyy-MM-dd HH:mm
        private String arriveTime;      // yyyy-MM-dd HH:mm

        public String getTrainNo() {
            return trainNo;
        }

        public String getTrainCode() {
            return trainCode;
        }

        public String getFromStationCode() {
            return fromStationCode;
        }

        public String getFromStationName() {
            return fromStationName;
        }

        public String getToStationCode() {
            return toStationCode;
        }

        public String getToStationName() {
            return toStationName;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getArriveTime() {
            return arriveTime;
        }
    }
}
