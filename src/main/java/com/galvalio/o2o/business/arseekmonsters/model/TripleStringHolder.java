/*
 * Mutable holder of three public strings, first, second and third, with no behaviour of its own.
 */
package com.galvalio.o2o.business.arseekmonsters.model;

public class TripleStringHolder {
    public String first;
    public String second;
    public String third;
}
