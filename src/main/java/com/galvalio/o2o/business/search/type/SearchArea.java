package com.galvalio.o2o.business.search.type;

/**
 * 搜索范围，用于搜索结果的定位 （搜索范围：“{广场} 找服务 搜结果”，“{城市} 找广场 搜结果”）
 */
public enum  SearchArea {

    /**
     * 广场
     */
    PLAZA,

    /**
     * 城市
     */
    CITY;
}
