/*
 * Wraps a single public, mutable text string with no accessors.
 */
package com.galvalio.movie.model;

public class MovieText {

    public String text;

}
