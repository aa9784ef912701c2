/*
 * Feeds the real-name field into ProfileEditBaseFragment. The original value comes from the
 * account manager's member model, or is an empty string without one. getCurrentValue returns the
 * key realName, and isEmptyValue always answers false.
 */
package com.galvalio.o2o.business.profile.fragment;

import com.galvalio.account.GalvalioAccountManager2;
import com.galvalio.o2o.business.account.model.GalvalioMemberModel;

/**
 * 填写姓名的fragment
 */
public class ProfileNameEditFragment extends ProfileEditBaseFragment {


    @Override
    protected String getOriginalValue() {
        GalvalioMemberModel memberModel = GalvalioAccountManager2.getInstance().getMemberModel();
        return memberModel != null ? memberModel.getRealName() : "";
    }

    @Override
    protected String getCurrentValue() {
        return "realName";
    }

    @Override
    protected boolean isEmptyValue(String input) {
        return false;
    }

}
