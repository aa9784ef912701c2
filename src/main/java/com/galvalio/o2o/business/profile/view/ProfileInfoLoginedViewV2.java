/*
 * Same signed-in header as the first logined view: avatar and nickname share one click listener
 * set after inflation, and the sign-in button is exposed for callers. Its setSignInState also
 * drives the button's selected state, which is true only when the user has not yet signed in, so
 * appearance keyed on the selected state can tell the two apart.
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

public class ProfileInfoLoginedViewV2 extends RelativeLayout implements ViewProvider {
    private CircleAsyncImageView userIcon;
    private TextView txtNickName;
    private Button btSignin;

    /**
     * Created at field initialization, so it is ready when onFinishInflate attaches it; the
     * listener receives this view as its argument.
     */
    private OnClickListener clickListener = new ProfileInfoLoginedViewV2$1(this);

    public ProfileInfoLoginedViewV2(Context context) {
        super(context);
    }

    public ProfileInfoLoginedViewV2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProfileInfoLoginedViewV2(Context context, AttributeSet attrs, int defStyle) {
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
        
        // Throws on null if the layout lacks either id.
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
     * Tag and selected always hold opposite values: passing true gives tag true and selected
     * false, and passing false gives tag false and selected true. Call only after inflation.
     */
    public void setSignInState(boolean isSignIned){
        if(isSignIned){
            btSignin.setText("\u5df2\u7b7e\u5230");
            btSignin.setTag(true);
            btSignin.setSelected(false);
        }else{
            btSignin.setText("\u7b7e\u5230");
            btSignin.setTag(false);
            btSignin.setSelected(true);
        }
    }

    @Override
    public View getView() {
        return this;
    }
}
