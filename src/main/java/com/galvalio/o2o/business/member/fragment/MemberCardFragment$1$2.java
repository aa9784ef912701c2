package com.galvalio.o2o.business.member.fragment;

import com.galvalio.basecore.checker.BaseStatusChecker;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.member.model.MemberCardDetailDataModel;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ToastUtils2;

/**
 * Receives the result of the status check started for cards whose sub mobile is 2.
 */
class MemberCardFragment$1$2
        implements BaseStatusChecker.OnCheckResultCallback
{
  final MemberCardFragment$1 callback;
  final MemberCardDetailDataModel model;

  MemberCardFragment$1$2(MemberCardFragment$1 callback, MemberCardDetailDataModel model)
  {
    this.callback = callback;
    this.model = model;
  }

  @Override
  public void onCheckResult(boolean passed)
  {
    // The loading view is dismissed for both outcomes. A passed check binds the card. A failed
    // check also toasts and closes the activity, but only while the fragment still has one.
    callback.fragment.dismissLoadingView();
    if (passed) {
      callback.fragment.cardView.bindModel(model.getData());
    }
    if ((!passed) && (callback.fragment.getActivity() != null))
    {
      ToastUtils2.show(ResourceUtils.getString(R.string.card_verify_fail));
      callback.fragment.getActivity().finish();
    }
  }
}
