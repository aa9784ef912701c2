/*
 * Entrance configuration with an on/off flag, an entrance type, a target URL and a nested city
 * entrance that repeats these three settings and adds a list of city ids.
 */
package com.galvalio.o2o.business.sales.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * 通用入口实体
 */
public class CommonEntranceModel implements BaseModel,Serializable {

    /** 配置开关0关闭 1开启
     */
    private int flag;

    /** 1：URL跳转式入口
     */
    private int type;

    /** 跳转式入口配置
     */
    private String url;

    /** 城市公测入口配置数据
     */
    private CityEntranceModel cityInfo;

    /**
     * Only a flag of exactly 1 shows the entrance; 0, any other number or an absent flag, which
     * stays 0, hides it.
     */
    public boolean isShow(){ return flag == 1; }

    public int getType(){ return type;}

    public String getUrl(){return url;}

    /**
     * CityEntranceModel is a non-static inner class, so each instance belongs to an enclosing
     * CommonEntranceModel.
     */
    public CityEntranceModel getCityInfo(){return cityInfo;}

    /**
     * 城市公测入口
     */
    public class CityEntranceModel implements BaseModel,Serializable{
        /** 配置开关0关闭 1开启
         */
        private int flag;

        /** 1：URL跳转式入口
         */
        private int type;

        /** 跳转式入口配置
         */
        private String url;

        /** 指定城市
         */
        private List<String> cityId;

        public boolean isShow(){ return flag == 1; }

        public int getType(){ return type;}

        public String getUrl(){return url;}

        public List<String> getCityId(){return cityId;}
    }
}
