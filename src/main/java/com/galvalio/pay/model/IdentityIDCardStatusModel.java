/*
 * Response model for ID card status: its own code string plus a data object holding an ID card
 * status, a message and an occupation status, with the JSON shape shown in the note above. The
 * data class is a non-static inner class, so each instance is tied to an outer
 * IdentityIDCardStatusModel. It has setters for its two int statuses, so code can change them
 * after reading, while message and code stay read-only here.
 */
package com.galvalio.pay.model;

import com.mirero.model.DataModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

/**
 * 返回的JSON格式大致如下
 * {
 * "status": "0",
 * "code": "message.code.success",
 * "message": "success",
 * "data": {
 * "message": "idCard",
 * "status": 1
 * }
 * }
 */
public class IdentityIDCardStatusModel extends BaseErrorModel implements DataModel, Serializable {


    private String code;

    private IdentityIDCardStatusDataModel data;

    public String getCode() {
        return code;
    }


    public IdentityIDCardStatusDataModel getData() {
        return data;
    }

    public class IdentityIDCardStatusDataModel implements Serializable {
        private int idCardStatus;
        private String message;

        //occupationStatus =1 请选择职业 =2 职业信息确认 =3 信息都确认过了不需要再让用户选择了
        public int getOccupationStatus() {
            return occupationStatus;
        }

        private int occupationStatus;

        public int getIdCardStatus() {
            return idCardStatus;
        }

        public String getMessage() {
            return message;
        }

        public void setIdCardStatus(int idCardStatus) {
            this.idCardStatus = idCardStatus;
        }

        public void setOccupationStatus(int occupationStatus) {
            this.occupationStatus = occupationStatus;
        }
    }
}
