/*
 * Builds a pre-sized ArrayList from varargs.
 */
package com.google.common.collect;

import java.util.ArrayList;
import java.util.Collections;

public class Lists
{
  public static <E> ArrayList<E> newArrayList(E... elements)
  {
    // Capacity is 5 plus 110% of the count, e.g. 10 elements give 16.
    int i = 5 + elements.length * 110 / 100;
    ArrayList list = new ArrayList(i);
    Collections.addAll(list, elements);
    return list;
  }
}
