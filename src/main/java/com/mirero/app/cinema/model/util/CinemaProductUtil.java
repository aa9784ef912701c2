/*
 * Maps one JSON object onto a CinemaProduct entity, field by field, with missing values taking the
 * opt* defaults.
 */
package com.mirero.app.cinema.model.util;

import com.mirero.app.cinema.dao.CinemaProduct;

import org.json.JSONException;
import org.json.JSONObject;

public class CinemaProductUtil {
	
	public static CinemaProduct getCinemaProduct(JSONObject jsonData) throws JSONException{
		CinemaProduct product = new CinemaProduct();
		product.setProductId(jsonData.optString("pid"));
		product.setCityId(jsonData.optString("cityid"));
		product.setCinemaId(jsonData.optString("cinemaid"));
		product.setProductName(jsonData.optString("name"));
		product.setProductDescription(jsonData.optString("description"));
		// Prices are read as ints, with 0 when absent, and the discounted price likewise.
		product.setProductPrice(jsonData.optInt("price"));
		product.setProductDiscountPrice(jsonData.optInt("disprice"));
		product.setProductPhoto(ImageModelUtil.getImageUrl(jsonData, "photo"));
		product.setProductCostPoint(jsonData.optInt("costpoint"));
		product.setIsPointAvailable(jsonData.optInt("pointavailable") == 1);
		// The creation time is the device clock at parse time in milliseconds, not a value from
		// the JSON.
		product.setCreateTime(System.currentTimeMillis());
		return product;
	}
}
