/*
 * Implements the public face-verification API by holding the caller's Activity and handing each
 * Request to FaceDetectionMainActivity.start, which launches the flow from that Activity.
 */
package com.dalvonor.kuaiqian.facedetectionsdk.sdk;

import android.app.Activity;

import com.dalvonor.kuaiqian.facedetectionsdk.sdk.entity.Request;
import com.dalvonor.kuaiqian.facedetectionsdk.ui.FaceDetectionMainActivity;

class KuaiqianApiImpl implements IKuaiqianApi
{

        private Activity mActivity;

        @SuppressWarnings("unused")
        private static final String TAG = KuaiqianApiImpl.class.getSimpleName();

        public KuaiqianApiImpl(Activity activity) {
                this.mActivity = activity;
        }

        @Override
        public void faceVerify(Request sdkbag) {
                // Each call passes straight through; the Request is not checked here.
                FaceDetectionMainActivity.start(mActivity, sdkbag);
        }
}
