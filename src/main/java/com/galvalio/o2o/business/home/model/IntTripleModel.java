/*
 * Holds three public, mutable int values with no constructor, so each starts at 0.
 */
package com.galvalio.o2o.business.home.model;

public class IntTripleModel{
    public int first;
    public int second;
    public int third;
}
