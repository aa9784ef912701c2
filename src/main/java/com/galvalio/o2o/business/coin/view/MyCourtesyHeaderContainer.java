/*
 * Builds the header of the courtesy-coin screen. It inflates its layout into itself and looks up
 * its child views once inflation finishes. It then attaches one click listener to each of four
 * views and fills in avatar, nickname and grade, either straight away from the current member or,
 * when there is none, from later profile updates. Callers push state in through setSignState,
 * setMallData and setData, and read back the sign button and the marquee view.
 */
package com.galvalio.o2o.business.coin.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.account.GalvalioAccountManager2;
import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.account.model.GalvalioMemberModel;
import com.galvalio.o2o.business.coin.model.CoinSpentCouponModel;
import com.galvalio.o2o.business.coin.model.CourtesyAccountResultModel;
import com.galvalio.o2o.business.profile.cache.ProfileManager;
import com.galvalio.o2o.business.profile.edit.AvatarLoader;
import com.galvalio.o2o.business.profile.model.ProfileResultModel;
import com.galvalio.o2o.business.profile.view.MarqueeView.MarqueeView;
import com.mirero.mvc.ViewProvider;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.utils.ResponseUtils;

import java.util.List;

public class MyCourtesyHeaderContainer extends LinearLayout implements ViewProvider {

    /**
     * Set only when getCurrentMember returns null; otherwise it stays null. The field keeps the
     * listener registered with ProfileManager.
     */
    private ProfileManager.ProfileListener profileCallback;

    private LinearLayout gradeLayout;

    private TextView coinAmountView;

    private TextView gradeView;

    private GalvalioImageView headImageView;

    private TextView nicknameView;

    private Button signButton;

    private TextView rewardRecordView;

    private CoinMallMarqueeContainer coinMallMarquee;

    public MyCourtesyHeaderContainer(Context context) {
        this(context, null);
    }

    public MyCourtesyHeaderContainer(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    /**
     * Inflating with this as the root puts the layout's children directly under this LinearLayout,
     * so findViewById on this container finds them.
     */
    public MyCourtesyHeaderContainer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.my_courtesy_header_view, this);
    }

    /**
     * The framework calls this only when the container itself is inflated from XML. If it is built
     * with new, every child field stays null and the setters below throw NullPointerException.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        gradeLayout = (LinearLayout) findViewById(R.id.ll_grade);
        headImageView = (GalvalioImageView) findViewById(R.id.icon_user_head);
        nicknameView = (TextView) findViewById(R.id.tv_user_nickname);
        gradeView = (TextView)findViewById(R.id.tv_member_grade);
        signButton = (Button) findViewById(R.id.btn_sign);
        coinMallMarquee = (CoinMallMarqueeContainer)findViewById(R.id.mvc_mall);
        coinAmountView = (TextView)findViewById(R.id.tv_coin_amount);
        rewardRecordView = (TextView)findViewById(R.id.tv_reward_record);

        // Each listener keeps this container as its owner. The head image, grade row and coin
        // container listeners use the owner's context, while the reward-record listener uses the
        // clicked view's context.
        headImageView.setOnClickListener(new CoinMallClickListener(this));
        gradeLayout.setOnClickListener(new CoinRulesClickListener(this));
        findViewById(R.id.ll_coin_container).setOnClickListener(new SignInClickListener(this));
        rewardRecordView.setOnClickListener(new RewardRecordClickListener(this));

        GalvalioMemberModel memberModel = GalvalioAccountManager2.getInstance().getCurrentMember();

        // With no current member, the header waits for ProfileManager updates. With a member, it
        // fills the fields at once from the member model.
        if (memberModel == null){
            profileCallback = new ProfileManager.ProfileListener() {
                @Override
                public void onUpdated(ProfileResultModel profileResultModel) {
                    // A null model or null data leaves the avatar, nickname and grade as they
                    // were.
                    if (profileResultModel != null && profileResultModel.getData() != null){
                        AvatarLoader.loadAvatar(headImageView, profileResultModel.getData().getHeadPortrait(),
                                profileResultModel.getData().getGender());
                        nicknameView.setText(profileResultModel.getData().getNickName());
                        // Concatenation hands setText a string whatever type the grade has. A null
                        // grade shows as "null", and an int grade is not taken as a resource id.
                        gradeView.setText("" + profileResultModel.getData().getMemberGrade());
                    }
                }

                @Override
                public void onCleared() {}
            };
            ProfileManager.getInstance().addListener(profileCallback);
        }else {
            AvatarLoader.loadAvatar(headImageView, memberModel.getHeadPortrait(),memberModel.getGender());
            nicknameView.setText(memberModel.getNickName());
            gradeView.setText("" + memberModel.getMemberGrade());
        }
    }

    @Override
    public View getView() {
        return this;
    }

    public Button getBtnSign() {
        return signButton;
    }

    /**
     * The tag holds the signed flag as a Boolean, and the selected state is its inverse: true
     * gives tag true and unselected, false gives tag false and selected.
     */
    public void setSignState(boolean isSign) {
        if(isSign){
            signButton.setSelected(false);
            signButton.setText("");
            signButton.setTag(true);
        }else {
            signButton.setText("");
            signButton.setTag(false);
            signButton.setSelected(true);
        }
    }

    public void setMallData(List<CoinSpentCouponModel> list){
        coinMallMarquee.setData(list);
    }

    public void setData(CourtesyAccountResultModel courtesyAccountResultModel) {
        // The checks short-circuit from left to right, so getData is read only on a non-null
        // model. If any check fails, for example because the platform user id is blank, the
        // balance text keeps its previous value.
        if(courtesyAccountResultModel != null
                && ResponseUtils.isSuccess(courtesyAccountResultModel.getStatus())
                && courtesyAccountResultModel.getData() != null
                && !TextUtils.isEmpty(WandaAccountManager.getInstance().getPlatformUserId())
                ){
            coinAmountView.setText("" + courtesyAccountResultModel.getData().getBalance());
        }
    }

    public MarqueeView getMallMarquesView() {
        return coinMallMarquee.getMallMarqueeView();
    }
}
