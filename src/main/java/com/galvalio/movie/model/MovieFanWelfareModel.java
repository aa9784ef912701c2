/*
 * Groups a fan-welfare data response with a type model. Both fields have only getters, so they
 * stay null unless something outside this class assigns them. The nested MovieWelfareTypeModel
 * declares no members.
 */
package com.galvalio.movie.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

/**
 * 影迷福利集合类
 *
 */
public class MovieFanWelfareModel extends BaseErrorModel implements BaseModel, Serializable {

    private MovieFanWelfareDataModel welfareData;
    private MovieWelfareTypeModel typeModel;

    public MovieFanWelfareDataModel getWelfareData() {
        return welfareData;
    }

    public MovieWelfareTypeModel getTypeModel() {
        return typeModel;
    }

    public class MovieWelfareTypeModel implements Serializable {
    }

}
