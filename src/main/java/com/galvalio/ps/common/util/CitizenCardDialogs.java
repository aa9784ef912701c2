/*
 * Builds and shows CitizenCardCommonDialog and its one-button variant for the citizen-card
 * screens. Resource-id overloads resolve their strings through ResourceUtils and then funnel into
 * either a finishOnClose path, which may finish the activity after the button is pressed, or a
 * Callback path that reports the press. Both paths end in the private createDialog(content,
 * buttonText), which yields a non-cancelable dialog with one left button. Every dialog is shown
 * through the activity's support fragment manager, tagged with the activity's class name. Only the
 * two finishOnClose overloads that take the button text check for a null activity; every other
 * helper needs a non-null activity.
 */
package com.galvalio.ps.common.util;

import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

import com.galvalio.ps.R;
import com.galvalio.ps.sub.buscard.dialog.CitizenCardCommonDialog;
import com.galvalio.ps.sub.buscard.dialog.CitizenCardCommonOneButtonDialog;
import com.mirero.base.utils.ResourceUtils;

public class CitizenCardDialogs {

    public static CitizenCardCommonDialog showDialog(FragmentActivity activity, String content,
                                                     final boolean finishOnClose) {
        return showDialog(activity, content, ResourceUtils.getString(R.string.i_know), finishOnClose);
    }

    public static CitizenCardCommonDialog showDialog(FragmentActivity activity,
                                                     int contentRes, boolean finishOnClose) {
        return showDialog(activity, contentRes, R.string.i_know, finishOnClose);
    }

    public static CitizenCardCommonDialog showDialog(FragmentActivity activity,
                                                     int contentRes, final BusCardViews.Callback callback) {
        return showDialog(activity, contentRes, R.string.i_know, callback);
    }

    public static CitizenCardCommonDialog showDialog(FragmentActivity activity, String content, BusCardViews.Callback callback) {
        return showDialog(activity, content, ResourceUtils.getString(R.string.i_know), callback);
    }

    /**
     * Returns null and shows nothing when activity is null; otherwise the button dismisses the
     * dialog and, if finishOnClose is true, finishes the activity.
     */
    public static CitizenCardCommonDialog showDialog(final FragmentActivity activity, String content,
                                                     String buttonText, final boolean finishOnClose) {
        if (activity == null) {
            return null;
        }

        CitizenCardCommonDialog dialog = createDialog(activity, content, buttonText, finishOnClose);

        // Tagging with the activity class name means two dialogs shown from the same activity
        // share a tag.
        dialog.show(activity.getSupportFragmentManager(), activity.getClass().getName());
        return dialog;
    }

    /**
     * Resolves both resource ids to strings and delegates to the String-and-Callback overload
     * below.
     */
    public static CitizenCardCommonDialog showDialog(FragmentActivity activity,
                                                     int contentRes, int buttonTextId,
                                                     final BusCardViews.Callback callback) {
        return showDialog(activity, ResourceUtils.getString(contentRes),
                ResourceUtils.getString(buttonTextId), callback);

    }

    /**
     * Same flow as the String overload, with content and button text looked up from resource ids
     * after the null check.
     */
    public static CitizenCardCommonDialog showDialog(final FragmentActivity activity,
                                                     int contentRes, int buttonTextId,
                                                     final boolean finishOnClose) {
        if (activity == null) {
            return null;
        }

        CitizenCardCommonDialog dialog = createDialog(activity, ResourceUtils.getString(contentRes),
                ResourceUtils.getString(buttonTextId), finishOnClose);

        dialog.show(activity.getSupportFragmentManager(), activity.getClass().getName());
        return dialog;
    }

    /**
     * No null check here: a null activity fails at show, and a null callback fails when the button
     * is pressed.
     */
    public static CitizenCardCommonDialog showDialog(FragmentActivity activity, String content,
                                                     String buttonText, final BusCardViews.Callback callback) {

        CitizenCardCommonDialog dialog = createDialog(buttonText, content, callback);
        dialog.show(activity.getSupportFragmentManager(), activity.getClass().getName());
        return dialog;
    }

    /**
     * @param rightButtonRes -1 表示不设置右边按钮
     * @param leftClickListener 左边按钮的点击监听（如果调用了此接口，finishOnClose将不起作用）
     * @param finishOnClose   点击之后关闭，当前页面
     */
    @Deprecated
    public static CitizenCardCommonDialog showDialog(final FragmentActivity activity, int contentRes, int leftButtonRes,
                                                     int rightButtonRes, CitizenCardCommonDialog.OnButtonClickListener leftClickListener, final boolean finishOnClose) {


        // The starting listener dismisses the dialog, then finishes the activity when
        // finishOnClose is true; the branches below may call setListener again on this same
        // dialog.
        CitizenCardCommonDialog dialog = createDialog(activity.getString(leftButtonRes),
                activity.getString(contentRes), new BusCardViews.Callback() {
                    @Override
                    public void onDone() {
                        if (finishOnClose) {
                            activity.finish();
                        }
                    }
                });

        // -1 is the sentinel for no right button; any other value must be a valid string resource,
        // or getString throws.
        if (rightButtonRes != -1) {
            dialog.setRightButtonText(activity.getString(rightButtonRes));
        }
        // A caller listener is set whenever one is given, with or without a right button.
        if (leftClickListener != null) {
            dialog.setListener(leftClickListener);
        }

        // With a right button but no caller listener, a which of -1 finishes the activity only if
        // finishOnClose is true, without dismissing here; any other which only dismisses.
        if (rightButtonRes != -1 && leftClickListener == null) {
            dialog.setListener(new CitizenCardCommonDialog.OnButtonClickListener() {
                @Override
                public void onClick(DialogFragment dialog, int which) {
                    // When finishOnClose is false, this branch neither dismisses nor finishes, so
                    // the dialog stays on screen.
                    if (which == -1) {
                        /*由 finishOnClose 决定是否finish*/
                        if (finishOnClose) {
                            activity.finish();
                        }
                    } else {
                        dialog.dismiss();
                    }
                }
            });
        }
        dialog.show(activity.getSupportFragmentManager(), activity.getClass().getName());
        return dialog;
    }

    /**
     * Same as the six-argument showDialog: content, left and right buttons, the caller's listener.
     */
    public static CitizenCardCommonDialog showTwoButtonDialog(FragmentActivity activity, int contentRes, int leftButtonRes,
                                                              int rightButtonRes, CitizenCardCommonDialog.OnButtonClickListener listener,
                                                              boolean finishOnClose) {
        // Passes straight to the deprecated overload, so -1 still means no right button and
        // activity must be non-null.
        return showDialog(activity, contentRes, leftButtonRes, rightButtonRes, listener, finishOnClose);
    }

    /**
     * Same as the six-argument showDialog: content, left and right buttons, the caller's listener.
     */
    public static CitizenCardCommonDialog showConfirmDialog(FragmentActivity activity, int contentRes, int leftButtonRes,
                                                            int rightButtonRes, CitizenCardCommonDialog.OnButtonClickListener listener,
                                                            boolean finishOnClose) {
        return showDialog(activity, contentRes, leftButtonRes, rightButtonRes, listener, finishOnClose);
    }

    /**
     * Same as showDialog(activity, content, finishOnClose): the message with an "I know" button.
     */
    public static CitizenCardCommonDialog showMessageDialog(FragmentActivity activity, String content,
                                                            boolean finishOnClose) {
        // Delegates to the finishOnClose path, so a null activity returns null and nothing is
        // shown.
        return showDialog(activity, content, finishOnClose);
    }

    /**
     * Unlike the other two-button helper, both button texts are always looked up, so -1 is not
     * accepted for rightButtonRes and would make getString throw.
     */
    public static CitizenCardCommonDialog showDialog(final FragmentActivity activity, final String title, final String content,
                                                     final int leftButtonRes, final int rightButtonRes,
                                                     final CitizenCardCommonDialog.OnButtonClickListener listener) {



        CitizenCardCommonDialog dialog = new CitizenCardCommonDialog();
        dialog.setCancelable(false);//默认不点击dialog外部关闭弹框
        dialog.setTitle(title)
                .setContent(content)
                .setContentCentered(false)
                .setButtonTextColor(activity.getResources().getColor(R.color.c3))
                .setLeftButtonText(activity.getString(leftButtonRes))
                .setRightButtonText(activity.getString(rightButtonRes))
                .setListener(new CitizenCardCommonDialog.OnButtonClickListener() {
                    @Override
                    public void onClick(DialogFragment dialog, int which) {
                        if (listener != null) {
                            listener.onClick(dialog, which);
                        }
                        // Dismissal runs after the caller's listener, so the listener sees the
                        // dialog still open; allowing state loss lets it close even after the
                        // activity has saved its state.
                        dialog.dismissAllowingStateLoss();
                    }
                });

        dialog.show(activity.getSupportFragmentManager(), activity.getClass().getName());
        return dialog;
    }

    /**
     * Wraps the base dialog with a listener that ignores which button was pressed.
     */
    private static CitizenCardCommonDialog createDialog(final FragmentActivity activity, String content, String buttonText,
                                                       final boolean finishOnClose) {
        CitizenCardCommonDialog dialog = createDialog(content, buttonText);
        dialog.setListener(new CitizenCardCommonDialog.OnButtonClickListener() {

            @Override
            public void onClick(DialogFragment dialog, int which) {
                // Dismisses first so the dialog is gone before the activity finishes.
                dialog.dismiss();

                if (finishOnClose) {
                    activity.finish();
                }
            }
        });
        return dialog;
    }

    /**
     * Parameter order is (buttonText, content, callback), the reverse of the two-string overload
     * below, so swapping arguments silently swaps the message and the button label.
     */
    private static CitizenCardCommonDialog createDialog(String buttonText, String content,
                                                        final BusCardViews.Callback callback) {
        CitizenCardCommonDialog dialog = createDialog(content, buttonText);
        dialog.setListener(new CitizenCardCommonDialog.OnButtonClickListener() {
            @Override
            public void onClick(DialogFragment dialog, int which) {
                dialog.dismiss();
                // callback is called with no null check, so it must be non-null.
                callback.onDone();
            }
        });
        return dialog;
    }

    /**
     * Gives content and a left button only, with no listener; callers attach one before showing.
     */
    @NonNull
    private static CitizenCardCommonDialog createDialog(String content, String buttonText) {
        CitizenCardCommonDialog dialog = new CitizenCardCommonDialog();
        dialog.setCancelable(false);//默认不点击dialog外部关闭弹框
        dialog.setContent(content);
        dialog.setLeftButtonText(buttonText);
        return dialog;
    }

    /**
     * Unlike the other helpers, this neither calls setCancelable(false) nor wraps the listener
     * with a dismiss, so the caller's listener must close the dialog itself.
     */
    public static CitizenCardCommonOneButtonDialog showOneButtonDialog(final FragmentActivity activity, final CharSequence title, final String content, final String buttonText,
                                                                       final CitizenCardCommonOneButtonDialog.OnOneButtonClickListener listener) {
        CitizenCardCommonOneButtonDialog dialog = new CitizenCardCommonOneButtonDialog();
        dialog.setTitle(title);
        dialog.setContent(content);
        dialog.setButtonText(buttonText);
        dialog.setListener(listener);
        dialog.show(activity.getSupportFragmentManager(), activity.getClass().getName());
        return dialog;
    }
}
