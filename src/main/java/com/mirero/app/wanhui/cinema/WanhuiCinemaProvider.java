/*
 * A content provider for cinema data whose authority is this class's fully qualified name. It adds
 * two cache-clearing paths and offers static builders for content URIs aimed at it. The getUri
 * variants each pass the base class a numeric fetch strategy.
 */
package com.mirero.app.wanhui.cinema;

import android.content.ContentResolver;
import android.net.Uri;

import com.mirero.app.cinema.model.CinemaProvider;
import com.mirero.sdk.model.AbstractModel;

public class WanhuiCinemaProvider extends CinemaProvider {

    @Override
    protected String getAuthority() {
        // The static URI builders below embed the same class name, so the URIs they build point at
        // this provider.
        return WanhuiCinemaProvider.class.getName();
    }

    @Override
    protected void setupSpecialUriMatcher() {
        // Each path takes the next id from the inherited counter and then increments it, so
        // swapping these two lines swaps their ids.
        mUriMatcher.addURI(WanhuiCinemaProvider.class.getName(), "clearCinemaCacheData", mUriMatchedId++);
        mUriMatcher.addURI(WanhuiCinemaProvider.class.getName(), "clearUserCacheData", mUriMatchedId++);
    }
    
    /**
     * The path text must match the one registered in setupSpecialUriMatcher, or the URI will not
     * be matched.
     */
    public static Uri getClearUserDataUri() {
        Uri uri = Uri.parse(ContentResolver.SCHEME_CONTENT +"://"+ WanhuiCinemaProvider.class.getName() + "/" + 
                "clearUserCacheData");
        return uri;
    }
    
    public static Uri getClearChangCinemaUri() {
        Uri uri = Uri.parse(ContentResolver.SCHEME_CONTENT +"://"+ WanhuiCinemaProvider.class.getName() + "/" + 
                "clearCinemaCacheData");
        return uri;
        
    }
    
    public static Uri getUri(Class<? extends AbstractModel> modelClazz,
            boolean loadMore) {
        return CinemaProvider.getUri(WanhuiCinemaProvider.class, modelClazz,
                loadMore, 3);
    }

    public static Uri getRemoteUri(Class<? extends AbstractModel> modelClazz,
            boolean loadMore) {
        return CinemaProvider.getUri(WanhuiCinemaProvider.class, modelClazz,
                loadMore, 2);
    }

    public static Uri getLocalUri(Class<? extends AbstractModel> modelClazz,
            boolean loadMore) {
        return CinemaProvider.getUri(WanhuiCinemaProvider.class, modelClazz,
                loadMore, 1);
    }

    public static Uri getUri(Class<? extends AbstractModel> modelClazz,
            boolean loadMore, boolean fetchOnlyFromLocal) {
        // 1: 只从本地取, 3: 本地和远程都取
        int fetchStrategy = fetchOnlyFromLocal ? 1
                : 3;
        // With fetchOnlyFromLocal set to false this equals getUri(modelClazz, loadMore). With true
        // it equals getLocalUri.
        return CinemaProvider.getUri(WanhuiCinemaProvider.class, modelClazz,
                loadMore, fetchStrategy);
    }
}
