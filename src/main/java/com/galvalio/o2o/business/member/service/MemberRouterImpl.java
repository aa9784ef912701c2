/*
 * Implements MemberService by forwarding each call to a static start method of a member activity,
 * passing along the caller's Context and arguments. No method keeps state or returns a value. The
 * target of each call is fixed in code: for example, openCoupons starts ApplyNewMemberCardActivity
 * and openLevel starts MyIntegralActivity.
 */
package com.galvalio.o2o.business.member.service;

import android.content.Context;

import com.galvalio.o2o.business.member.activity.ApplyNewMemberCardActivity;
import com.galvalio.o2o.business.member.activity.CardAppliedPlazaListActivity;
import com.galvalio.o2o.business.member.activity.CardPackageActivity;
import com.galvalio.o2o.business.member.activity.FFMemberActivity;
import com.galvalio.o2o.business.member.activity.MemberBindingVerifyActivity;
import com.galvalio.o2o.business.member.activity.MemberCardActivity;
import com.galvalio.o2o.business.member.activity.MemberCardDetailH5Activity;
import com.galvalio.o2o.business.member.activity.MemberCardVideoH5Activity;
import com.galvalio.o2o.business.member.activity.MemberPointsActivity;
import com.galvalio.o2o.business.member.activity.MemberVerifyActivity;
import com.galvalio.o2o.business.member.activity.MemberVerifyPushActivity;
import com.galvalio.o2o.business.member.activity.MembershipCodeActivity;
import com.galvalio.o2o.business.member.activity.MyGrowthActivity;
import com.galvalio.o2o.business.member.activity.MyIntegralActivity;
import com.galvalio.o2o.business.member.model.CardPackageListItemModel;
import com.galvalio.o2ocommon.ffservice.member.MemberService;

/**
 * 路由方式实现Member。
 *
 * */
public class MemberRouterImpl implements MemberService{

    @Override
    public void openCard(Context context, String code) {
        // Opens the applied-plaza list activity for the given code.
        CardAppliedPlazaListActivity.start(context, code);
    }

    @Override
    public void openMemberCenter(Context context) {
        // openMemberCenter and openSettings both open the user's card package.
        CardPackageActivity.start(context);
    }

    @Override
    public void openSettings(Context context) {
        CardPackageActivity.start(context);
    }

    @Override
    public void openRegister(Context context, String brightcove, String src, String code) {
        // brightcove, src and code go to MembershipCodeActivity in the same order.
        MembershipCodeActivity.start(context, brightcove, src, code);
    }

    @Override
    public void openCoupons(Context context) {
        // Opens ApplyNewMemberCardActivity with nothing but the context.
        ApplyNewMemberCardActivity.start(context);
    }

    @Override
    public void openPointsRecord(Context context, long recordId, String type, int past) {
        // Builds a minimal card model from the arguments: recordId becomes the bizId, type becomes
        // the card name and past becomes the model type. No link or title is passed.
        CardPackageListItemModel model = new CardPackageListItemModel();
        model.setBizId(recordId);
        model.setCardName(type);
        model.setType(past);
        MemberCardDetailH5Activity.start(context, model, null, null);
    }

    @Override
    public void openPointsExchange(Context context, long recordId, String type, int past, String link, String title) {
        // Builds the same model as openPointsRecord. The only difference is that the caller's link
        // and title are passed on to the detail page.
        CardPackageListItemModel model = new CardPackageListItemModel();
        model.setBizId(recordId);
        model.setCardName(type);
        model.setType(past);
        MemberCardDetailH5Activity.start(context, model, link, title);
    }

    @Override
    public void openAddress(Context context, String type) {
        // Opens FFMemberActivity, handing it the type string.
        FFMemberActivity.start(context, type);
    }

    @Override
    public void submitMemberInfo(Context context, String source, String phoneNo, String password, String paidMemberId, String paidMemberType, String memberGradeId) {
        // All six strings go to MemberBindingVerifyActivity in the order they are declared.
        MemberBindingVerifyActivity.start(context, source, phoneNo, password, paidMemberId, paidMemberType, memberGradeId);
    }

    @Override
    public void submitPointsTask(Context context, String page, String source, String taskLabel, int vendorCode, long taskTemplateId) {
        // Calls startByType instead of a plain start, passing page, source, task label, vendor
        // code and template id.
        MemberCardActivity.startByType(context, page, source, taskLabel, vendorCode, taskTemplateId);
    }

    @Override
    public void openCouponDetail(Context context, String source) {
        // Opens MemberCardVideoH5Activity with the source.
        MemberCardVideoH5Activity.start(context, source);
    }

    @Override
    public void bindCard(Context context, String phoneNo, String password, String paidMemberId) {
        // Opens MemberPointsActivity with the phone number, password and paid member id.
        MemberPointsActivity.start(context, phoneNo, password, paidMemberId);
    }

    @Override
    public void openLevelDetail(Context context, String source) {
        // Uses MemberVerifyActivity's startFromPush entry point with the source.
        MemberVerifyActivity.startFromPush(context, source);
    }

    @Override
    public void openPoints(Context context, String so) {
        // Opens MemberVerifyPushActivity with the so argument.
        MemberVerifyPushActivity.start(context, so);
    }

    @Override
    public void openFavorite(Context context, String so) {
        // Opens MyGrowthActivity with the so argument.
        MyGrowthActivity.start(context, so);
    }

    @Override
    public void openLevel(Context context) {
        // Opens MyIntegralActivity with nothing but the context.
        MyIntegralActivity.start(context);
    }

}
