package com.mirero.pay;

/**
 * Marker shared by the pay entry points of this package; the intent keys they use are written out
 * where they are read.
 */
public interface InternalConstants {
}
