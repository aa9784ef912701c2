/*
 * Starts the search flow scoped to the city, with city as the source type, from the WebView's
 * context; the URI and its query are not used.
 */
package com.galvalio.o2o.h5.route.voice;

import android.net.Uri;
import android.webkit.WebView;

import com.galvalio.o2o.business.search.type.SearchArea;
import com.galvalio.o2o.business.search.type.SourceType;
import com.galvalio.o2o.h5.route.UrlAction;
import com.galvalio.o2ocommon.ffservice.ap.SearchService;

public class VoiceAssistantHandler extends UrlAction {

    @Override
    protected boolean handle(WebView view, String url, Uri uri) {
        SearchService.getInstance().getSearchOperations().startSearch(view.getContext(), SearchArea.CITY, SourceType.CITY);
        return true;
    }

    @Override
    public String getPath() {
        return "/voiceassistant";
    }
}
