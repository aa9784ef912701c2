/*
 * Wraps a ProfileModel as data; getData returns null when unset, so check it before reading
 * profile fields.
 */
package com.galvalio.o2o.business.profile.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

public class ProfileResultModel extends BaseErrorModel implements BaseModel, Serializable{

     private ProfileModel data;

    public ProfileModel getData() {
        return data;
    }
}
