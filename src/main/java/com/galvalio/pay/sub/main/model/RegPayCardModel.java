/*
 * Typed response for registering a pay card; the Data payload carries only errMsg and errCode,
 * both read-only.
 */
package com.galvalio.pay.sub.main.model;

import com.galvalio.o2ocommon.base.http.Response;

import java.io.Serializable;

public class RegPayCardModel extends Response<RegPayCardModel.Data>
{
    /**
     * Inner, non-static class, so each Data needs an enclosing RegPayCardModel instance.
     */
    public class Data implements Serializable
    {
        private String errMsg;
        private String errCode;
        public String getErrMsg()
        {
            return errMsg;
        }
        public String getErrCode()
        {
            return errCode;
        }

    }

    
}
