package com.galvalio.o2o.business.trainticket.model.response;

import com.galvalio.o2o.business.trainticket.model.TrainSeatBean;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.model.ResponseModel;

import java.io.Serializable;
import java.util.List;

/**
 * The trains between two stations on a day: each train with its times and seats, the stations of
 * both cities that the answer covers, and whether tickets are on sale now (else ticketMessage says
 * why).
 */
public class TrainFetchModel extends BaseErrorModel implements ResponseModel, Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private List<TrainDatasBean> train_datas;
        private List<FromStationDatasBean> from_station_datas;
        private List<ToStationDatasBean> to_station_datas;
        private boolean buyTime;
        public String ticketMessage;

        public List<TrainDatasBean> getTrain_datas() {
            return train_datas;
        }

        public List<FromStationDatasBean> getFrom_station_datas() {
            return from_station_datas;
        }

        public List<ToStationDatasBean> getTo_station_datas() {
            return to_station_datas;
        }

        public boolean isBuyTime() {
            return buyTime;
        }

        public static class TrainDatasBean implements Serializable {

            private String train_no;
            private String train_code;
            private String train_type;
            private String train_date;
            private String from_station_code;
            private String from_station_name;
            private String to_station_code;
            private String to_station_name;
            private String start_time;      // yyyy-MM-dd HH:mm
            private String arrive_time;     // yyyy-MM-dd HH:mm
            private String run_time;        // HH:mm
            private String note;
            private List<TrainSeatBean> seat_summary;

            public String getTrain_no() {
                return train_no;
            }

            public String getTrain_code() {
                return train_code;
            }

            public String getTrain_type() {
                return train_type;
            }

            public String getTrain_date() {
                return train_date;
            }

            public String getFrom_station_code() {
                return from_station_code;
            }

            public String getFrom_station_name() {
                return from_station_name;
            }

            public String getTo_station_code() {
                return to_station_code;
            }

            public String getTo_station_name() {
                return to_station_name;
            }

            public String getStart_time() {
                return start_time;
            }

            public String getArrive_time() {
                return arrive_time;
            }

            public String getRun_time() {
                return run_time;
            }

            public String getNote() {
                return note;
            }

            public List<TrainSeatBean> getSeat_summary() {
                return seat_summary;
            }
        }

        public static class FromStationDatasBean implements Serializable {

            private String station_code;
            private String station_name;

            public String getStation_code() {
                return station_code;
            }

            public String getStation_name() {
                return station_name;
            }
        }

        public static class ToStationDatasBean implements Serializable {

            private String station_code;
            private String station_name;

            public String getStation_code() {
                return station_code;
            }

            public String getStation_name() {
                return station_name;
            }
        }
    }
}
