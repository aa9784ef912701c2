package com.galvalio.o2o.business.receiveaddress.entity;

import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

/**
 * Response of ReceiveAddressUpdateRequest: only the status (200 on success) and its message.
 */
public class ResponseData extends BaseErrorModel implements Serializable {
}
