/*
 * Holds a member rights response: its own status and message plus a data model of five text
 * fields.
 */
package com.galvalio.brand.brand.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

public class BrandMemberRightsResultModel implements BaseModel, Serializable {
    /**
     * status defaults to 0 and message to null when absent; this class does not extend
     * BaseErrorModel, so these are its only status fields.
     */
    private int status;
    private String message;
    private BrandMemberRightsModel data;

    public BrandMemberRightsModel getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public static class BrandMemberRightsModel implements BaseModel, Serializable {
        /**
         * All five fields are plain Strings returned unparsed, so validDate and availableTime keep
         * whatever format the source used.
         */
        private String explain;                         //会员专享权益
        private String validDate;                       //有效期
        private String availableTime;                   //可用时段
        private String phone;                           //客服电话
        private String notice;                          //说明

        public String getExplain() {
            return explain;
        }

        public String getValidDate() {
            return validDate;
        }

        public String getAvailableTime() {
            return availableTime;
        }

        public String getPhone() {
            return phone;
        }

        public String getNotice() {
            return notice;
        }
    }
}
