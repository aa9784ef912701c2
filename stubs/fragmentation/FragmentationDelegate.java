// Stand-in for a Fragment helper library (not served by any registry): fragment stack helper;
// back pops the top fragment of the given manager.
package fragmentation;

import android.support.v4.app.FragmentManager;

public class FragmentationDelegate {

    public void back(FragmentManager fragmentManager) {
        if (fragmentManager != null) {
            fragmentManager.popBackStack();
        }
    }
}
