/*
 * Builds and shows the event settings dialog, and offers a main-thread toast helper.
 * showEventSettingDialog shows the dialog only for an Activity that is not finishing.
 * createDialogView inflates the layout, fills the list and name field from EventSettingsStore, and
 * attaches the three button listeners. A dismiss listener writes the name and edited settings back
 * to the store.
 */
package com.galvalio.event.setting;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.galvalio.event.EventSettingsStore;
import com.galvalio.event.R;
import com.galvalio.event.utils.EventViewUtils;

public class EventSettingDialog {

    public static void showEventSettingDialog(final Context context) {

        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        // Any non-Activity context, or a finishing Activity, only gets a long toast naming
        // FloatingEventView, and the dialog is never shown.
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            String msg = "Activity is finishing please use HomeActivity init " + FloatingEventView.class.getSimpleName();
            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
            return;
        }

        View rootView = createDialogView(context, dialog);
        dialog.setView(rootView);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();

            // Sets the window to the system alert type and makes it partly transparent, alpha
            // 0.75.
            window.setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);

            layoutParams.alpha = 0.75f;
        }

        if (!dialog.isShowing()) {
            dialog.show();
        }

        // Runs after show(): the dialog builds its content during show(), and that setup can set
        // this flag again.
        if (window != null) {
            //清除该标志，使输入框可以弹出软键盘
            window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        }

    }

    private static View createDialogView(Context context, AlertDialog dialog) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.dialog_event_setting, null);
        final ListView dialogListview = (ListView) rootView.findViewById(R.id.event_info_list);
        final EditText commentInput = (EditText) rootView.findViewById(R.id.commit_user);
        final TextView toggleButton = (TextView) rootView.findViewById(R.id.btn_history);
        final View dismissButton = rootView.findViewById(R.id.btn_close);
        final TextView commitButton = (TextView) rootView.findViewById(R.id.btn_commit);

        //列表高度为屏幕高度的2/3
        int screenHeight = EventViewUtils.getScreenHeight(context);
        ViewGroup.LayoutParams layoutParams = dialogListview.getLayoutParams();
        // The multiply comes before the integer divide, so a 1920-pixel screen gives 1280 and a
        // 1000-pixel one gives 666.
        layoutParams.height = screenHeight * 2 / 3;
        dialogListview.setLayoutParams(layoutParams);

        SettingAdapter adapter = new SettingAdapter(context);
        dialogListview.setAdapter(adapter);

        //初始化界面数据
        adapter.setSettings(EventSettingsStore.getInstance().getSettingInfos());
        //初始化输入框文本信息
        commentInput.setText(EventSettingsStore.getInstance().name);

        // Runs on every dismissal (close button, back key or touch outside). It saves the trimmed
        // name and calls collectEditedSettings, so edits persist without a submit.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                EventSettingsStore.getInstance().name = commentInput.getText().toString().trim();
                EventSettingsStore.getInstance().collectEditedSettings();
            }
        });

        // The toggle gets the commit button so it can show or hide it. The dismiss listener holds
        // the same dialog that receives the dismiss listener above.
        toggleButton.setOnClickListener(new ToggleEditClickListener(toggleButton, adapter, commitButton));
        commitButton.setOnClickListener(new SubmitClickListener(commentInput));
        dismissButton.setOnClickListener(new DismissClickListener(dialog));


        return rootView;
    }


    /**
     * Posting to the main looper lets callers on any thread show the toast, placed at the top of
     * the screen.
     */
    public static void showToastOnMainThread(final Context context, final String msg) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                Toast toast = Toast.makeText(context, msg, Toast.LENGTH_LONG);
                toast.setGravity(Gravity.TOP, 0, 0);
                toast.show();
            }
        });
    }
}
