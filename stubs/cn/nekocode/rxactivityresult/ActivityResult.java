// Stand-in for RxActivityResult (cn.nekocode.rxactivityresult, not served by any registry):
// the result of an activity started for a result.
package cn.nekocode.rxactivityresult;

import android.app.Activity;
import android.content.Intent;

public class ActivityResult {

    private final int requestCode;
    private final int resultCode;
    private final Intent data;

    public ActivityResult(int requestCode, int resultCode, Intent data) {
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.data = data;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public int getResultCode() {
        return resultCode;
    }

    /**
     * Whether the activity answered RESULT_OK.
     */
    public boolean isOk() {
        return resultCode == Activity.RESULT_OK;
    }

    public Intent getData() {
        return data;
    }
}
