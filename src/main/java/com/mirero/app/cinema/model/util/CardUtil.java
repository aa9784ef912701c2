/*
 * Builds a Card entity from one JSON object. It copies each field by key, turning 0/1 flags into
 * booleans and seconds into milliseconds.
 */
package com.mirero.app.cinema.model.util;

import com.mirero.app.cinema.dao.Card;

import org.json.JSONException;
import org.json.JSONObject;

public class CardUtil {
  /*
   * 获取实体
   */
  public static Card getCard(JSONObject json) throws JSONException {
    Card data=new Card();
    data.setCardId(json.optString("cid"));
    data.setCityId(json.optString("cityid"));
    data.setCinemaId(json.optString("cinemaid"));
    data.setCinemaName(json.optString("cinemaname"));
    data.setCardNumber(json.optString("number"));
    data.setPassword(json.optString("password"));
    data.setType(json.optInt("type"));
    data.setSubType(json.optString("subtype"));
    data.setSubTypeId(json.optString("subtypeid"));
    data.setValueType(json.optString("valuetype"));
    // optInt gives a seconds count; multiplying by the long 1000l gives milliseconds without int
    // overflow, e.g. 1,500,000,000 s becomes 1,500,000,000,000 ms.
    data.setIssueDate(json.optInt("issuedate") * 1000l);
    data.setEfftDate(json.optString("efftdate"));
    data.setStatus(json.optString("status"));
    data.setBalance(json.optInt("balance"));
    data.setMinimunRecharge(json.optInt("minrecharge"));
    // optDouble returns NaN for a missing key, so productDiscount becomes Float.NaN rather than 0.
    data.setProductDiscount((float)json.optDouble("productdiscount"));
    // Only the value 1 counts as true; a missing key reads as 0 and gives false. The next two
    // flags follow the same rule.
    data.setIsSupportProduct(json.optInt("supportproduct") == 1);
    data.setSupportFilms(json.optString("supportfilms"));
    data.setIsBind(json.optInt("isbind") == 1);
    data.setIsDefault(json.optInt("isdefault") == 1);
    return data;
  }
}
