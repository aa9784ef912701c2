// Stand-in for a Fragment helper library (not served by any registry): the layout that wraps a
// fragment's content view (child 0). Swipe-to-close gestures are not supported, so it is a
// plain FrameLayout around the content.
package fragmentation;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SwipeBackLayout extends FrameLayout {

    public SwipeBackLayout(Context context) {
        super(context);
    }

    /** Called when the wrapped fragment is hidden; there is no swipe state to reset. */
    public void hiddenFragment() {
    }

    /** Puts the fragment's content view into this layout as child 0. */
    public void attachToFragment(Fragment fragment, View view) {
        if (view == null) {
            return;
        }
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        addView(view, 0, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
