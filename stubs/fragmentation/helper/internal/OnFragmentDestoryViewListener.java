// Stand-in for a Fragment helper library (not served by any registry): listener told when a
// fragment's view is destroyed.
package fragmentation.helper.internal;

public interface OnFragmentDestoryViewListener {

    void onDestoryView();
}
