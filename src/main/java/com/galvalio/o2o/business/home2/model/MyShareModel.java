/*
 * Adds a list of ShareItem to BaseErrorModel; data has a getter but no setter.
 */
package com.galvalio.o2o.business.home2.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

public class MyShareModel extends BaseErrorModel implements Serializable{
    private List<ShareItem>  data;

    public List<ShareItem> getData() {
        return data;
    }
}
