package com.galvalio.brand.food.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 *  餐饮头部标签model
 */
public class KeyWordSearchHeaderCateringModel implements BaseModel, Serializable{
}
