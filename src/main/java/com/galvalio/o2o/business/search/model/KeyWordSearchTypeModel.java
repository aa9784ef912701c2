/*
 * Result type option for NamedValue, holding key, title and value as read-only strings;
 * KeywordsSearchModel returns a list of these from getTypes.
 */
package com.galvalio.o2o.business.search.model;

import com.galvalio.o2o.business.search.model.contract.NamedValue;
import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * 业务名称：发现（根据关键字搜索的结果解析model）
 */
public class KeyWordSearchTypeModel implements NamedValue, BaseModel, Serializable{

    private String key;

    private String title;

    private String value;

    public String getKey(){
        return key;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getValue() {
        return value;
    }
}
