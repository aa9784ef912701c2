/*
 * Standalone response model, not a BaseErrorModel, carrying its own status and message beside
 * data.
 */
package com.galvalio.o2o.business.home.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * 个人吃货记录
 */
public class MyFoodRecordModel implements BaseModel, Serializable {
    
    /**
     * Named int codes, 2 for prize and 1 for common; nothing in this class checks Record.type
     * against them.
     */
    public static final int TYPE_PRIZE = 2;
    public static final int TYPE_COMMON = 1;

    public Data data;
    public int status;
    public String message;
    
    public static class Data implements Serializable {
        public int pv;
        public int uv;
        /**
         * percent is a string, and each record's datetime is a list of strings rather than a
         * single value.
         */
        public String percent;
        public List<Record> record; // 记录
        
        public static class Record implements BaseModel, Serializable {
            public int type;
            public String num;
            public String content;
            public String url;
            public String couponId;
            public String couponType;
            public List<String> datetime; // 时间
        }
    }
}
