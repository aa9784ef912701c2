/*
 * Abstraction of an Android activity owner, exposing its context, the activity itself and
 * result-based activity launching.
 */
package com.galvalio.basecore.base.activity.host;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * @describe 提供Activity相关功能的宿主接口
 */

public interface ActivityHost{

    void startActivityForResult(Intent intent, int requestCode);

    Context getContext();

    Activity getActivity();
}
