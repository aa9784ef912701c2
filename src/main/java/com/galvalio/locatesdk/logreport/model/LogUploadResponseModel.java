/*
 * Holds the upload reply fields on top of the shared error model; only logid has an accessor here,
 * and no accessor exposes data or macid.
 */
package com.galvalio.locatesdk.logreport.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

public class LogUploadResponseModel extends BaseErrorModel implements Serializable {

    private String[] data;

    private String macid;

    private String logid;

    public String getLogid() {

        return logid;
    }
}
