/*
 * Response on BaseErrorModel whose data is an untyped List<Object>. MajorUnit (M plus a list of
 * MinorUnit) and MinorUnit (m and p) describe a two-level grouping. getData returns the list as
 * stored, with its elements typed only as Object.
 */
package com.galvalio.o2o.business.arseekmonsters.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

/**
 * beacon 信息实体类
 * 
 */
public class BeaconInfoModel extends BaseErrorModel {

    private List<Object> data;

    public List<Object> getData() {
        return data;
    }

    /**
     * 主utils
     * 
     */
    public class MajorUnit implements Serializable {
        private String M;
        private List<MinorUnit> list;

        public String getM() {
            return M;
        }

        public List<MinorUnit> getList() {
            return list;
        }

    }

    /**
     * 子utils
     * 
     */
    public class MinorUnit implements Serializable {
        private String m;
        private String p;

        public String getP() {
            return p;
        }

        public String getM() {
            return m;
        }
    }
}
