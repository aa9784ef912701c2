/*
 * Parses the image upload reply, keeping pic, message and num on top of whatever BasicResponse
 * reads from the same object.
 */
package com.galvalio.o2o.business.ugc.mytip.model;

import com.mirero.sdk.net.http.BasicResponse;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class UploadPicResponseModel extends BasicResponse implements Serializable{
    private String pic;
    private String messsage;
    private int num;
    public UploadPicResponseModel(JSONObject jsonObject) throws JSONException {
        super(jsonObject);
        // optString and optInt do not throw on absent keys, so a missing pic or message becomes an
        // empty string and a missing num becomes 0.
        pic = jsonObject.optString("pic");
        messsage = jsonObject.optString("message");
        num = jsonObject.optInt("num");
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getMesssage() {
        return messsage;
    }

    public void setMesssage(String messsage) {
        this.messsage = messsage;
    }

    public int getNum() {
        return num;
    }
}
