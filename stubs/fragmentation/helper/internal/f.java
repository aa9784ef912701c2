// Stand-in for a Fragment helper library (not served by any registry): swipe-back helper of a
// fragment; swiping is not supported, so it has nothing to do.
package fragmentation.helper.internal;

public class f {
}
