/*
 * Base fragment for pay screens that sets the host activity's title, forwards title-bar calls to
 * the activity and dispatches activity results to per-request callbacks. onActivityCreated applies
 * the title from getTitleRes and then calls onContentReady, so subclasses can initialise views
 * there once the activity exists.
 */
package com.galvalio.pay.base.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.util.SparseArray;
import android.view.View;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.pay.base.activity.TitleBarController;
import com.galvalio.pay.base.activity.callback.ActivityResultCallback;
import com.galvalio.pay.common.service.PayCommonServiceProvider;
import com.galvalio.pay.common.service.PayCommonService;

/**
 * 支付Fragment封装
 *
 */
public abstract class FFPayBaseFragment extends BaseFragment implements TitleBarController {

    private static final String TAG = FFPayBaseFragment.class.getSimpleName();
    private SparseArray<ActivityResultCallback> activityResultCallbacks;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Zero is the default and means no title resource, so the activity title is left
        // unchanged.
        int titleRes = getTitleRes();
        if (titleRes != 0) {
            getActivity().setTitle(titleRes);
        }
        onContentReady();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (activityResultCallbacks != null) {
            ActivityResultCallback callback = activityResultCallbacks.get(requestCode);
            if (activityResultCallbacks != null && callback != null) {
                callback.onActivityResult(resultCode, data);
                // Removed after running so each callback fires once per request code.
                activityResultCallbacks.remove(requestCode);
            }
        }
    }

    /**
     * when layout has inflated, this method will be called
     * so, when you need initial ui related view, you can override this method
     */
    public void onContentReady(){

    }

    @StringRes
    protected int getTitleRes(){
        return 0;
    }
 
    /**
     * Final so every subclass uses the same provider-supplied service.
     */
    public final PayCommonService getPayCommon() {
        return PayCommonServiceProvider.getService();
    }

    @Override
    public void setTitle(CharSequence title) {
        // getActivity is null while the fragment is detached, and the title is then dropped.
        if (getActivity() != null) {
            getActivity().setTitle(title);
        }
    }

    @Override
    public void setRightTitleView(View rightView) {
        if (getActivity() != null) {
            // Hosts that do not implement TitleBarController ignore the right view silently.
            if (getActivity() instanceof TitleBarController) {
                ((TitleBarController)getActivity()).setRightTitleView(rightView);
            }
        }
    }
}
