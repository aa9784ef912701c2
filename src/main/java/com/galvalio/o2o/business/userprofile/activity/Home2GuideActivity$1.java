/*
 * Turns integer event codes into Home2GuideActivity calls: 10000 calls onPrimaryEvent, 10001 calls
 * onSecondaryEvent, and any other code is ignored.
 */
package com.galvalio.o2o.business.userprofile.activity;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

class Home2GuideActivity$1 implements Consumer<Object> {
    final Home2GuideActivity activity;

    Home2GuideActivity$1(Home2GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(@NonNull Object o) throws Exception {
        // Unboxing needs an Integer: any other type throws ClassCastException, and null throws
        // NullPointerException.
        int code = (int) o;
        if (code == 10000) {
            activity.onPrimaryEvent();
        } else if (code == 10001) {
            activity.onSecondaryEvent();
        }
    }
}
