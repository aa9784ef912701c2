/*
 * AspectJ around closure for the emoji button: run ignores args, casts the stored state to
 * listener, view and JoinPoint, and calls BasePublishFragment$5.onEmojiClick, returning null.
 */
package com.galvalio.o2o.business.home2.fragment.base;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class EmojiButtonClickClosure extends
		AroundClosure {
	public EmojiButtonClickClosure(Object[] state) {
		super(state);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		Object ret = null;
		BasePublishFragment$5.onEmojiClick((BasePublishFragment$5)state[0], (View)state[1], (JoinPoint)state[2]);
		return ret;
	}
}
