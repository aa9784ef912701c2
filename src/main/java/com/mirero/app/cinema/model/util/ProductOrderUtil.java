/*
 * Parses a JSON array of product order items into CinemaProductOrderDetail beans. It also defines
 * ProductOrderParam, a Parcelable carrier for one product line's ids, name, quantity and prices,
 * so that line can be passed through Android Parcels.
 */
package com.mirero.app.cinema.model.util;

import android.os.Parcel;
import android.os.Parcelable;

import com.mirero.app.cinema.dao.CinemaProductOrderDetail;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProductOrderUtil {

    /**
     * A null array gives an empty list. Each element must be a JSON object or JSONException is
     * thrown, but every field inside uses opt getters, so absent keys become "" or 0.
     */
    public static List<CinemaProductOrderDetail> getProductOrder(JSONArray jsonArray) throws JSONException {
        List<CinemaProductOrderDetail> mList = new ArrayList<CinemaProductOrderDetail>();
        JSONObject orderObj;
        CinemaProductOrderDetail order;
        if (jsonArray != null) {            
            for (int i = 0; i < jsonArray.length(); i++) {
                orderObj = jsonArray.getJSONObject(i);
                order = new CinemaProductOrderDetail();
                order.setSnId(orderObj.optString("snid"));
                order.setOrderId(orderObj.optString("orderid"));
                order.setProductId(orderObj.optString("productid"));
                order.setProductName(orderObj.optString("productname"));
                order.setDisPrice(orderObj.optInt("disprice"));
                order.setPrice(orderObj.optInt("price"));
                // Only 1 marks a package; any other value, or an absent key, means false.
                order.setIsPackage(orderObj.optInt("ispackage") == 1 ? true : false);
                order.setPickupId(orderObj.optString("pickupid"));
                order.setPickupProductCode(orderObj.optString("pickupproductcode"));
                // Times arrive in seconds and are stored in milliseconds; multiplying by 1000L
                // keeps the product in long range.
                order.setSellTime(orderObj.optInt("selltime") * 1000L);
                order.setOrderTime(orderObj.optInt("ordertime") * 1000L);
                order.setAmount(orderObj.optInt("amount"));
                
                mList.add(order);
            }
        }
        return mList;
    }
    
    /**
     * Fields are final, so the object does not change after construction; the Integer fields are
     * filled by autoboxing from int arguments.
     */
    public static class ProductOrderParam implements Parcelable {
        public final String mSnId;
        public final String mProductId;
        public final String mProductName;
        public final Integer mAmout;
        public final Integer mDisPrice;
        public final Integer mPrice;

        public ProductOrderParam(String snId, String productId, String productName, int amout, int disprice, int price) {
            mSnId = snId;
            mProductId = productId;
            mProductName = productName;
            mAmout = amout;
            mDisPrice = disprice;
            mPrice = price;
        }

        public ProductOrderParam(Parcel source) {
            mSnId = source.readString();
            mProductId = source.readString();
            mProductName = source.readString();
            // Read order must match writeToParcel exactly: three strings, then amount, discount
            // price and price as ints.
            mAmout = source.readInt();
            mDisPrice = source.readInt();
            mPrice = source.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(mSnId);
            dest.writeString(mProductId);
            dest.writeString(mProductName);
            // writeInt unboxes the Integer fields; they are never null, because both constructors
            // assign them from int values.
            dest.writeInt(mAmout);
            dest.writeInt(mDisPrice);
            dest.writeInt(mPrice);
        }

        public static Parcelable.Creator<ProductOrderParam> CREATOR = new Parcelable.Creator<ProductOrderParam>() {
            @Override
            public ProductOrderParam createFromParcel(Parcel source) {
                return new ProductOrderParam(source);
            }

            @Override
            public ProductOrderParam[] newArray(int size) {
                return new ProductOrderParam[size];
            }
        };
    }
}
