/*
 * Base response for order calls that also picks the order id out of an optional order object.
 */
package com.mirero.app.cinema.net;

import com.mirero.sdk.net.http.BasicResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderBasicResponse extends BasicResponse {
    public final String mOrderId;

    public OrderBasicResponse(final JSONObject jsonObject) throws JSONException {
        super(jsonObject);
        // optJSONObject returns null when order is missing or is not an object, which leaves
        // mOrderId null. An order that has no oid gives an empty string.
        final JSONObject orderObject = jsonObject.optJSONObject("order");
        if (orderObject != null) {
            mOrderId = orderObject.optString("oid");
        } else {
            mOrderId = null;
        }
    }
}
