package com.mirero.sdk.image.display;

/**
 * Animation when a loaded image is shown.
 */
public enum DisplayAnim {
    NONE,
    FADE_IN
}
