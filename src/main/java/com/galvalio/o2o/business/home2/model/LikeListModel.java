/*
 * Exposes its like-user list as a public, mutable ArrayList field under BaseErrorModel, with no
 * accessors.
 */
package com.galvalio.o2o.business.home2.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.ArrayList;

public class LikeListModel extends BaseErrorModel implements BaseModel, Serializable {
    public ArrayList<LikeUserModel> data;
}
