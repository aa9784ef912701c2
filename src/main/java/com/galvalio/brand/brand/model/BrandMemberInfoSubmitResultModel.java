package com.galvalio.brand.brand.model;

import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * Answer to submitting or activating a brand member card. An empty msg in data means success.
 */
public class BrandMemberInfoSubmitResultModel extends BaseErrorModel implements BaseModel, Serializable {

    private DataModel data;

    public DataModel getData() {
        return data;
    }

    public static class DataModel implements BaseModel, Serializable {
        private String msg;

        public String getMsg() {
            return msg;
        }
    }
}
