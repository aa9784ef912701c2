/*
 * Fetches the products sold by one cinema from /info/cinemaproduct and converts each data element
 * into a CinemaProduct. The constructor forwards the value map with the cinemaid key, and this
 * request also overrides isCookiedRequired. parseResponse returns null on any JSONException.
 */
package com.mirero.app.cinema.net;

import com.mirero.app.cinema.dao.CinemaProduct;
import com.mirero.app.cinema.model.util.ImageModelUtil;
import com.mirero.sdk.net.http.BasicResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InfoAPICinemaProduct extends CalvotorServerAPI {
	
	public static final String RELATIVE_URL = "/info/cinemaproduct";
	
	public InfoAPICinemaProduct(final Map<String, Object> values) {
		super(RELATIVE_URL, values, new String[] {
				"cinemaid",
		});
	}
	
	@Override
	public InfoAPICinemaProductResponse parseResponse(final JSONObject object) {
		try {
			return new InfoAPICinemaProductResponse(object);
		} catch (final JSONException e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	public int isCookiedRequired(){
		return 2;
	}
	
	
	public class InfoAPICinemaProductResponse extends BasicResponse {
		public final List<CinemaProduct> mList = new ArrayList<CinemaProduct>();
		public InfoAPICinemaProductResponse(final JSONObject object) throws JSONException {
			super(object);
			JSONArray array = object.getJSONArray("data");
			 for (int i = 0; i < array.length(); i++) {
				  CinemaProduct product = new CinemaProduct();
				  JSONObject productJSON = array.getJSONObject(i);
				  // Each element nests its product fields under product, while inventory is read
				  // from the element itself. A missing product object aborts the parse.
				  JSONObject product1JSON = productJSON.getJSONObject("product");
				  product.setProductId(product1JSON.optString("pid"));
				  product.setCityId(product1JSON.optString("cityid"));
				  product.setCinemaId(product1JSON.optString("cinemaid"));
				  product.setProductName(product1JSON.optString("name"));
				  product.setProductDescription(product1JSON.optString("description"));
				  product.setProductPrice(product1JSON.optInt("price"));
				  // Here disprice is parsed as an int and defaults to 0 when it is absent or not
				  // numeric.
				  product.setProductDiscountPrice(product1JSON.optInt("disprice"));
				  product.setProductPhoto(ImageModelUtil.getImageUrl(product1JSON,"photo"));
				  product.setProductCostPoint(product1JSON.optInt("costpoint"));
				  // The key here is pointavailable, and only the value 1 yields true.
				  product.setIsPointAvailable(product1JSON.optInt("pointavailable")==1?true:false);
				  product.setProductInventory(productJSON.optInt("inventory"));
				  product.setCreateTime(System.currentTimeMillis());
				  mList.add(product);
			 }
		}
	}

}
