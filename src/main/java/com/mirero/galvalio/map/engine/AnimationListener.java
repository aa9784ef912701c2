/*
 * Callbacks for one animation's lifecycle: start, per-step float values, stop and release.
 */
package com.mirero.galvalio.map.engine;

interface AnimationListener {
  void onStart();
  
  void onUpdate(float[] value);
  
  void onStop();
  
  void onRelease();
}
