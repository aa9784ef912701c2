/*
 * A skin reports its name and applies itself when asked.
 */
package com.galvalio.o2ocommon.ffservice.skin;

public interface Skin {

    String getName();
    void apply();
}
