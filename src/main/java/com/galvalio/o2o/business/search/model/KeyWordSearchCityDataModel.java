package com.galvalio.o2o.business.search.model;

/**
 * 关键字搜索结果中的城市数据; 字段与其他结果项相同
 */
public class KeyWordSearchCityDataModel extends KeyWordSearchDataModel {
}
