/*
 * Opens a uri through an ACTION_VIEW intent. open rejects a null context or uri with a
 * RuntimeException. launch adds FLAG_ACTIVITY_NEW_TASK when the context is not an Activity, which
 * Android requires to start an activity from such a context.
 */
package com.galvalio.o2ocommon.base.ffservice.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 通过ACTION_VIEW的Intent打开uri
 */
public class FFanRemoteRouter {

    public static void open(Context context, Uri uri){
        if(context == null || uri == null) throw new RuntimeException("FFanRemoteRouter::context and uri must not null!!!!");
        launch(context, uri, null);
    }

    private static void launch(Context context, Uri uri, RouteCallback callback){
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
