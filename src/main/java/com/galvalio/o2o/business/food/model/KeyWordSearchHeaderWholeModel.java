/*
 * Carries the two location lists for the catering header's city-wide selector, one of areas and
 * one of plazas. Both use the same item type and are returned by the getters as stored.
 */
package com.galvalio.o2o.business.food.model;

import com.galvalio.brand.food.model.FoodNearBySelectorSecondLevelListItemModel;
import com.mirero.mvc.Identifiable;

import java.io.Serializable;
import java.util.List;

/**
 * 餐饮模块-关键字搜索-餐饮header-全城
 *
 */
public class KeyWordSearchHeaderWholeModel implements Identifiable, Serializable {
	private List<FoodNearBySelectorSecondLevelListItemModel> areaList;
	private List<FoodNearBySelectorSecondLevelListItemModel> plazaList;

	public List<FoodNearBySelectorSecondLevelListItemModel> getAreaList() {
		return areaList;
	}

	public List<FoodNearBySelectorSecondLevelListItemModel> getPlazaList() {
		return plazaList;
	}
}
