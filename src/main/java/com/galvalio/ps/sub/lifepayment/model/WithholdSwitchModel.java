/*
 * Response wrapper whose Data payload holds a single public boolean flag, false unless set.
 */
package com.galvalio.ps.sub.lifepayment.model;

import com.galvalio.o2ocommon.base.http.Response;

import java.io.Serializable;

public class WithholdSwitchModel extends Response<WithholdSwitchModel.Data>{
    
    public static class Data implements Serializable{
        
        // 是否开通代扣
        public boolean onOff;
    }
}
