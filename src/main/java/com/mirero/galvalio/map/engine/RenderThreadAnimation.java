/*
 * Timed value animations driven from the render loop. Each instance adds itself to a static list
 * when constructed, and updateAll, called once per frame, advances every animation and removes
 * those that have finished. An optional AnimationManager is told when an animation is added and
 * when the list empties. An animation produces values only after start() has been called.
 */
package com.mirero.galvalio.map.engine;

import android.os.SystemClock;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class RenderThreadAnimation {

	/**
	 * Shared by all instances; updateAll's iteration over it is the only place finished animations
	 * are removed.
	 */
	private static List<RenderThreadAnimation> animations = new LinkedList<RenderThreadAnimation>();
	private static AnimationManager manager;
	
	boolean running;
	boolean finished;
	boolean started;
	long startTime = -1L;
	
	/**
	 * Becomes false through kill(); after that, cancel does nothing.
	 */
	boolean alive = true;
	Interpolator2 interpolator;
	long duration;
	private float[] beginValues;
	private float[] deltaValues;
	private AnimationListener listener;
	boolean repeat;
	
	RenderThreadAnimation(int duration, Interpolator2 interpolator, boolean isRepeat, AnimationListener listener, float[] beginValues, float[] deltaValues) {
		
		this.repeat = isRepeat;
		this.duration = duration;
		this.interpolator = interpolator;
		this.listener = listener;
		this.beginValues = beginValues;
		this.deltaValues = deltaValues;
		// A length mismatch is only logged; construction and registration go on.
		if(this.beginValues.length != this.deltaValues.length) {
			MapLog.logError("RenderThreadAnimation beginValues.length != deltaValues.length");
		}

		register(this);
	}
	
	static void updateAll() {
		Iterator<RenderThreadAnimation> it = animations.iterator();
		while(it.hasNext()) {
			RenderThreadAnimation anim = it.next();
			anim.update();
			if(anim.finished) {
				it.remove();
				// The manager is told once the last animation has finished.
				if(animations.isEmpty() && manager != null) {
					manager.onAnimationsFinished();
				}
			}
		}
	}
	
	static void clearAll() {
		animations.clear();
	}
	
	private static void unregister(RenderThreadAnimation m) {
		animations.remove(m);
		if(animations.isEmpty() && manager != null) {
			manager.onAnimationsFinished();
		}
	}
	
	private static void register(RenderThreadAnimation m) {
		animations.add(m);
		if(manager != null) {
			manager.onAnimationAdded();
		}
	}
	
	static void setManager(AnimationManager mger) {
		manager = mger;
	}

	
	void kill() {
		alive = false;
	}

	boolean isAlive() {
		return alive;
	}

	/**
	 * Sets the clock origin; until this runs, update does nothing because running is false. The
	 * default interpolator and duration are applied here, not in the constructor.
	 */
	void start() {
		startTime = SystemClock.uptimeMillis();
		running = true;
		finished = false;
		started = true;
		
		if(listener != null) {
			listener.onStart();
		}
		
		if(interpolator == null) {
			interpolator = new LinearInterpolator2();
		}
		
		// A duration of 0 becomes 800 ms.
		if(duration == 0) {
			duration = 800;
		}
	}
	
	void update() {
		if(running) {
			// Fraction of the duration elapsed, clamped to 1 below.
			float progress = (SystemClock.uptimeMillis() - startTime) / (float) duration;
			boolean done = progress >= 1.0f;
			
			if(done) {
				progress = 1.0f;
			}

			float[] newBeginValues = new float[beginValues.length];
			float interpolation = interpolator.interpolate(progress);
			
			for(int i=0;i<beginValues.length;i++) {
				// Example: begin 10, delta 20 and a linear interpolation of 0.5 give 20.
				newBeginValues[i] = beginValues[i] + deltaValues[i] * interpolation;
			}
			
			if(listener != null) {
				listener.onUpdate(newBeginValues);
			}
			
			if(done) {
				if(listener != null) {
					listener.onStop();
				}
				finished = true;
				alive = true;
			}
		}
	}

	/** Same as cancel. */
	void stop() {
		cancel();
	}

	/**
	 * Stops updates, calls onRelease, removes the animation from the shared list and drops the
	 * listener; it does not call onStop.
	 */
	void cancel() {
		if(alive) {
			running = false;
			if(listener != null) {
				listener.onRelease();
			}
			unregister(this);
			listener = null;
		}
	}
}
