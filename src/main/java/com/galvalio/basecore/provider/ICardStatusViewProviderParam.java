package com.galvalio.basecore.provider;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Starts pages for screens that may not run in an activity (such as the map service tab): a
 * context that is not an activity gets the intent in a new task.
 */
public final class ICardStatusViewProviderParam {

    private static final ICardStatusViewProviderParam INSTANCE = new ICardStatusViewProviderParam();

    private ICardStatusViewProviderParam() {
    }

    public static ICardStatusViewProviderParam getInstance() {
        return INSTANCE;
    }

    public void startActivity(Context context, Intent intent) {
        if (context == null || intent == null) {
            return;
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
