/*
 * The profile-page entry for lockers. After inflation it sets a fixed icon and label and registers
 * a count listener with ProfileEventManager, which shows a badge with the count or hides it at
 * zero. A click first reports a JoinPoint to StatTracker. It then opens the locker flow directly
 * when logged in, or starts login and opens the flow on login success. Opening sends a
 * MyLockerRequest. On a successful response it goes to LockerActivity when the user has a locker
 * in use, or to EmptyActivity otherwise.
 */
package com.galvalio.o2o.business.smartlocker.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.account.GalvalioAccountManager;
import com.galvalio.account.listener.LoginListener;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.profile.manager.ProfileEventManager;
import com.galvalio.o2o.business.smartlocker.activity.EmptyActivity;
import com.galvalio.o2o.business.smartlocker.activity.LockerActivity;
import com.galvalio.o2o.business.smartlocker.listener.LockerCountListener;
import com.galvalio.o2o.business.smartlocker.model.MyLockerResponseModel;
import com.galvalio.o2o.business.smartlocker.request.MyLockerRequest;
import com.galvalio.o2o.stat.StatTracker;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.mirero.mvc.ViewProvider;
import com.mirero.account.model.WandaAccountModel;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.rpc.http.callback.ResponseCallback;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ProfileLockerContainerView extends RelativeLayout implements ViewProvider {

    // join point of the click listener's onClick
    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ProfileLockerContainerView.java", ProfileLockerContainerView.class);
        // Describes the onClick(View v) method of the anonymous listener class ($2) as metadata
        // for StatTracker. It has no effect on how clicks are dispatched.
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.galvalio.o2o.business.smartlocker.view.ProfileLockerContainerView$2", "android.view.View", "v", "", "void"), 89);
    }

    private ImageView icon;
    private TextView nameText;
    private TextView messageText;
    /**
     * Assigned only on the logged-out click path.
     */
    private GalvalioAccountManager accountManager;

    public ProfileLockerContainerView(Context context) {
        super(context);
    }

    public ProfileLockerContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProfileLockerContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        initViews();
    }

    private void initViews() {
        icon = (ImageView) findViewById(R.id.iv_icon);
        nameText = (TextView) findViewById(R.id.tv_name);
        messageText = (TextView) findViewById(R.id.tv_locker_message);

        icon.setBackgroundResource(R.drawable.profile_icon_locker);
        nameText.setText(R.string.my_locker);

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTrace.onClickEvent(v);
                // The join point records the listener as both this and target, with the clicked
                // view as its argument.
                JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
                StatTracker.getInstance().onViewClick(joinPoint);
                // Login state is checked on every click, so a user who logs in elsewhere goes
                // straight to the locker flow on their next click.
                if (GalvalioAccountManager.getInstance().isLogin()) {
                    openLocker(v);
                } else {
                    accountManager = GalvalioAccountManager.getInstance();
                    accountManager.startLogin(v.getContext());
                    // The listener is registered right after startLogin. Only a successful login
                    // continues to openLocker; a failed or cancelled login does nothing.
                    accountManager.addLoginListeners(new LoginListener() {
                        @Override
                        public void onLoginSuccess(WandaAccountModel wandaAccountModel) {
                            openLocker(v);
                        }

                        @Override
                        public void onLoginFailed(String s) {

                        }

                        @Override
                        public void onLoginCancel() {

                        }
                    });
                }

            }
        });
        // Registration only happens when the view is inflated from XML. By then
        // lockerCountListener is already set, because instance field initializers run inside the
        // constructor, before onFinishInflate.
        ProfileEventManager.getInstance().addLockerCountListener(lockerCountListener);
    }

    /**
     * A count of 0 hides the badge. Any other count, negative ones included, makes the badge
     * visible and shows the number as text; for example, 3 becomes "3".
     */
    private LockerCountListener lockerCountListener = new LockerCountListener() {
        @Override
        public void onLockerCountChanged(int count) {
            if (count == 0) {
                if (messageText.getVisibility() == View.VISIBLE) {
                    messageText.setVisibility(View.GONE);
                }
            } else {
                if (messageText.getVisibility() == View.GONE || messageText.getVisibility() == View.INVISIBLE) {
                    messageText.setVisibility(View.VISIBLE);
                }
                messageText.setText(count+"");
            }
        }
    };

    @Override
    public View getView() {
        return this;
    }

    /**
     * The captured view supplies the context for whichever activity is launched.
     */
    private void openLocker(View v) {
        MyLockerRequest mRequest = new MyLockerRequest();
        mRequest.setDataCallback(new ResponseCallback<MyLockerResponseModel>() {
            @Override
            public void onDataArrived(MyLockerResponseModel model) {
                // A null model or a non-success status leaves the user on the profile page with no
                // feedback.
                if (model != null && ResponseUtils.isSuccess(model.getStatus())) {
                    //跳转到lockerActivity
                    if (model.isUse()) {
                        LockerActivity.start(v.getContext(), true);
                    } else {
                        EmptyActivity.start(v.getContext());
                    }
                }
            }
        });
        mRequest.build().start();
    }
}
