/*
 * Button row whose inner history text opens HistoryOrderActivity when tapped. After XML inflation
 * the text view gets this class as its click listener. A click enters the NBS trace engine, builds
 * an AspectJ join point from the static part prepared at class load, and passes an
 * OrderHistoryButtonClosure carrying button, view and join point to EventDispatcher.aroundClick,
 * whose closure run calls onClickBody to launch the activity.
 */
package com.galvalio.o2o.business.order.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.order.activity.HistoryOrderActivity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.ViewInflater;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 历史订单按钮
 */
@NBSInstrumented
public class OrderHistoryButton extends LinearLayout implements View.OnClickListener{

	/**
	 * Filled once by the static block below; that block has to stay after this = null initializer
	 * because static initializers run in textual order and would otherwise reset it.
	 */
	private static JoinPoint.StaticPart clickJoinPoint = null;
	private TextView historyText;

	static {
		initJoinPoint();
	}

	private static void initJoinPoint() {
		Factory factory = new Factory("OrderHistoryButton.java", OrderHistoryButton.class);
		clickJoinPoint = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.order.view.OrderHistoryButton", "android.view.View", "v",
				"", "void"), 57);
	}

	public OrderHistoryButton(Context context) {
		super(context);
	}

	public OrderHistoryButton(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
	}

	public OrderHistoryButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	/**
	 * Relies on ViewInflater returning the root of order_empty_button_view as an
	 * OrderHistoryButton.
	 */
	public static OrderHistoryButton inflate(Context context) {
	    return ViewInflater.inflate(context, R.layout.order_empty_button_view);
	}

	private void bindViews() {
	    historyText = (TextView) findViewById(R.id.tv_order_history);
	    // findViewById returns null if the layout has no tv_order_history, which would make this
	    // call throw; only the inner text, not the whole button, receives clicks.
	    historyText.setOnClickListener(this);
	}
	
	@Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

	// click handling, run through the around-advice closure
	static final void onClickBody(OrderHistoryButton button, View view, JoinPoint joinPoint) {
		HistoryOrderActivity.launch(view.getContext());
	}

	@Override
	public void onClick(View v) {
		// If aroundClick throws, onClickEventExit is not reached and the throwable leaves onClick
		// unchanged.
		try {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
			EventDispatcher dispatcher = EventDispatcher.getInstance();
			// Order has to match the indexes OrderHistoryButtonClosure.run reads: button, view,
			// join point.
			Object[] state = {this, v, joinPoint};
			dispatcher.aroundClick(new OrderHistoryButtonClosure(state).linkClosureAndJoinPoint(69648));
			NBSEventTraceEngine.onClickEventExit();
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	// rethrows any throwable unchanged, without wrapping it
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The unchecked cast to T lets any Throwable, checked or not, propagate without being
		// declared or wrapped; callers write throw rethrow(...) so their catch block ends in a
		// throw statement.
		throw (T) thrown;
	}

}
