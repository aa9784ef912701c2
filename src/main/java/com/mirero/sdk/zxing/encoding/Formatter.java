/*
 * Package-private contract that turns a contents string into another formatted string.
 */
package com.mirero.sdk.zxing.encoding;

interface Formatter {

  public String format(String contents);

}
