/*
 * Expands or collapses the cinema promotion list when the activity count is tapped. handleClick
 * flips the controller's promotionsExpanded flag and sets the arrow drawable's level. It then
 * refills the controller's shared promotionList from the captured promotions before handing it to
 * promotionAdapter. The tap reaches that work through an AspectJ join point and
 * EventDispatcher.aroundClick, bracketed by NBSEventTraceEngine calls.
 */
package com.galvalio.movie.mvc.controller;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.galvalio.event.dispatch.EventDispatcher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.List;

@NBSInstrumented
class PromotionToggleClickListener implements View.OnClickListener {
	
	private static JoinPoint.StaticPart joinPointStaticPart = null;
	
	final MovieHomeHeaderController outer;
	
	/**
	 * The arrow drawable that bindPromotions also set on the count view; its level is switched
	 * between 1 and 0 here.
	 */
	final Drawable drawable;
	/**
	 * The film item's full promotion list; bindPromotions attaches this listener only when it has
	 * more than collapsedCount entries.
	 */
	final List promotions;
	
	
	PromotionToggleClickListener(MovieHomeHeaderController outer, Drawable drawable, List promotions) {
		this.outer = outer;
		this.drawable = drawable;
		this.promotions = promotions;
	}
	
	
	/**
	 * Creates the static join point part for onClick.
	 */
	private static void initJoinPoint() {
		Factory factory = new Factory(
				"MovieHomeHeaderController.java", PromotionToggleClickListener.class);
		joinPointStaticPart = factory.makeSJP(
				JoinPoint.METHOD_EXECUTION, 
				factory.makeMethodSig("1", "onClick", 
						"com.galvalio.movie.mvc.controller.MovieHomeHeaderController$17", 
						"android.view.View", 
						"view", 
						"", "void"), 
				646);
	}
	
	/**
	 * Click body, run through the around-advice closure.
	 */
	static final void handleClick(PromotionToggleClickListener listener, View view, 
			JoinPoint joinPoint) {
		// The flag lives on the controller, and bindPromotions resets it to false, so the first
		// tap after a bind always expands.
		listener.outer.promotionsExpanded = !listener.outer.promotionsExpanded;
				if (listener.outer.promotionsExpanded) {
					listener.drawable.setLevel(1);
					// Cleared and refilled in place because the controller and the adapter share
					// this list. For example, five promotions with collapsedCount 1 show five rows
					// expanded and one collapsed.
					listener.outer.promotionList.clear();
					for (int i = 0; i < listener.promotions.size(); i++) {
						((List) listener.outer.promotionList).add(
								i, listener.promotions.get(i));
					}
					listener.outer.promotionAdapter.setData(listener.outer.promotionList);
				} else {
					listener.drawable.setLevel(0);
					listener.outer.promotionList.clear();
					// collapsedCount is the static value at tap time, so it follows the most
					// recent bindPromotions call of any controller.
					for (int i = 0; i < MovieHomeHeaderController.collapsedCount; i++) {
						((List) listener.outer.promotionList).add(
								i, listener.promotions.get(i));
					}
					listener.outer.promotionAdapter.setData(listener.outer.promotionList);
				}
	}
	
	
	static {
		PromotionToggleClickListener.initJoinPoint();
	}
	
	
	/**
	 * Routes the click through the event aspect.
	 */
	@Override
	public void onClick(View v) {
		ProceedingJoinPoint closure = null;
		JoinPoint joinPoint = null;
		Object[] params = null;
		
		NBSEventTraceEngine.onClickEventEnter(v, this);
		joinPoint = Factory.makeJP(
				PromotionToggleClickListener.joinPointStaticPart, this, this, v);
		params = new Object[]{this, v, joinPoint};
		closure = new PromotionToggleClickClosure(params).linkClosureAndJoinPoint(69648);
		EventDispatcher.getInstance().aroundClick(closure);
		NBSEventTraceEngine.onClickEventExit();
	}
	
}
