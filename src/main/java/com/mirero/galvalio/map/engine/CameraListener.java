/*
 * Callbacks from CameraController about mode changes, new view direction, and the camera inverting
 * or returning upright.
 */
package com.mirero.galvalio.map.engine;

import com.threed.jpct.SimpleVector;

interface CameraListener  {

    void onModeChanged(int mode);

    void onDirectionChanged(SimpleVector direction);

    void onInverted();

    void onUpright();
}
