/*
 * Handles the card detail response for MemberCardFragment. A successful response with data, while
 * the fragment is attached, goes one of two ways. Either the card is bound at once and, for sign
 * cards, a sign label is put in the title bar, or MemberCardStatusCheckHelper runs first under a
 * non-cancelable loading view and MemberCardFragment$1$2 finishes the job. Missing data or a
 * detached fragment gives a network error toast.
 */
package com.galvalio.o2o.business.member.fragment;

import android.widget.TextView;

import com.galvalio.basecore.base.activity.BaseTitleActivity;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.member.model.MemberCardDetailDataModel;
import com.galvalio.o2o.business.member.utils.MemberCardStatusCheckHelper;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;

class MemberCardFragment$1
        extends DataCallback<MemberCardDetailDataModel>
{
  final MemberCardFragment fragment;

  MemberCardFragment$1(MemberCardFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onDataCallback(MemberCardDetailDataModel model)
  {
    handleCardDetail(model);
  }

  public void handleCardDetail(MemberCardDetailDataModel model)
  {
    fragment.dismissLoadingView();
    // A null model or a non-success status returns with only the loading view dismissed: no toast,
    // and the activity stays open.
    if ((model == null) || (!ResponseUtils.isSuccess(model.getStatus()))) {
      return;
    }
    if ((model.getData() != null) && (fragment.isAdded()))
    {
      if (fragment.canShowCard(model))
      {
        fragment.cardView.bindModel(model.getData());
        if (model.getData().isSign())
        {
          TextView signView = (TextView)fragment.getLayoutInflater(fragment.getArguments()).inflate(R.layout.title_text_view, null);
          signView.setText(R.string.label_to_sign);
          signView.setOnClickListener(new MemberCardFragment$1$1(this));
          if ((fragment.getActivity() instanceof BaseTitleActivity)) {
            ((BaseTitleActivity)fragment.getActivity()).setRightTitleView(signView);
          }
        }
      }
      else
      {
        fragment.showLoadingView();
        fragment.setLoadingViewCancelable(false);
        MemberCardStatusCheckHelper helper = new MemberCardStatusCheckHelper(new MemberCardFragment$1$2(this, model));
        helper.check(fragment.getActivity());
      }
    }
    else
    {
      ToastUtils2.show(ResourceUtils.getString(R.string.net_error));
      // The toast is shown even when the fragment is detached; the activity is finished only while
      // the fragment is still added.
      if (fragment.isAdded()) {
        fragment.getActivity().finish();
      }
    }
  }
}
