/*
 * Response holder pairing a type string with a list of strings; the list is read through getDatas
 * and written through setData, and both use the one field.
 */
package com.galvalio.o2o.business.sales.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.util.List;

public class AutoScrollContentModel extends BaseErrorModel implements BaseModel {

    private String type;
    private List<String> data;

    public String getType() {
        return type;
    }

    public List<String> getDatas() {
        return data;
    }

    public void setData(List<String> datas) {
        this.data = datas;
    }
}
