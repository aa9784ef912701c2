/*
 * Holds one public, mutable static int, DEFAULT_STATE, starting at 1.
 */
package com.galvalio.o2o.business.laboratory.voiceaide.utils;

public class RequestCodes {
    public static int DEFAULT_STATE = 1;
}
