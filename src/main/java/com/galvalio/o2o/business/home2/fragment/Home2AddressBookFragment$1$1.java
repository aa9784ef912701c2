/*
 * Callback for the follow-all request that, once data arrives, asks the owning
 * Home2AddressBookFragment, reached through the click listener, to refresh its follow list with
 * true.
 */
package com.galvalio.o2o.business.home2.fragment;

import com.galvalio.o2o.business.home2.model.ClickMultiFollowResultModel;
import com.mirero.rpc.http.callback.DataCallback;

class Home2AddressBookFragment$1$1 extends DataCallback {
    final Home2AddressBookFragment$1 outer;

    Home2AddressBookFragment$1$1(final Home2AddressBookFragment$1 outer) {
        this.outer = outer;
    }

    public void refreshAfterFollow(ClickMultiFollowResultModel model) {
        this.outer.fragment.refreshFollowList(true);
    }

    @Override
    public void onDataCallback(Object data) {
        // Any data that is not a ClickMultiFollowResultModel fails this cast; the model itself is
        // not read afterwards.
        this.refreshAfterFollow((ClickMultiFollowResultModel) data);
    }
}
