/*
 * Wraps a list of KidsModel entries as data; getData returns the stored list reference, null when
 * unset, and setData replaces it.
 */
package com.galvalio.o2o.business.profile.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

/**
 * 功能描述:儿童身份证列表
 */
public class KidsRemoteModel extends BaseErrorModel implements Serializable {

    private List<KidsModel> data;

    public List<KidsModel> getData() {
        return data;
    }

    public void setData(List<KidsModel> data) {
        this.data = data;
    }
}
