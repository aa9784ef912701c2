// Stand-in for a Fragment helper library (not served by any registry): listener told when a
// fragment has finished entering.
package fragmentation.helper.internal;

public interface OnEnterAnimEndListener {

    void onAnimationEnd();
}
