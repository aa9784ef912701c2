/*
 * Serves address-book follow suggestions through the base list presenter. It holds one
 * ContactFollowRequest for its whole life, so contacts set through submitContacts stay on the
 * request that createRequest hands out each time.
 */
package com.galvalio.o2o.business.home2.feed;

import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.home2.api.ContactFollowRequest;
import com.galvalio.o2o.business.home2.presenter.BaseListPresenter;
import com.galvalio.o2o.business.home2.model.AddressBookFollowItemModel;
import com.galvalio.o2o.business.home2.model.AddressBookFollowListModel;
import com.google.gson.JsonArray;

import java.util.List;

public class AddressBookFollowList extends BaseListPresenter<AddressBookFollowItemModel, AddressBookFollowListModel> {

    /**
     * Created once with the presenter; createRequest returns this same object, never a new one.
     */
    private ContactFollowRequest request = new ContactFollowRequest();

    @Override
    protected List<AddressBookFollowItemModel> parseList(AddressBookFollowListModel model) {
        return model.getData();
    }

    @Override
    public ApiRequest<AddressBookFollowListModel> createRequest() {
        return request;
    }

    /**
     * Only stores the array on the shared request and sends nothing itself.
     */
    public void submitContacts(JsonArray contactsArray) {
        request.setUserContacts(contactsArray);
    }
}
