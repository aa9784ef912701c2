/*
 * Top-level recommendation list response: inherited error fields plus a BrandRcmdListModel body
 * that holds the hot entries.
 */
package com.galvalio.o2o.business.safari.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

/**
 * 品牌详情的限时推荐列表model
 *
 */
public class BrandRcmdListDataModel extends BaseErrorModel implements BaseModel, Serializable {
    private BrandRcmdListModel data;

    public BrandRcmdListModel getData() {
        return data;
    }
}
