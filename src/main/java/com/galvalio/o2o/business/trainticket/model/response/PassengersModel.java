package com.galvalio.o2o.business.trainticket.model.response;

import com.galvalio.o2o.business.trainticket.model.OrderPassengersBean;
import com.galvalio.o2o.business.trainticket.model.PersonType;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.model.ResponseModel;

import java.io.Serializable;
import java.util.List;

/**
 * The passengers to choose from: the user's own or the ticket account's.
 */
public class PassengersModel extends BaseErrorModel implements ResponseModel, Serializable {

    private List<PassengersRequestBean> data;

    public List<PassengersRequestBean> getData() {
        return data;
    }

    public static class PassengersRequestBean implements Serializable {

        private String passengerId;
        private String name;
        private int sex;                // 1 man, 2 woman
        private String birthdate;       // yyyy-MM-dd
        private String certType;
        private String certNo;
        private String nationalityCode;
        private String nationalityName;
        private String type;            // PersonType

        public PassengersRequestBean() {
        }

        /** The passenger an order already holds (to mark it in the list). */
        public PassengersRequestBean(OrderPassengersBean passenger) {
            this.passengerId = passenger.getPassengerId();
            this.name = passenger.getName();
            this.sex = passenger.getSex();
            this.birthdate = passenger.getBirthdate();
            this.certType = passenger.getCertType();
            this.certNo = passenger.getCertNo();
            this.type = passenger.getType();
        }

        public String getPassengerId() {
            return passengerId;
        }

        public String getName() {
            return name;
        }

        public int getSex() {
            return sex;
        }

        public boolean isMan() {
            return sex == 1;
        }

        public String getBirthdate() {
            return birthdate;
        }

        public String getCertType() {
            return certType;
        }

        public String getCertNo() {
            return certNo;
        }

        public String getNationalityCode() {
            return nationalityCode;
        }

        public String getNationalityName() {
            return nationalityName;
        }

        public String getType() {
            return type;
        }

        public boolean isAdult() {
            return PersonType.Adult.equals(type);
        }

        public boolean isChild() {
            return PersonType.Child.equals(type);
        }
    }
}
