package com.galvalio.o2o.business.search.model;

/**
 * 关键字搜索结果中的广场数据; 字段与其他结果项相同
 */
public class KeyWordSearchPlazaDataModel extends KeyWordSearchDataModel {
}
