/*
 * Wraps MovieResponseDataModel under BaseErrorModel, so movie feeds, films, cinemas and the banner
 * are all reached starting from getData().
 */
package com.galvalio.o2o.business.home2.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

public class MovieResponseModel extends BaseErrorModel implements BaseModel, Serializable {
    private MovieResponseDataModel data;

    public MovieResponseDataModel getData() {
        return data;
    }

    public void setData(MovieResponseDataModel data) {
        this.data = data;
    }
}
