/*
 * Response model for the consolidate check: the base Response carries the status, message and a
 * Data payload, and Data holds the member's pwid, a canConsolidate flag and a list of member
 * accounts.
 */
package com.galvalio.o2o.common.account.model;

import com.galvalio.o2ocommon.base.http.Response;

import java.io.Serializable;
import java.util.List;

/**
 * 账号的数据
 * 
 *
 */
public class AccountConsolidateModel extends Response<AccountConsolidateModel.Data> {

    /**
     * goWhere treats canConsolidate equal to "1" as claimable and otherwise needs pwid > 0; these
     * fields have no setters here.
     */
    public static class Data implements Serializable{
        /**
         * 会员ID
         */
        private long pwid;

        /**
         * 是否可以认领
         */
        private String canConsolidate;

        /**
         * 成员列表
         */
        private List<Account> memberList;

        public long getPwid() {
            return pwid;
        }

        public String getCanConsolidate() {
            return canConsolidate;
        }

        public List<Account> getMemberList() {
            return memberList;
        }
    }

    /**
     * Each entry pairs a PWID string with its type string, both kept as text.
     */
    public static class Account implements Serializable {
        private String PWID;
        private String PWIDType;

        public String getPWID() {
            return PWID;
        }

        public String getPWIDType() {
            return PWIDType;
        }
    }
}
