package com.galvalio.o2o.business.food.model;

import com.mirero.mvc.Identifiable;

import java.io.Serializable;

/**
 * 餐饮模块-关键字搜索-餐饮header-列表
 *
 */
public class KeyWordSearchHeaderCateringModel implements Identifiable, Serializable {
}
