package com.galvalio.o2o.business.trainticket.model.vo;

import com.galvalio.o2o.business.hotel.vo.BaseParams;

import java.io.Serializable;

/**
 * A ticket order as the order page sends it: the train (checi, train_no), its stations and
 * times, the contact phone and the passengers as JSON text of OrderPassenger items.
 */
public class VOApplyOrder extends BaseParams {

    private String checi;
    private String from_station_code;
    private String from_station_name;
    private String to_station_code;
    private String to_station_name;
    private String train_date;
    private String start_time;
    private String arrive_time;
    private String mobile_phone;
    private String passengers;
    private String train_no;

    public void setCheci(String checi) {
        this.checi = checi;
    }

    public void setFrom_station_code(String from_station_code) {
        this.from_station_code = from_station_code;
    }

    public void setFrom_station_name(String from_station_name) {
        this.from_station_name = from_station_name;
    }

    public void setTo_station_code(String to_station_code) {
        this.to_station_code = to_station_code;
    }

    public void setTo_station_name(String to_station_name) {
        this.to_station_name = to_station_name;
    }

    public void setTrain_date(String train_date) {
        this.train_date = train_date;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setArrive_time(String arrive_time) {
        this.arrive_time = arrive_time;
    }

    public void setMobile_phone(String mobile_phone) {
        this.mobile_phone = mobile_phone;
    }

    public void setPassengers(String passengers) {
        this.passengers = passengers;
    }

    public void setTrain_no(String train_no) {
        this.train_no = train_no;
    }

    /**
     * One passenger of the order: certificate, ticket kind and the chosen seat with its price.
     */
    public static class OrderPassenger implements Serializable {

        private String passengerid;
        private String passengersename;
        private String passportseno;
        private String passporttypeseid;
        private String passporttypeseidname;
        private String piaotype;
        private String piaotypename;
        private String zwcode;
        private String zwname;
        private String price;

        public void setPassengerid(String passengerid) {
            this.passengerid = passengerid;
        }

        public void setPassengersename(String passengersename) {
            this.passengersename = passengersename;
        }

        public void setPassportseno(String passportseno) {
            this.passportseno = passportseno;
        }

        public void setPassporttypeseid(String passporttypeseid) {
            this.passporttypeseid = passporttypeseid;
        }

        public void setPassporttypeseidname(String passporttypeseidname) {
            this.passporttypeseidname = passporttypeseidname;
        }

        public void setPiaotype(String piaotype) {
            this.piaotype = piaotype;
        }

        public void setPiaotypename(String piaotypename) {
            this.piaotypename = piaotypename;
        }

        public void setZwcode(String zwcode) {
            this.zwcode = zwcode;
        }

        public void setZwname(String zwname) {
            this.zwname = zwname;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
