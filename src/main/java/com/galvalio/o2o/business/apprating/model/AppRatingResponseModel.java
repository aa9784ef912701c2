/*
 * Serializable response object whose data part holds one AppRatingModel comment, reached through
 * getData().getComment(); the error fields come from BaseErrorModel.
 */
package com.galvalio.o2o.business.apprating.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

public class AppRatingResponseModel extends BaseErrorModel implements Serializable {

    public class DataBean implements Serializable {

        AppRatingModel comment; //点评

        public AppRatingModel getComment() {
            return comment;
        }
    }


    private DataBean data;

    public DataBean getData() {
        return data;
    }


}
