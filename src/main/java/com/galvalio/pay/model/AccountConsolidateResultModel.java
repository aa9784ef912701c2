/*
 * Holds the result of an account-consolidation query. getData yields one AccountConsolidateModel,
 * which carries the queried id, a Y/N flag for whether that id can be consolidated, and a list of
 * AccountModel members, each with its own id and id type. Only getters exist, so every field is
 * filled by something outside these methods and reads as null or 0 until then.
 */
package com.galvalio.pay.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 账户合并
 * 
 */
public class AccountConsolidateResultModel extends BaseErrorModel{

    private AccountConsolidateModel data;

    /**
     * Returns the payload as stored, so it is null when no data was supplied; check it before
     * reading nested fields.
     */
    public AccountConsolidateModel getData() {
        return data;
    }

    public static class AccountModel implements Serializable {

        /**
         * 支付网id
         */
        private String PWID;
        /**
         * 支付网id类型：0–手机号；1–身份证；2–用户ID
         */
        private String PWIDType;

        /**
         * 获得支付网id
         * 
         * @return 支付网id
         */
        public String getPWID() {
            // The member id is a String here, while AccountConsolidateModel keeps its id as a
            // long.
            return PWID;
        }

        /**
         * 获得支付网id类型
         * 
         * @return 支付网id类型：0–手机号；1–身份证；2–用户ID
         */
        public String getPWIDType() {
            return PWIDType;
        }

    }

    public static class AccountConsolidateModel implements Serializable {

        /**
         * 支付网id
         */
        private long pwid;
        /**
         * 该支付网id能否合并，Y–能，N–否
         */
        private String canConsolidate;
        

        /**
         * 集合
         */
        private ArrayList<AccountModel> memberList;


        /**
         * 获得支付网id
         * 
         * @return 支付网id
         */
        public long getPwid() {
            return pwid;
        }

        /**
         * 获得是否能够合并
         * 
         * @return Y–能，N–否
         */
        public String getCanConsolidate() {
            return canConsolidate;
        }


        /**
         * Returns the list itself, not a copy, so a change made by one caller is seen by every
         * later reader; it may be null.
         */
        public ArrayList<AccountModel> getMemberList() {
            return memberList;
        }

    }

}
