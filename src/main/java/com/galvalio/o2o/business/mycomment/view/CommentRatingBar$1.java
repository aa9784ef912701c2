/*
 * Handles a tap on one image of a rating row. It stores the tapped score in the row's tag model,
 * swaps the face images by score for tags whose value type is not 2, marks the tapped image and
 * shows the score's label. onClick builds an AspectJ join point and passes the handling to the
 * event dispatcher rather than calling it directly.
 */
package com.galvalio.o2o.business.mycomment.view;

import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.mycomment.model.CommentTagItemModel;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@NBSInstrumented
class CommentRatingBar$1 implements View.OnClickListener {

	private static JoinPoint.StaticPart onClickJoinPoint = null;
	/**
	 * Both are fixed at construction. setData builds a new listener for each model it is given.
	 */
	final CommentRatingBar owner;
	final CommentTagItemModel model;

	static {
		initJoinPoints();
	}

	private static void initJoinPoints() {
		Factory factory = new Factory("CommentRatingBar.java",
				CommentRatingBar$1.class);
		onClickJoinPoint = factory.makeSJP("method-execution", factory
				.makeMethodSig(
						"1",
						"onClick",
						"",
						"android.view.View",
						"",
						"",
						"void"), 65);

	}

	CommentRatingBar$1(CommentRatingBar owner, CommentTagItemModel model) {
		this.owner = owner;
		this.model = model;
	}

	static final void onImageSelected(CommentRatingBar$1 listener, View view,
			JoinPoint joinPoint) {
		// The tapped view's tag must be an Integer holding the zero-based image index, or unboxing
		// fails. Example: index 3 stores "4", picks the smiley since 3 > 1, and shows the label
		// for 3.
		int i = (Integer) view.getTag();
		listener.model.setTagValue(String.valueOf((i + 1)));
		if (listener.model.getTagValueType() != 2) {
			// Indexes 0 and 1 get the sad face, and 2 and above the smiley.
			if (i > 1) {
				listener.owner.ratingBar.setImageResources(R.drawable.dianp_face_smiley,
						R.drawable.dianp_face_bg);
			} else {
				listener.owner.ratingBar.setImageResources(R.drawable.dianp_face_sad,
						R.drawable.dianp_face_bg);
			}
		}
		// The face pair is set before selectImage, so the tapped image is marked with the face
		// just chosen.
		listener.owner.ratingBar.selectImage(view);
		listener.owner.descriptView
				.setText(CommentRatingBar.ratingLabelResOf(listener.owner, i));
	}

	// The event dispatcher runs onImageSelected through the click closure.
	@Override
	public void onClick(View v) {
		try {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
			EventDispatcher dispatcher = EventDispatcher.getInstance();
			Object[] args = new Object[] {
					this,
					v,
					joinPoint };
			dispatcher.aroundClick(new RatingClickAdvice(args).linkClosureAndJoinPoint(69648));
			NBSEventTraceEngine.onClickEventExit();
		} catch (Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}

	/**
	 * Rethrows any Throwable as unchecked. The generic cast is erased, so checked exceptions leave
	 * onClick without a throws clause.
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
