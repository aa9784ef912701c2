/*
 * Handles the camera button by sending each click through EventDispatcher.aroundClick, which runs
 * runOnClick inside a CaptureImageClosure. runOnClick clears the current picture, gets a capture
 * file path from UploadPictureManager and starts a camera app that writes to that path. The static
 * join-point part used by every click is built once, when the class loads.
 */
package com.galvalio.o2o.business.setting.picture;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.ToastUtils2;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.io.File;

@NBSInstrumented
class CaptureImageClickListener
  implements View.OnClickListener
{
  final UploadPictureManager uploadPictureManager;

  CaptureImageClickListener(UploadPictureManager uploadPictureManager)
  {
    this.uploadPictureManager = uploadPictureManager;
  }

  private static void initPointcuts() {
		Factory joinPointFactory = new Factory("UploadPictureManager.java", CaptureImageClickListener.class);
		clickPointcut = joinPointFactory.makeSJP("method-execution",
				joinPointFactory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.setting.utils.UploadPictureManager$2", "android.view.View", "v", "", "void"), 206);
	}

	static final void runOnClick(CaptureImageClickListener listener, View view, JoinPoint joinPoint) {
		listener.uploadPictureManager.clearCurrentPicture();
		// The image needs external storage; when it is not mounted the user only sees a toast and
		// no camera starts.
		if ("mounted".equals(Environment.getExternalStorageState())) {
			Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
			listener.uploadPictureManager.prepareCaptureFile();
			// Reads pendingImagePath right after prepareCaptureFile; if it is empty, the click
			// ends without starting a camera or showing a message.
			if (!TextUtils.isEmpty(listener.uploadPictureManager.pendingImagePath)) {
				intent.putExtra("output", Uri.fromFile(new File(listener.uploadPictureManager.pendingImagePath)));
				intent.putExtra("android.intent.extra.videoQuality", 1);
				// When no app can take the picture, nothing is launched; request code 2 tells this
				// result apart from the gallery pick's code 1.
				if (intent.resolveActivity(listener.uploadPictureManager.activity.getPackageManager()) != null)
					listener.uploadPictureManager.activity.startActivityForResult(intent, 2);
			}
		} else {
			ToastUtils2.show(R.string.label_no_storge_error);
		}
		
	}
  
  @Override
  public void onClick(View v) {
    try {
    	NBSEventTraceEngine.onClickEventEnter(v, this);
      JoinPoint joinPoint = Factory.makeJP(clickPointcut,this,this,v);
      EventDispatcher eventDispatcher = EventDispatcher.getInstance();
      Object args[] = new Object[]{this, v, joinPoint};
      CaptureImageClosure closure = new CaptureImageClosure(args);
      eventDispatcher.aroundClick(closure
          .linkClosureAndJoinPoint(69648));
      // Skipped if aroundClick throws; the throwable is then rethrown as it is, checked types
      // included.
      NBSEventTraceEngine.onClickEventExit();
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  // Rethrows the original throwable unchanged, without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
  
  static {
		initPointcuts();
	}

	/**
	 * Has no initializer, so the value set by the static block above stays in place.
	 */
	private static JoinPoint.StaticPart clickPointcut;
}
