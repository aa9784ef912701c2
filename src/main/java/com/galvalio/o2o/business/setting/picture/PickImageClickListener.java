/*
 * Handles the gallery button: each click is wrapped in a PickImageClosure and run through
 * EventDispatcher.aroundClick, whose body, runOnClick, clears the current picture and opens an
 * image picker. The join-point static part is made once, at class load, and reused for every
 * click.
 */
package com.galvalio.o2o.business.setting.picture;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class PickImageClickListener
  implements View.OnClickListener
{
  final UploadPictureManager uploadPictureManager;

  PickImageClickListener(UploadPictureManager uploadPictureManager) {
    this.uploadPictureManager = uploadPictureManager;
  }

  private static void initPointcuts() {
		Factory joinPointFactory = new Factory("UploadPictureManager.java", PickImageClickListener.class);
		clickPointcut = joinPointFactory.makeSJP("method-execution"
				, joinPointFactory.makeMethodSig("1", "onClick",
						"com.galvalio.o2o.business.setting.utils.UploadPictureManager$1", "android.view.View", "v", "", "void"), 191);
	}

	static final void runOnClick(PickImageClickListener listener, View view, JoinPoint joinPoint)
	  {
	    listener.uploadPictureManager.clearCurrentPicture();
	    // Drops any file path left by an earlier camera click, since a gallery pick writes no file
	    // there.
	    listener.uploadPictureManager.pendingImagePath = null;
	    Intent intent = new Intent("android.intent.action.PICK", null);
	    // Limits the picker to images in external media storage.
	    intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
	    // If no app can pick an image, the click does nothing; request code 1 marks the result as
	    // a gallery pick.
	    if (intent.resolveActivity(listener.uploadPictureManager.activity.getPackageManager()) != null)
	      listener.uploadPictureManager.activity.startActivityForResult(intent, 1);
	  }
  
  @Override
public void onClick(View v) {
	  try {
	  	NBSEventTraceEngine.onClickEventEnter(v, this);
      // Built from the static part set by initPointcuts, which the static block runs before any
      // click can arrive.
      JoinPoint joinPoint = Factory.makeJP(clickPointcut,this,this,v);
      EventDispatcher eventDispatcher = EventDispatcher.getInstance();
      Object args[] = new Object[]{this, v, joinPoint};
      PickImageClosure closure = new PickImageClosure(args);
      eventDispatcher.aroundClick(closure
          .linkClosureAndJoinPoint(69648));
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

	private static JoinPoint.StaticPart clickPointcut;

}
