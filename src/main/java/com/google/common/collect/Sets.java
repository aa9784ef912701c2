/*
 * Builds a pre-sized HashSet from varargs, so duplicates collapse.
 */
package com.google.common.collect;

import java.util.Collections;
import java.util.HashSet;

public class Sets
{
  public static <E> HashSet<E> newHashSet(E... elements)
  {
    // Capacity is 1 plus 4/3 of the count, e.g. 6 elements give 9.
    int i = 1 + elements.length * 4 / 3;
    HashSet set = new HashSet(i);
    Collections.addAll(set, elements);
    return set;
  }
}
