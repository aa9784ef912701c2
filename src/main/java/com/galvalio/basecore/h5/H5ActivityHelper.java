package com.galvalio.basecore.h5;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

import com.galvalio.basecore.provider.ICardStatusViewProviderParam;

public class H5ActivityHelper {
    /**
     * launch the H5 Activity
     * @param url url to be loaded
     */
    public static void startH5(Context context, String url) {
        startH5(context, url, false);
    }

    /**
     * launch the H5 Activity
     */
    public static void startH5(Context context, String url, boolean fromMapServiceTabItem) {
        startH5(context, url, fromMapServiceTabItem, "", null);
    }
    /**
     * launch the H5 Activity
     */
    public static void startH5(Context context, String url, boolean fromMapServiceTabItem, String title) {
        startH5(context, url, fromMapServiceTabItem, title, null);
    }

    /**
     * launch the H5 Activity
     * @param rightViewCreator creator for the custom right view in the title bar
     */
    public static void startH5(Context context, String url, boolean fromMapServiceTabItem, String title, RightViewCreator rightViewCreator) {
        // This is an implicit intent, resolved by the "com.galvalio.o2o.h5" action.
        Intent intent = new Intent();
        intent.setAction("com.galvalio.o2o.h5");
        // Starting an activity from a non-Activity context needs a new task. Without this flag,
        // startActivity throws.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        if (rightViewCreator != null) {
            intent.putExtra("right_view_creator", rightViewCreator);
        }

        // An empty url or title is left out of the intent, not sent as an empty extra.
        if (!TextUtils.isEmpty(url)) {
            intent.putExtra("url", url);
        }
        if (!TextUtils.isEmpty(title)) {
            intent.putExtra("title", title);
        }

        // Launches from the map service tab go through the provider's startActivity, not the
        // context.
        if (fromMapServiceTabItem) {
            ICardStatusViewProviderParam.getInstance().startActivity(context, intent);
        }else {
            context.startActivity(intent);
        }
    }

    /**
     * launch the H5 Activity with default page
     */
    public static boolean startDefaultH5(Context context, String targetPage, String title) {
        // Nothing is launched for an empty targetPage, and the caller gets false.
        if (!TextUtils.isEmpty(targetPage)) {
            startH5(context, BCH5Pages.DEFAULT_URL.getUrl(targetPage), false, title);
            return true;
        }else {
            return false;
        }
    }

    /**
     * Creator for the custom view in the right area of the title bar.
     */
    public static abstract class RightViewCreator implements Parcelable {
        /**
         * The enclosing class is Parcelable so an instance can be passed as an intent extra.
         */
        public abstract View getCustomView(Context context);
    }
}
