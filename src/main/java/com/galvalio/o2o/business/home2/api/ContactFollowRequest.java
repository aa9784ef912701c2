/*
 * Sends the user's contact list to the feed service and reads the answer as an
 * AddressBookFollowListModel. Callers pass the contacts with setUserContacts before building.
 * setParams then packs them, together with the platform user id, into one JSON string under
 * FFAN_JSON_FORM.
 */
package com.galvalio.o2o.business.home2.api;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.home2.model.AddressBookFollowListModel;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class ContactFollowRequest extends ApiRequest<AddressBookFollowListModel> {

    private JsonArray userContacts;

    public ContactFollowRequest() {
        super();
        setMethod(1);
    }

    /**
     * Returns this so the call can be chained. Only the reference to the array is stored, so
     * changes made to it before the request is built still reach the body.
     */
    public ContactFollowRequest setUserContacts(JsonArray userContacts) {
        this.userContacts = userContacts;
        return this;
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/v1/pangu/user/contact";
    }

    @Override
    protected Class<AddressBookFollowListModel> getResponseClass() {
        return AddressBookFollowListModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);

        // A null puid or a null contacts array ends up in the JSON as a null entry rather than
        // being left out.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("puid", getPlatformUserId());
        jsonObject.add("userContacts", userContacts);

        params.put("FFAN_JSON_FORM", jsonObject.toString());
    }
}
