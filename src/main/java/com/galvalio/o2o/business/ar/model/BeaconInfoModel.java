/*
 * Response model whose data is a raw List of Object rather than typed units. MajorUnit holds an M
 * string and a list of MinorUnit, each with p and m strings. The outer class is not Serializable,
 * although both nested classes are.
 */
package com.galvalio.o2o.business.ar.model;

import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.List;

/**
 * Beacon 信息Model
 */
public class BeaconInfoModel extends BaseErrorModel {
    /**
     * 数据
     */
    private List<Object> data;

    /**
     * 获取数据
     * 
     * @return 返回列表
     */
    public List<Object> getData() {
        return data;
    }

    /**
     * Beacon信息
     * 
     *
     */
    public class MinorUnit implements Serializable {
        private String p;
        private String m;
        
        public String getP() {
            return p;
        }
        
        public String getM() {
            return m;
        }
    }
    
    /**
     * Beacon信息列表
     * 
     *
     */
    public class MajorUnit implements Serializable {
        /**
         * M here and m in MinorUnit differ only in case, and each class has its own getM.
         */
        private String M;
        private List<MinorUnit> list;
        
        public String getM() {
            return M;
        }
        
        public List<MinorUnit> getList() {
            return list;
        }
    }
}
