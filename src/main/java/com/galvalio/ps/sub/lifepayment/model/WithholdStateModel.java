/*
 * Response wrapper for a withholding status payload: a Data object carrying a boolean flag, false
 * unless set, and a list of account records reusing WithholdAccountModel.Data.
 */
package com.galvalio.ps.sub.lifepayment.model;

import com.galvalio.o2ocommon.base.http.Response;

import java.io.Serializable;
import java.util.List;

public class WithholdStateModel extends Response<WithholdStateModel.Data>{
    
    public static class Data implements Serializable{
        
        // 是否开通代扣
        private boolean withholdUserStatus;
        
        /**
         * Null when never set; passing it to WithholdAccountModel.covertAccountListToBillList then
         * yields null, just as an empty list does.
         */
        private List<WithholdAccountModel.Data> account;
        
        
        public List<WithholdAccountModel.Data> getAccount() {
            return account;
        }

        public void setAccount(List<WithholdAccountModel.Data> account) {
            this.account = account;
        }
        
        public boolean isWithholdUserStatus() {
            return withholdUserStatus;
        }

        public void setWithholdUserStatus(boolean withholdUserStatus) {
            this.withholdUserStatus = withholdUserStatus;
        }
    }
}
