/*
 * Shows a full-screen prompt with two message lines and a go button, whose texts come from
 * ArTextResources. The close icon and the go button both only dismiss the dialog and report
 * nothing, so a caller cannot tell which one was pressed; any follow-up has to hang on the
 * dialog's dismiss handling. Outside taps do not close it.
 */
package com.galvalio.o2o.business.arseekmonsters.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvalio.o2o.business.arseekmonsters.utils.ArTextResources;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.galvalio.arseekmonsters.R;

/**
 * 功能：精灵列表为空时的提示对话框
 */
public class EmptyPetsListDialog extends Dialog {
    private ImageView closeButton;
    private Button goButton;
    private TextView messageText1;
    private TextView messageText2;
    
    public EmptyPetsListDialog(Context context) {
        this(context, R.style.CommonDialogHasNotTitle);
    }
    
    /**
     * setContentView inside initWindow must run before initViews looks up views, and bindListeners
     * needs the views that initViews found.
     */
    public EmptyPetsListDialog(Context context, int theme) {
        super(context, theme);

        initWindow(context);
        initViews();
        bindListeners();
    }
    
    private void initWindow(Context context) {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ScreenUtils.getScreenWidth(context);
        lp.height = ScreenUtils.getScreenHeight(context);
        window.setAttributes(lp);
        lp.dimAmount = 0.5f; // 设置dialog的透明度
        setCanceledOnTouchOutside(false);

        setContentView(R.layout.arsm_empty_pets_list_dialog);
    }
    
    private void initViews() {
        closeButton = (ImageView) findViewById(R.id.img_close);
        
        // The texts below are read from the shared ArTextResources instance when the dialog is
        // built, replacing whatever the layout declares.
        goButton = (Button) findViewById(R.id.btn_go);
        goButton.setText(ArTextResources.getInstance().getEmptyPetsGoText());
        
        messageText1 = (TextView) findViewById(R.id.tv_message_1);
        messageText1.setText(ArTextResources.getInstance().getEmptyPetsMessage1());
        
        messageText2 = (TextView) findViewById(R.id.tv_message_2);
        messageText2.setText(ArTextResources.getInstance().getEmptyPetsMessage2());
    }
    
    private void bindListeners() {
        closeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                dismiss();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        
        // The go button does the same as close: it dismisses without opening anything.
        goButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                dismiss();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

}
