/*
 * Abstract base for replies that carry a user. It parses the user field into a User and, when a
 * UserModel is passed, hands that User to initUser. A missing user field throws JSONException.
 */
package com.mirero.app.cinema.net;

import com.mirero.app.cinema.model.User;
import com.mirero.app.cinema.model.UserModel;
import com.mirero.sdk.net.http.BasicResponse;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class UserResponse extends BasicResponse {

    public final User mUser;

    public UserResponse(JSONObject source, UserModel userModel) throws JSONException {
        super(source);
        mUser = new User(source.getJSONObject("user"));
        if (userModel != null) {
            userModel.initUser(mUser);
        }
    }

}
