/*
 * Element type for hot-dish lists; it declares no fields or methods of its own.
 */
package com.galvalio.brand.food.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

public class CateringHotDishesDetailModel implements BaseModel, Serializable {
}
