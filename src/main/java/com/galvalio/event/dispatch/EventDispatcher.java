/*
 * Intercepts every public void onClick(View) execution as an AspectJ around advice and decides
 * whether the original handler runs and whether the click is stored. One instance is built in the
 * static initializer; getInstance and aspectOf hand it out, or fail with the stored construction
 * error. aroundClick first checks the handler for @IgnoreClickEvent, then reads the settings flag.
 * With the flag off, the handler runs before the click is logged; with it on, the click is also
 * saved through EventSettingsStore. The public one-line methods all forward to aroundClick.
 */
package com.galvalio.event.dispatch;

import android.view.View;

import com.galvalio.event.EventSettingsStore;
import com.galvalio.event.annotation.IgnoreClickEvent;
import com.galvalio.event.model.ClickViewInfo;
import com.galvalio.event.utils.EventLog;

import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.reflect.MethodSignature;

@Aspect
public class EventDispatcher {

	/**
	 * Null only when construction in the static initializer failed; getInstance turns that case
	 * into an exception.
	 */
	public static EventDispatcher instance = null;

	/**
	 * Keeps whatever initialize threw, so getInstance can attach it as the cause.
	 */
	private static Throwable initError;

	static {
		try {
			initialize();
		} catch (Throwable threadException) {
			initError = threadException;
		}
	}

	public static EventDispatcher getInstance() {
		if (instance == null) {
			// initError becomes the exception's cause, so the original construction failure shows
			// in the stack trace.
			throw new NoAspectBoundException("com.galvalio.event.aspect.ViewClickAspectj", initError);
		}
		return instance;
	}

	/**
	 * AspectJ obtains an aspect's instance through a static aspectOf, so this must keep returning
	 * the same singleton.
	 */
	public static EventDispatcher aspectOf() {
		return getInstance();
	}

	public void aroundOnClick(ProceedingJoinPoint joinPoint) {
		aroundClick(joinPoint);
	}

	public void onClickAround(ProceedingJoinPoint joinPoint) {
		aroundClick(joinPoint);
	}

	public void dispatch(ProceedingJoinPoint joinPoint) {
		aroundClick(joinPoint);
	}

	public void dispatchClick(ProceedingJoinPoint joinPoint) {
		aroundClick(joinPoint);
	}

	public void onClickEvent(ProceedingJoinPoint joinPoint) {
		aroundClick(joinPoint);
	}

	public void onClick(ProceedingJoinPoint joinPoint) {
		aroundClick(joinPoint);
	}

	public void trackViewClick(ProceedingJoinPoint joinPoint) {
		aroundClick(joinPoint);
	}

	/**
	 * Static bridges that let aroundClickChecked reach the private recordClick and
	 * proceedJoinPoint.
	 */
	public static void recordClickStatic(EventDispatcher dispatcher, JoinPoint joinPoint, boolean addEvent) {
		dispatcher.recordClick(joinPoint, addEvent);
	}

	public static void proceedAroundStatic(EventDispatcher dispatcher, ProceedingJoinPoint joinPoint) throws Throwable {
		dispatcher.proceedJoinPoint(joinPoint);
	}

	private static void initialize() {
		instance = new EventDispatcher();
	}

	//设置模式开启时不执行原点击事件，只记录点击信息
	// The listeners call this advice without a try, as woven code does: what the handler throws
	// goes on unchecked.
	@Around(value = "execution(public void onClick(View))")
	public void aroundClick(ProceedingJoinPoint joinPoint) {
		// RuntimeException and Error pass through untouched; only a checked Throwable from proceed
		// is wrapped, which keeps this method free of a throws clause.
		try {
			aroundClickChecked(joinPoint);
		} catch (RuntimeException | Error e) {
			throw e;
		} catch (Throwable e) {
			throw new RuntimeException(e);
		}
	}

	private void aroundClickChecked(ProceedingJoinPoint joinPoint) throws Throwable {

		// The cast holds for method-execution join points like the pointcut above; a null Method
		// leaves ignoreClick null, so the click is handled as not ignored.
		MethodSignature methodSignature = (MethodSignature) joinPoint.getSignature();
		Method method = methodSignature.getMethod();
		IgnoreClickEvent ignoreClick = null;
		if (method != null) {
			ignoreClick = method.getAnnotation(IgnoreClickEvent.class);
		}

		// Only an annotation on the executed method itself is checked; an ignored click runs the
		// handler and records nothing.
		if (ignoreClick != null) {
			EventDispatcher.proceedAroundStatic(this, joinPoint);
		} else {

			boolean addEvent = EventSettingsStore.getInstance().isFlagSet();

			// Because the handler runs before recording, a handler that throws ends the call here,
			// and that click is neither logged nor stored.
			if (!addEvent) {
				EventDispatcher.proceedAroundStatic(this, joinPoint);
			}

			EventDispatcher.recordClickStatic(this, joinPoint, addEvent);
		}
	}

	private void proceedJoinPoint(ProceedingJoinPoint joinPoint) throws Throwable {
		//执行原事件，（onClick执行）
		joinPoint.proceed(joinPoint.getArgs());
	}

	private void recordClick(JoinPoint joinPoint, boolean addEvent) {
		try {
			// Assumes the first argument is the clicked View; exceptions from recording are
			// printed and swallowed rather than reaching the caller.
			View v = (View) joinPoint.getArgs()[0];

			ClickViewInfo info = new ClickViewInfo();
			// Path, text and id are written in that order into the same ClickViewInfo.
			ViewPathCollector.appendPath(info, v);
			ViewPathCollector.collectText(info, v);
			ViewPathCollector.setViewId(info, v);

			if (addEvent) {
				EventSettingsStore.getInstance().recordClick(v.getContext(), info);
			}

			// Every click that is not ignored is logged, whether or not it was stored.
			EventLog.log(info.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
