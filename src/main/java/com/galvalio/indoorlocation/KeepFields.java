package com.galvalio.indoorlocation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks fields that are to be kept.
 */
@Retention(RetentionPolicy.CLASS)
public @interface KeepFields {
}
