package com.galvalio.o2o.business.trainticket.model.response;

import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.model.ResponseModel;

import java.io.Serializable;
import java.util.List;

/**
 * The nationalities a passenger's certificate can name, each with its code; the wheel picker
 * shows their names.
 */
public class NationlityDictModel extends BaseErrorModel implements ResponseModel, Serializable {

    private List<Nationality> data;

    public List<Nationality> getData() {
        return data;
    }

    public static class Nationality implements Serializable {

        private int id;
        private String nationalityCode;
        private String nationalityName;

        public void setId(int id) {
            this.id = id;
        }

        public String getNationalityCode() {
            return nationalityCode;
        }

        public void setNationalityCode(String nationalityCode) {
            this.nationalityCode = nationalityCode;
        }

        public String getNationalityName() {
            return nationalityName;
        }

        public void setNationalityName(String nationalityName) {
            this.nationalityName = nationalityName;
        }

        @Override
        public String toString() {
            return nationalityName;
        }
    }
}
