/*
 * Handles web view URLs on the /homeFoundPost path. It opens PushPhotoPaperActivity with three
 * query parameters taken from the URL. It then registers a static callback that calls a JavaScript
 * function in the same WebView when that activity reports a result.
 */
package com.galvalio.o2o.business.home.controller.selection;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.galvalio.o2o.business.home.activity.photopaper.PushPhotoPaperActivity;
import com.galvalio.o2o.h5.route.UrlAction;
import com.galvalio.o2ocommon.ffservice.account.ServiceLocator;

public class PhotoPaperUrlHandler extends UrlAction {
    @Override
    protected boolean handle(final WebView wv, String url, Uri uri) {
        // A missing parameter comes back as null from getQueryParameter and is stored as a null
        // extra.
        String articleId = uri.getQueryParameter("articleId");
        String articleTitle = uri.getQueryParameter("arti_title");
        String articleTopic = uri.getQueryParameter("topic_tag");
        Intent intent = new Intent(wv.getContext(), PushPhotoPaperActivity.class);
        intent.putExtra("articleId", articleId);
        intent.putExtra("arti_title", articleTitle);
        intent.putExtra("topic_tag", articleTopic);
        ServiceLocator.getService().getNavigator().startActivity(wv.getContext(),intent);
        // The callback is a single static field, so only the most recently handled URL's WebView
        // receives the result. It is assigned after the start call returns.
        PushPhotoPaperActivity.callback = new PushPhotoPaperActivity.PhotoPaperCallback() {
            @Override
            public void onResult() {
                wv.loadUrl("javascript:dailyToNewComment()");
            }
        };
        return true;
    }

    @Override
    public String getPath() {
        return "/homeFoundPost";
    }
}
