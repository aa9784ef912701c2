/*
 * Feeds the nickname field into ProfileEditBaseFragment. The original value is read from the
 * account manager's member model, or is an empty string when none is loaded. getCurrentValue
 * returns the key nickName, and isEmptyValue treats null or empty input as empty.
 */
package com.galvalio.o2o.business.profile.fragment;

import android.text.TextUtils;

import com.galvalio.account.GalvalioAccountManager2;
import com.galvalio.o2o.business.account.model.GalvalioMemberModel;

/**
 * 填写昵称的fragment
 */
public class ProfileNickEditFragment extends ProfileEditBaseFragment {
    @Override
    protected String getOriginalValue() {
        GalvalioMemberModel memberModel = GalvalioAccountManager2.getInstance().getMemberModel();
        return memberModel != null ? memberModel.getNickName() : "";
    }

    @Override
    protected String getCurrentValue() {
        return "nickName";
    }

    @Override
    protected boolean isEmptyValue(String input) {
        return TextUtils.isEmpty(input);
    }
}
