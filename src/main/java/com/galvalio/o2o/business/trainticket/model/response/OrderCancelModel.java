package com.galvalio.o2o.business.trainticket.model.response;

import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.model.ResponseModel;

import java.io.Serializable;

/**
 * The answer to cancelling an order: its status and message.
 */
public class OrderCancelModel extends BaseErrorModel implements ResponseModel, Serializable {
}
