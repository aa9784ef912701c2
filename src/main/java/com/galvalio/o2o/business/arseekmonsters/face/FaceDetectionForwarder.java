/*
 * Camera face-detection listener that posts each non-null face array as message 101 to the given
 * handler, which then handles the faces on that handler's thread.
 */
package com.galvalio.o2o.business.arseekmonsters.face;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;

public class FaceDetectionForwarder implements Camera.FaceDetectionListener {

	private Handler handler;

	public FaceDetectionForwarder(Handler handler) {
		this.handler = handler;
	}

	@Override
	public void onFaceDetection(Camera.Face[] faces, Camera camera) {
		if (faces != null) {
			Message message = handler.obtainMessage();
			message.what = 101;
			message.obj = faces;
			message.sendToTarget();
		}
	}
}
