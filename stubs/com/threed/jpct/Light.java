// Stand-in for the jPCT 3D renderer (not served by any registry): a light in a world; it has no
// effect.
package com.threed.jpct;

public class Light {

    public Light(World world) {
    }

    /**
     * Sets the light's intensity.
     */
    public void setIntensity(float r, float g, float b) {
    }

    /**
     * Sets the distance beyond which the light is ignored.
     */
    public void setDistanceOverride(float distance) {
    }

    /**
     * Sets the light's position.
     */
    public void setPosition(SimpleVector position) {
    }
}
