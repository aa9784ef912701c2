/*
 * Base dialog fragment that builds its dialog from a layout the subclass names, and leaves
 * back-key handling, outside-touch cancel and the show tag to the subclass. By default it widens
 * the dialog to 80% of the screen on start and dismisses it on pause. onCreateDialog inflates and
 * keeps the content view, and onActivityCreated later hands that same view to init, so init
 * depends on onCreateDialog having run first. Showing goes through showD, which replaces any
 * fragment already added under the same tag, and isShowing looks that tag up in the activity's
 * fragment manager. Lifecycle callbacks also report trace and session events to the imported
 * instrumentation classes.
 */
package com.galvalio.basecore.commonUI.dialog.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;

import com.galvalio.basecore.R;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.mirero.base.utils.ViewInflater;

/**
 * 通用dialog，所有的弹窗尽量继承至这个dialog
 */
@NBSInstrumented
public abstract class AbsDialogFragment extends DialogFragment {
    /**
     * 用于外部监听处理dismiss回调
     */
    public interface DialogDismissListener {
        public void onDismiss3();
    }

    /**
     * Told when the dialog has been dismissed.
     */
    public interface OnDialogDismissListener {
        void onDialogDismissed();
    }

    private Dialog mDialog;
    /**
     * Root view inflated from getLayout() in onCreateDialog and passed to init in
     * onActivityCreated; it is null until onCreateDialog runs.
     */
    private View mContentView;
    private boolean isCanable = false;
    /**
     * Optional listeners that can be replaced at any time through their setters; the dismiss
     * listener set in onCreateDialog calls each one only when it is non-null.
     */
    private DialogDismissListener mDialogDismissListener;
    private OnDialogDismissListener mOnDialogDismissListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The trace is named after the concrete subclass, so each dialog type is reported
        // separately.
        NBSTraceEngine.startTracing(this.getClass().getName());
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Built from the activity, so the fragment must be attached at this point; the content
        // comes from the layout id the subclass returns.
        mDialog = new Dialog(getActivity(), R.style.Dialog);
        mContentView = ViewInflater.inflate(getActivity(), getLayout());
        mDialog.setContentView(mContentView);
        mDialog.setCanceledOnTouchOutside(getCanCancelOutSide());
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (mDialogDismissListener != null) {
                    mDialogDismissListener.onDismiss3();
                }
                if (mOnDialogDismissListener != null) {
                    mOnDialogDismissListener.onDialogDismissed();
                }
            }
        });

        return mDialog;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Only the back key's ACTION_DOWN goes to onKeyBack, whose return value decides whether
        // the event is consumed. Every other key or action returns false, so default handling
        // continues. A back press delivers DOWN and then UP, and only the DOWN reaches onKeyBack.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                    return onKeyBack();
                }
                return false;
            }
        });

        // Runs after the key listener is installed, with the view inflated in onCreateDialog.
        init(savedInstanceState, mContentView);
    }

    @Override
    public void onStart() {
        // The session start is reported before super.onStart(), and the stop in onPause is
        // reported before super.onPause().
        NBSFragmentSession.getInstance().fragmentSessionStarted(this.getClass().getName());
        super.onStart();
        // Checked after super.onStart(), which shows the dialog, so the size that
        // setDefaultProperty sets applies to the window that is already showing.
        if (isOpenDefault()) {
            setDefaultProperty();
        }
    }

    @Override
    public void onPause() {
        NBSFragmentSession.getInstance().fragmentSessionStopped(this.getClass().getName(), this.isVisible());
        super.onPause();
        // With the default isCloseDialog, every pause dismisses a showing dialog. A subclass that
        // returns false keeps the dialog open across pauses.
        if (isCloseDialog()) {
            if ((getDialog() == null) || (!getDialog().isShowing())) {
                return;
            }
            getDialog().dismiss();
        }
    }

    public boolean isCloseDialog() {
        return true;
    }

    /**
     * 设置属性
     */
    public void setDefaultProperty() {
        // Resizing is skipped when the activity is gone or finishing, and when there is no dialog,
        // because the display and the window come from them.
        if ((getActivity() == null) || getActivity().isFinishing()) {
            return;
        }

        if (getDialog() == null) {
            return;
        }
        Window window = getDialog().getWindow();

        LayoutParams layoutParams = window.getAttributes();
        Display display = ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        // The width is 80% of the display width, truncated to int: a 1080-pixel display gives 864
        // and a 720-pixel display gives 576. The height wraps the content.
        layoutParams.width = (int) (display.getWidth() * 0.8);
        layoutParams.height = LayoutParams.WRAP_CONTENT;

        getDialog().getWindow().setAttributes(layoutParams);
    }

    /**
     * 初始化界面
     *
     * @param savedInstanceState
     * @param rootView
     */
    abstract protected void init(Bundle savedInstanceState, View rootView);

    /**
     * 获取布局id
     *
     * @return
     */
    abstract protected int getLayout();

    /**
     * 返回键事件处理
     *
     * @return
     */
    abstract protected boolean onKeyBack();

    /**
     * 确保dialog没有同类型的窗口同时存在
     *
     * @return
     */
    abstract protected String getDialogTag();

    /**
     * 点击外部是否dismiss
     *
     * @return
     */
    abstract protected boolean getCanCancelOutSide();


    /**
     * 是否需要设置dialog的默认属性
     * 默认实现只设置dialog的宽为屏幕宽的0.8
     *
     * @return
     */
    protected boolean isOpenDefault() {
        return true;
    }

    public boolean isShowing() {
        // True when the activity's fragment manager holds any fragment under this tag, whether or
        // not it is this instance and whether or not its dialog is visible.
        return getActivity() != null && getActivity().getSupportFragmentManager().findFragmentByTag(getDialogTag()) != null;
    }

    /**
     * 显示窗口，先移除同tag的已有窗口
     *
     * @param manager
     */
    public void showD(FragmentManager manager) {
        // Does nothing for a null manager or when this instance is already added, so repeated
        // calls never add it twice.
        if (manager != null && !this.isAdded()) {
            String tag = getDialogTag();
            FragmentTransaction mf = manager.beginTransaction();
            // The old fragment with the same tag is removed in the same transaction as the add, so
            // this manager holds at most one dialog per tag.
            Fragment f = manager.findFragmentByTag(tag);
            if (f != null) {
                mf.remove(f);
            }
            mf.add(this, tag);
            // commitAllowingStateLoss lets the show go through even after the host's state is
            // saved, but then the change may be lost when that state is restored.
            mf.commitAllowingStateLoss();
        }
    }

    public void setDialogDismissListener(DialogDismissListener dimissListener) {
        mDialogDismissListener = dimissListener;
    }

    public void setOnDialogDismissListener(OnDialogDismissListener listener) {
        mOnDialogDismissListener = listener;
    }

    /**
     * showDialog and show are both plain aliases of showD.
     */
    public void showDialog(FragmentManager manager) {
        showD(manager);
    }

    public void show(FragmentManager manager) {
        showD(manager);
    }

    /**
     * isDialogShowing and isShowingDialog both return isShowing().
     */
    public boolean isDialogShowing() {
        return isShowing();
    }

    public boolean isShowingDialog() {
        return isShowing();
    }

    @Override
    public void dismiss() {
        // Any exception thrown by super.dismiss() is caught and dropped, so callers never receive
        // it.
        try {
            super.dismiss();
        } catch (Exception e) {
        }
    }

}
