/*
 * Builds the profile edit screen from its inflated rows. Once inflation finishes, each row is
 * looked up by id and given its click listener; bindMember later writes a member's values into the
 * rows, with fallback text for missing fields. The eight listeners live in sibling classes that
 * reach back through package-private fields. They read avatarChangeListener, and they create the
 * three picker handlers on first tap and store them here so later taps reuse them. bindMember may
 * be called again to refresh the rows, and a null model leaves every row as it was.
 */
package com.galvalio.o2o.business.profile.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.account.model.GalvalioMemberModel;
import com.galvalio.o2o.business.profile.callback.AvatarChangeListener;
import com.galvalio.o2o.business.profile.edit.AvatarLoader;
import com.galvalio.o2o.business.profile.edit.BirthDayEditHandler;
import com.galvalio.o2o.business.profile.edit.EducationEditHandler;
import com.galvalio.o2o.business.profile.edit.GenderEditHandler;
import com.galvalio.o2o.ffcommon.utils.TimeFormatUtil;
import com.mirero.mvc.ViewProvider;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.ResourceUtils;

/**
 * Profile edit screen: a vertical list of rows that bindMember fills from a GalvalioMemberModel. The
 * view itself is what getView returns.
 */
public class ProfileInfoEditView extends LinearLayout implements ViewProvider {

    private CommonImageItemView headItem;
    private CommonTextItemView nickNameItem;
    private CommonTextItemView realNameItem;
    private CommonTextItemView genderItem;
    private CommonTextItemView birthdayItem;
    private CommonTextItemView mobileItem;
    private CommonTextItemView educationItem;
    private CommonTextItemView cityItem;
    private CommonTextItemView idItem;

    /**
     * Set through setChangeAvatarListener and read at tap time by the avatar row's listener, which
     * does nothing while this is null.
     */
    AvatarChangeListener avatarChangeListener;

    /**
     * Each picker starts null and is created by its row's listener on the first tap, then reused;
     * the fields are package-private so those listeners can write them.
     */
    GenderEditHandler sexPicker;
    BirthDayEditHandler birthdayPicker;
    EducationEditHandler educationPicker;


    /**
     * Each listener holds this view so it can read its context and shared fields.
     */
    OnClickListener nickNameClickListener = new ProfileInfoEditView$1(this);

    OnClickListener realNameClickListener = new ProfileInfoEditView$2(this);

    OnClickListener cityClickListener = new ProfileInfoEditView$3(this);

    OnClickListener idClickListener = new ProfileInfoEditView$4(this);

    OnClickListener headClickListener = new ProfileInfoEditView$5(this);

    OnClickListener genderClickListener = new ProfileInfoEditView$6(this);

    /**
     * Not attached in bindClickListeners; bindMember sets it on the birthday row, so that row
     * responds only after a non-null model has been bound.
     */
    OnClickListener birthdayClickListener = new ProfileInfoEditView$7(this);

    OnClickListener educationClickListener = new ProfileInfoEditView$8(this);


    public ProfileInfoEditView(Context context) {
        super(context);
    }

    public ProfileInfoEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProfileInfoEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        // Runs once the layout's children exist, so findItems can resolve them; bindClickListeners
        // must follow findItems or the row fields are still null.
        super.onFinishInflate();
        findItems();
        bindClickListeners();
    }

    /**
     * The casts assume the layout places the matching row types at these ids: a wrong type fails
     * here with ClassCastException, and a missing id leaves a null that fails in
     * bindClickListeners.
     */
    private void findItems(){
        headItem = (CommonImageItemView) findViewById(R.id.layout_head_setting_entry);
        nickNameItem = (CommonTextItemView) findViewById(R.id.layout_nick_name_setting_entry);
        realNameItem = (CommonTextItemView) findViewById(R.id.layout_real_name_setting_entry);
        genderItem = (CommonTextItemView) findViewById(R.id.layout_gender_setting_entry);
        birthdayItem = (CommonTextItemView) findViewById(R.id.layout_birthday_setting_entry);
        mobileItem = (CommonTextItemView) findViewById(R.id.layout_mobile_setting_entry);
        educationItem = (CommonTextItemView) findViewById(R.id.layout_education_setting_entry);
        cityItem = (CommonTextItemView) findViewById(R.id.layout_city_setting_entry);
        idItem = (CommonTextItemView) findViewById(R.id.layout_id_setting_entry);
    }

    /**
     * The mobile row gets no listener, and the birthday row gets its own in bindMember.
     */
    private void bindClickListeners(){
        headItem.setOnClickListener(headClickListener);
        nickNameItem.setOnClickListener(nickNameClickListener);
        realNameItem.setOnClickListener(realNameClickListener);
        genderItem.setOnClickListener(genderClickListener);
        educationItem.setOnClickListener(educationClickListener);
        cityItem.setOnClickListener(cityClickListener);
        idItem.setOnClickListener(idClickListener);
    }

    public void setChangeAvatarListener(AvatarChangeListener avatarChangeListener) {
        this.avatarChangeListener = avatarChangeListener;
    }

    public void bindMember(GalvalioMemberModel memberModel) {

        if (memberModel != null) {
            setHeadImage(memberModel.getHeadPortrait(), memberModel.getGender());
            // An empty or null nickname shows the not-set tip instead of a blank value; the real
            // name below follows the same rule.
            if (!TextUtils.isEmpty(memberModel.getNickName())) {
                nickNameItem.bindItem(getContext().getString(R.string.label_txt_nick_name), memberModel.getNickName(), true);
            } else {
                nickNameItem.bindItem(getContext().getString(R.string.label_txt_nick_name), getContext().getString(R.string.label_txt_not_set_name_tip), true );
            }
            if (!TextUtils.isEmpty(memberModel.getRealName())) {
                realNameItem.bindItem(getContext().getString(R.string.name), memberModel.getRealName(), true);
            } else {
                realNameItem.bindItem(getContext().getString(R.string.name), getContext().getString(R.string.label_txt_not_set_name_tip), true );
            }
            setGender(memberModel.getGender());
            if (!TextUtils.isEmpty(memberModel.getBirthday())) {
                // A birthday that is not a number leaves the timestamp at 0, and 0 is what gets
                // formatted and shown.
                long birthdayTimeStamp = 0L ;
                try{
                    birthdayTimeStamp = Long.parseLong(memberModel.getBirthday());
                }catch (NumberFormatException e) {
                    e.printStackTrace();
                }

                birthdayItem.bindItem(getContext().getString(R.string.label_txt_birthday), new TimeFormatUtil(AppContextHolder.getContext()).formatDate(birthdayTimeStamp), true);
                birthdayItem.setOnClickListener(birthdayClickListener);
            } else {
                // With no birthday the row uses the overload with an extra script label, styled as
                // a tip with its own background and text color.
                birthdayItem.bindItem(getContext().getString(R.string.label_txt_birthday), getContext().getString(R.string.label_txt_birthday_script), getContext().getString(R.string.label_txt_not_set_birthday_tip), true);
                birthdayItem.getLabelScript().setBackgroundResource(R.drawable.profileinfo_birthday_tip_shape);
                birthdayItem.getLabelScript().setTextColor(getResources().getColor(R.color.color_profile_birthday_tip));
                birthdayItem.setOnClickListener(birthdayClickListener);
            }
            // The phone comes from WandaAccountManager, not the member model, and is shown only
            // when it has exactly 11 characters: characters 0-2 and 7-10 are kept, so 12345678901
            // becomes 123****8901. Otherwise the mobile row keeps whatever it showed before.
            if (WandaAccountManager.getInstance().isLogin()) {
                String phone = WandaAccountManager.getInstance().getUserPhone();
                if (!TextUtils.isEmpty(phone)) {
                    if (phone.length()==11) {
                        phone = phone.substring(0, 3) + "****" + phone.substring(7);
                        mobileItem.bindItem(getContext().getString(R.string.label_txt_mobile), phone, false);
                    }
                }

            }
            // Education is a 1-based index into the education string array, shifted to 0-based and
            // clamped: "3" selects entry 2, while "0" or a non-numeric value gives -1 and clamps
            // to entry 0, and a value past the end shows the last entry.
            String educations[] = ResourceUtils.getStringArray(R.array.education);
            if (!TextUtils.isEmpty(memberModel.getEducation())) {
                int educationIndex = 0;
                try {
                    educationIndex = Integer.valueOf(memberModel.getEducation());
                } catch (Exception e) {
                }
                educationIndex--;
                educationIndex = educationIndex<0?0:educationIndex;
                educationIndex = educationIndex>(educations.length-1)?(educations.length-1):educationIndex;
                educationItem.bindItem(getContext().getString(R.string.label_txt_education),educations[educationIndex], true);
            } else {
                educationItem.bindItem(getContext().getString(R.string.label_txt_education), getContext().getString(R.string.label_string_none), true);
            }
            if (!TextUtils.isEmpty(memberModel.getLiveCity())) {
                cityItem.bindItem(getContext().getString(R.string.label_txt_city), memberModel.getLiveCity(), true);
            } else {
                cityItem.bindItem(getContext().getString(R.string.label_txt_city), getContext().getString(R.string.label_txt_not_set_tip), true);
            }
            // Only an 18-character id is masked, keeping the first 3 and last 4 characters around
            // four asterisks, so 18 characters become 11; any other length shows the none label.
            // The third argument is true only when verify is 0.
            String idNumber = memberModel.getId();
            int verify = memberModel.getVerify();
            if (!TextUtils.isEmpty(idNumber) && (18 == idNumber.length() || 18 == idNumber.length())) {
                //显示前三位，中间遮挡，再加上后四位
                idNumber = idNumber.substring(0, 3) + "****" + idNumber.substring(idNumber.length() - 4);
                idItem.bindItem(getContext().getString(R.string.label_txt_id), idNumber, 0 == verify);
            } else {
                idItem.bindItem(getContext().getString(R.string.label_txt_id), getContext().getString(R.string.label_string_none), 0 == verify);
            }
        }
    }

    /**
     * The gender is passed to AvatarLoader along with the url.
     */
    private void setHeadImage(String url, int gender) {
        headItem.setLabel(R.string.label_txt_head);
        AvatarLoader.loadAvatar(headItem.getImage(), url, gender);
    }

    /**
     * Maps 1 to male and 2 to female; any other value, including 0, shows the not-set tip.
     */
    private void setGender(int gender) {
        int genderResId = R.string.label_txt_not_set_tip;
        switch (gender) {
            case 1:
                genderResId = R.string.male;
                break;
            case 2:
                genderResId = R.string.female;
                break;
            default:
                break;
        }
        genderItem.bindItem(getContext().getString(R.string.label_txt_sex), getContext().getString(genderResId), true);
    }

    @Override
    public View getView() {
        return this;
    }
}
