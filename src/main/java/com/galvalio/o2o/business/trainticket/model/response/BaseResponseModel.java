/*
 * Has no members of its own; it joins the error fields of BaseErrorModel with the ResponseModel
 * and Serializable types.
 */
package com.galvalio.o2o.business.trainticket.model.response;

import com.mirero.model.ResponseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

public class BaseResponseModel extends BaseErrorModel implements ResponseModel, Serializable {
}
