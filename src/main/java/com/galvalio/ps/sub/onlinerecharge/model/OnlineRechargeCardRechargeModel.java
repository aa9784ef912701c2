/*
 * Types a Response whose Data payload declares no fields, so it carries nothing beyond what
 * Response itself holds.
 */
package com.galvalio.ps.sub.onlinerecharge.model;

import com.galvalio.o2ocommon.base.http.Response;
import com.mirero.mvc.BaseModel;

import java.io.Serializable;

public class OnlineRechargeCardRechargeModel extends Response<OnlineRechargeCardRechargeModel.Data> {
    public static class Data implements BaseModel, Serializable{

    }
}
