/*
 * Failure page for leading-role recognition. It reuses the star-face failure page and swaps in the
 * leading-role title and a retry that reopens the leading-role camera.
 */
package com.galvalio.o2o.business.laboratory.leadingrole.fragment;

import com.galvalio.o2o.business.laboratory.leadingrole.activity.LeadingRoleCameraActivity;
import com.galvalio.o2o.business.laboratory.starface.fragment.StarFaceFailFragment;
import com.mirero.galvalio.laboratory.R;

/**
 * 主角识别失败页面
 */

public class LeadingRoleFailFragment extends StarFaceFailFragment {

    @Override
    protected void returnToStarKind() {
        // Starts a fresh camera activity and finishes this one, so the failure page does not stay
        // on the back stack.
        LeadingRoleCameraActivity.start(getContext());
        getActivity().finish();
    }

    @Override
    protected int getTitleResId() {
        return R.string.leading_role_title;
    }

}
