package com.galvalio.o2o.business.smartlocker.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

/**
 * The server's clock as a text, the fresh part of a locker code.
 */
public class ServerTimerResponseModel extends BaseErrorModel implements Serializable {

    private String data;

    public String getData() {
        return data;
    }
}
