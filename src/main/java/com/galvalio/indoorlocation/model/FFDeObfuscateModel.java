/*
 * Response that adds logid, macid and a parameter payload, read through getData, to the status
 * fields of BaseErrorModel.
 */
package com.galvalio.indoorlocation.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

public class FFDeObfuscateModel extends BaseErrorModel implements Serializable {
    
    private String logid;
    private String macid;
    private FFDeObfuscateParamsModel data;
    
    public FFDeObfuscateParamsModel getData() {
        return data;
    }

}
