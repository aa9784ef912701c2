/*
 * Inflated prompt view with a title, an optional icon and two buttons, whose children are found
 * once inflation ends. The button listeners, SearchPromptDialog$1 and $2, read clickListener on
 * each click, so setDialogBtnClicklistener works before or after inflation. The title, icon and
 * button setters use the found views and so must be called after onFinishInflate.
 */
package com.galvalio.o2o.business.search.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;

public class SearchPromptDialog extends LinearLayout {
    private TextView titleView;
    private GalvalioImageView iconView;
    private TextView negativeButton;
    private TextView positiveButton;
    
    /* ********************************************************* *
     * Constructor section
     * ********************************************************* */
    public SearchPromptDialog(Context context) {
        super(context);
    }
    
    public SearchPromptDialog(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
    
    public SearchPromptDialog(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Children exist only once inflation ends, so the lookups and listener binding happen here,
     * not in a constructor.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        this.titleView = (TextView) this.findViewById(R.id.tv_dialog_title);
        this.iconView =  (GalvalioImageView)this.findViewById(R.id.iv_dialog_icon);
        this.negativeButton = (TextView)this.findViewById(R.id.dialog_btn_left);
        this.positiveButton = (TextView)this.findViewById(R.id.dialog_btn_right);
        
        this.bindButtonListeners();
    }
    
    private void bindButtonListeners() {

		negativeButton.setOnClickListener(new SearchPromptDialog$1(this));

		positiveButton.setOnClickListener(new SearchPromptDialog$2(this));
    }
    
    
    /**
     * A null or empty path hides the icon with GONE so it takes no space; otherwise the image is
     * loaded from the path and shown.
     */
    public void setDialogIcon(String iconResPath){
        if(!TextUtils.isEmpty(iconResPath)){
            iconView.loadImage(iconResPath, 0);
            iconView.setVisibility(View.VISIBLE);
        } else {
            iconView.setVisibility(View.GONE);
        }
    }
    
    public void setDialgRigthButtonText(final int seconds) {
        
        // Posting runs the text change on the button's UI thread, so callers such as countdown
        // timers may call from other threads.
        this.positiveButton.post(new Runnable() {

            @Override
            public void run() {
                // Zero shows the bare label; any other value is appended, so seconds 3 gives the
                // label followed by (3s).
                if(seconds == 0){
                    positiveButton.setText("跳转");
                    return;
                }
                
                positiveButton.setText("跳转(" + seconds + "s)");
            }
            
        });
    }
    
    public void setDialogTitle(String title){
        this.titleView.setText(title);
    }


    /**
     * Package-private so the button listeners can read it; null until set.
     */
    DialogButtonListener clickListener;
    public void setDialogBtnClicklistener(DialogButtonListener listener) {
        this.clickListener = listener;
    }


    public interface DialogButtonListener {
        void onPositiveClick();
        void onNegativeClick();
    }
}
