package com.mirero.galvalio.map.engine;

/**
 * Told by RenderThreadAnimation when animations start and when the last one ends, so the view
 * renders continuously only while something is animating.
 */
interface AnimationManager {

    void startContinuousRender();

    void startOnDemandRender();

    /** An animation was registered. */
    default void onAnimationAdded() {
        startContinuousRender();
    }

    /** No animation is left running. */
    default void onAnimationsFinished() {
        startOnDemandRender();
    }
}
