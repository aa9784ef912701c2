/*
 * Shows a signed-in user's avatar, nickname and sign-in button, and returns itself as its view.
 * After inflation the avatar and the nickname both get one shared click listener, while the button
 * is only exposed for callers to wire up. setSignInState switches the button between two fixed
 * labels and stores the matching boolean as its tag.
 */
package com.galvalio.o2o.business.profile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.profile.activity.ProfileEditActivity;
import com.galvalio.o2o.business.profile.edit.ProfileStatistics;
import com.galvalio.o2o.ffcommon.view.image.CircleAsyncImageView;
import com.galvalio.o2ocommon.ffservice.account.ServiceLocator;
import com.mirero.mvc.ViewProvider;
import com.mirero.account.WandaAccountManager;

public class ProfileInfoLoginedView extends RelativeLayout implements ViewProvider {
    private CircleAsyncImageView userIcon;
    private TextView txtNickName;
    private Button btSignin;

    /**
     * Built during field initialization, before any constructor body runs, so it already exists
     * when onFinishInflate attaches it; one instance serves both the avatar and the nickname.
     */
    private OnClickListener clickListener = new ProfileInfoLoginedView$1(this);

    public ProfileInfoLoginedView(Context context) {
        super(context);
    }

    public ProfileInfoLoginedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProfileInfoLoginedView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    private void initViews() {
        userIcon = (CircleAsyncImageView) findViewById(R.id.icon_user_head);
        txtNickName = (TextView) findViewById(R.id.txt_user_nick_name);
        btSignin = (Button) findViewById(R.id.btn_sign);
        
        // The layout must contain both ids, or these calls throw on null.
        userIcon.setOnClickListener(clickListener);
        txtNickName.setOnClickListener(clickListener);
    }

    public CircleAsyncImageView getUserIcon() {
        return userIcon;
    }

    public TextView getTxtNickName() {
        return txtNickName;
    }

    public Button getBtSignin() {
        return btSignin;
    }
    
    /**
     * Needs inflation first, since btSignin is null until then; the Boolean tag lets other code
     * read the current state back with getTag.
     */
    public void setSignInState(boolean isSignIned){
        if(isSignIned){
            btSignin.setText("\u5df2\u7b7e\u5230");
            btSignin.setTag(true);
        }else{
            btSignin.setText("\u7b7e\u5230");
            btSignin.setTag(false);
        }
    }

    @Override
    public View getView() {
        return this;
    }
 

}
