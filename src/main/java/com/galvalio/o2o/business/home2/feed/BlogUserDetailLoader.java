/*
 * Extends the CollectDataSource feed so that each refresh also fetches a user's profile. refresh
 * runs the inherited refresh, then starts a BlogUserDetailRequest for userId and hands the result
 * to the registered UserDetailCallback. The id starts as the constructor's tag and can be replaced
 * with setUserId before the next refresh.
 */
package com.galvalio.o2o.business.home2.feed;

import com.galvalio.o2o.business.home2.api.BlogUserDetailRequest;
import com.galvalio.o2o.business.home2.model.BlogUserDetailModel;
import com.mirero.rpc.http.callback.DataCallback;

/**
 * User detail loader
 */

public class BlogUserDetailLoader extends CollectDataSource {

    private String userId = "";

    public BlogUserDetailLoader(String source, String tag) {
        // showAll is fixed to false, and the tag doubles as the initial user id.
        super(source, false, tag);
        userId = tag;
    }

    @Override
    public void refresh() {
        super.refresh();
        loadUserDetail();
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }


    public interface UserDetailCallback {
        public void onUserDetail(BlogUserDetailModel userDetailModel);
    }

    /**
     * May stay null, in which case the loaded detail is dropped.
     */
    private UserDetailCallback callback;

    public void setCallback(UserDetailCallback callback) {
        this.callback = callback;
    }

    private void loadUserDetail() {
        BlogUserDetailRequest request = new BlogUserDetailRequest();
        request.setHostPuid(userId).setDataCallback(new DataCallback() {
            @Override
            public void onDataCallback(Object data) {
                // The cast expects the request to deliver a BlogUserDetailModel.
                notifyCallback((BlogUserDetailModel) data);
            }

            public void notifyCallback(BlogUserDetailModel model) {
                if (callback != null) {
                    callback.onUserDetail(model);
                }
            }
        });
        // Each load builds and starts a new request, so repeated refreshes issue repeated loads.
        request.build().start();
    }
}
