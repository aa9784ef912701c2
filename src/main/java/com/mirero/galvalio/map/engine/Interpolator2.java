package com.mirero.galvalio.map.engine;

/**
 * LocationPointer.moveTo passes this to RenderThreadAnimation, and setPosition passes null.
 */
interface Interpolator2 {
	/**
	 * Maps the animation progress to an interpolated value.
	 */
	float interpolate(float x);
}
