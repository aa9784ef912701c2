package com.galvalio.location.plaza.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

public class RecommendPlazaResultModel extends BaseErrorModel implements Serializable {

    private RecommendPlazaModel data;

    public RecommendPlazaModel getData() {
        return data;
    }
}
