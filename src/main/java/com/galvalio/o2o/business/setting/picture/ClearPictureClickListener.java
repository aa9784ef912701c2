/*
 * Handles the clear-picture button: each click goes through EventDispatcher.aroundClick inside a
 * ClearPictureClosure, whose body calls runOnClick to clear UploadPictureManager's current
 * picture. The static join-point part is built once when the class loads and is reused for every
 * click's JoinPoint.
 */
package com.galvalio.o2o.business.setting.picture;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class ClearPictureClickListener
  implements View.OnClickListener
{
  final UploadPictureManager uploadPictureManager;

  ClearPictureClickListener(UploadPictureManager uploadPictureManager)
  {
    this.uploadPictureManager = uploadPictureManager;
  }

  private static void initPointcuts() {
		Factory joinPointFactory = new Factory("UploadPictureManager.java", ClearPictureClickListener.class);
		clickPointcut = joinPointFactory.makeSJP("method-execution",
				joinPointFactory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.setting.utils.UploadPictureManager$3", "android.view.View", "v", "", "void"), 231);
	}
  
	/**
	 * Unlike the pick handler, this leaves pendingImagePath as it is and starts no activity.
	 */
	static final void runOnClick(ClearPictureClickListener listener, View view, JoinPoint joinPoint) {
		listener.uploadPictureManager.clearCurrentPicture();
	}

  @Override
  public void onClick(View v) {
    try {
    	NBSEventTraceEngine.onClickEventEnter(v, this);
      JoinPoint joinPoint = Factory.makeJP(clickPointcut,this,this,v);
      EventDispatcher eventDispatcher = EventDispatcher.getInstance();
      Object args[] = new Object[]{this, v, joinPoint};
      ClearPictureClosure closure = new ClearPictureClosure(args);
      eventDispatcher.aroundClick(closure
          .linkClosureAndJoinPoint(69648));
      // Not reached if aroundClick throws; the throwable then leaves through sneakyThrow
      // unchanged.
      NBSEventTraceEngine.onClickEventExit();
  } catch (Throwable e) {
      throw sneakyThrow(e);
  }
  }

  // Rethrows the original throwable unchanged, without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is unchecked and erased, so nothing is wrapped or converted; the return type
    // only lets callers write throw.
    throw (T) thrown;
  }
  
  static {
		initPointcuts();
	}

	private static JoinPoint.StaticPart clickPointcut;
}
