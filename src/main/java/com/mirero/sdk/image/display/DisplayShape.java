package com.mirero.sdk.image.display;

/**
 * Shape an image is shown in: as is, with all corners rounded, or with the top corners rounded.
 */
public enum DisplayShape {
    DEFAULT,
    ROUND,
    TOP_ROUND
}
