package com.mirero.galvalio.map.engine;

import com.threed.jpct.SimpleVector;

/**
 * Shared mutable vectors: writing a field changes it for every user.
 */
public interface Axes {
    /** normalized positive Z vector */
    SimpleVector unitZ = new SimpleVector(0, 0, 1);

    /** normalized negative Z vector */
    SimpleVector negUnitZ = new SimpleVector(0, 0, -1);

    /** normalized positive X vector */
    SimpleVector unitX = new SimpleVector(1, 0, 0);

    /** normalized positive Y vector */
    SimpleVector unitY = new SimpleVector(0, 1, 0);

    /** zero vector */
    SimpleVector zero = new SimpleVector(0, 0, 0);

    String[] wayImages = new String[] {
            "way0_map.png",
            "way1_map.png" };
}
