// Stand-in for a camera/photo editing SDK (not served by any registry): base of its picture
// filters. There is no rendering engine, so a filter leaves the picture unchanged.
package com.muzhi.camerasdk.library.filter;

public class ImageFilter {
}
