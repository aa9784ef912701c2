package com.galvalio.o2o.business.specialh5.router;

import android.net.Uri;

import com.galvalio.o2o.business.specialh5.callback.SpecialH5Callback;
import com.galvalio.o2o.business.specialh5.type.SpecialH5Type;

/**
 * Finds the special H5 page (SpecialH5Type) of an app link such as
 * wandaapp://h5/zzq/h5/signIn/index.html: "/" + host + path must equal the type's path.
 */
public class SpecialH5Router {

    private static final SpecialH5Router INSTANCE = new SpecialH5Router();

    private SpecialH5Router() {
    }

    public static SpecialH5Router getInstance() {
        return INSTANCE;
    }

    public void route(Uri uri, SpecialH5Callback callback) {
        if (callback == null) {
            return;
        }
        if (uri != null) {
            String requestPath = "/" + uri.getHost() + uri.getPath();
            for (SpecialH5Type type : SpecialH5Type.values()) {
                if (type.getPath().equals(requestPath)) {
                    callback.onMatch(type);
                    return;
                }
            }
        }
        callback.onNoMatch();
    }
}
