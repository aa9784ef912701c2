package com.galvalio.o2o.business.home2.model;

import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * Answer of the video upload token request: the token the video uploader needs.
 */
public class UploadVideoTokenModel extends BaseErrorModel implements BaseModel, Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements BaseModel, Serializable {

        private String upToken;

        public String getUpToken() {
            return upToken;
        }

        public void setUpToken(String upToken) {
            this.upToken = upToken;
        }
    }
}
