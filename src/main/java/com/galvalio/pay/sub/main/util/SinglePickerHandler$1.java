/*
 * Click listener for the picker's done button. onClick wraps itself, the view and an AspectJ join
 * point in a SinglePickerDoneClosure and hands it to EventDispatcher, between the tracing enter
 * and exit calls. onClickBody holds the selection logic and takes the same three values. That
 * logic closes the dialog, reads the wheel's current row and passes the matching config entry,
 * tagged with the picker's mode, to PickerCallbacks.
 */
package com.galvalio.pay.sub.main.util;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.pay.sub.kuaiyihua.model.KuaiyihuaConfigModel;
import com.galvalio.pay.sub.main.payflow.PickerCallbacks;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class SinglePickerHandler$1 implements View.OnClickListener{

	/**
	 * The owning picker; its wheelView, items, modeType and codeDetail are still read after its
	 * dialog is gone.
	 */
	final SinglePickerHandler handler;
	
	
	SinglePickerHandler$1(SinglePickerHandler handler){
		this.handler = handler;
	}

	@Override
	public void onClick(View v) {
		try {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
			EventDispatcher dispatcher = EventDispatcher.getInstance();
			SinglePickerDoneClosure closure = new SinglePickerDoneClosure(new Object[]{
	                this,
	                v,
	                joinPoint });
			dispatcher.dispatch(closure.linkClosureAndJoinPoint(69648));
			NBSEventTraceEngine.onClickEventExit();
		} catch (Throwable error) {
			// Any throwable, checked or not, leaves onClick unchanged, and the exit trace call is
			// skipped on that path.
			throw rethrowUnchecked(error);
		}
	}
	
	/**
	 * Declared before the static block, so this null initializer runs first and the value set by
	 * initJoinPoint stays.
	 */
	private static JoinPoint.StaticPart staticPart = null;

	static {
		initJoinPoint();
	}

	private static void initJoinPoint() {
		Factory factory = new Factory(
				"SinglePickerHandler.java",
				SinglePickerHandler$1.class);
		staticPart = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onClick",
						"com.galvalio.pay.sub.main.util.SinglePickerHandler$1",
						"android.view.View", "v", "",
						"void"), 92);
	}
	
	static final void onClickBody(SinglePickerHandler$1 listener, View view, JoinPoint joinPoint) {
		listener.handler.dismiss();
        // dismiss only drops the dialog, so wheelView still holds the last selected row.
        int index = listener.handler.wheelView.getCurrentItem();
        // An out-of-range row ends the click after the dialog is closed. For example, with three
        // items, row 3 or -1 sends nothing, and an empty list always stops here.
        if(index < 0 || index >= listener.handler.items.length){
        	return;
        }
        
        switch (listener.handler.modeType) {
		case MERRY:{
			// Row i maps to listCode entry i because buildItems added one name per entry in order;
			// this holds only while codeDetail is not replaced.
			KuaiyihuaConfigModel.CfgInfo info = listener.handler.getCfgInfo(index);
			PickerCallbacks.dispatchPicker(SinglePickerHandler.SingleModeType.MERRY, info);
			}
			break;
		case EDUACATION:{
			KuaiyihuaConfigModel.CfgInfo info = listener.handler.getCfgInfo(index);
			PickerCallbacks.dispatchPicker(SinglePickerHandler.SingleModeType.EDUACATION, info);
			}
				break;
		case COMPANYLEVEL:{
			KuaiyihuaConfigModel.CfgInfo info = listener.handler.getCfgInfo(index);
			PickerCallbacks.dispatchPicker(SinglePickerHandler.SingleModeType.COMPANYLEVEL, info);
			}
			break;
			
		case RELATIONSHIP:{
			KuaiyihuaConfigModel.CfgInfo info = listener.handler.getCfgInfo(index);
			PickerCallbacks.dispatchPicker(SinglePickerHandler.SingleModeType.RELATIONSHIP, info);
			}
			break;
		default:
			break;
		}
	}

	// Rethrows the original throwable unchanged, checked or not.
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
		// Never returns; the return type only lets callers write throw in front of the call.
		throw (T) thrown;
	}

}
