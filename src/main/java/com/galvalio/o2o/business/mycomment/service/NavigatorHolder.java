/*
 * Supplies the CommentService as an AlbumPreviewNavigator.
 */
package com.galvalio.o2o.business.mycomment.service;

import com.galvalio.o2ocommon.ffservice.mycomment.AdRouter;
import com.galvalio.o2ocommon.ffservice.mycomment.CommentService;

/**
 * com.galvalio.o2o.business.mycomment.service.NavigatorHolder
 *
 */
public class NavigatorHolder extends AdRouter {
    private CommentService navigator;
    @Override
    public CommentService getService() {
        // The navigator is created on the first call, and the same instance is returned on later
        // calls.
        if (null == navigator) {
            navigator = new AlbumPreviewNavigator();
        }
        return navigator;
    }
}
