/*
 * Unlike the sibling models, the Response payload here is a List of Data. Data declares no fields,
 * so the entries carry no values of their own.
 */
package com.galvalio.ps.sub.onlinerecharge.model;

import com.galvalio.o2ocommon.base.http.Response;
import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

public class OnlineRechargeUnbindModel  extends Response<List<OnlineRechargeUnbindModel.Data>>{
    public static class Data implements BaseModel, Serializable{
    }
}
