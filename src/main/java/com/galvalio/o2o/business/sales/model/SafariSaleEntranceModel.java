/*
 * Response wrapper for an application entrance whose payload holds a flag, an entrance type and a
 * URL, all read-only through getters.
 */
package com.galvalio.o2o.business.sales.model;

import com.mirero.mvc.BaseModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;

/**
 * 申请入口实体
 */
public class SafariSaleEntranceModel extends BaseErrorModel implements BaseModel,Serializable {

    private SaleEntranceModel data;
    
    public SaleEntranceModel getData(){return data;}

    public class SaleEntranceModel implements BaseModel,Serializable{
        /** 配置开关0关闭 1开启
         */
        private int flag;

        /** 1：URL跳转式入口;2：展会模式入口
         */
        private int type;

        /** 跳转式入口配置
         */
        private String url;

        /**
         * Visible only when the flag is exactly 1; type and URL are returned whatever the flag is,
         * so they are only meaningful when isShow is true.
         */
        public boolean isShow(){ return flag == 1; }

        public int getType(){ return type;}

        public String getUrl(){return url;}
    }
}
