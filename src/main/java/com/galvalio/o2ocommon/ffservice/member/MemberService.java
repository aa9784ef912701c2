package com.galvalio.o2ocommon.ffservice.member;

import android.content.Context;

/**
 * Pages and actions of the member module, reached through CouponServiceFactory.
 */
public interface MemberService {

    void openCard(Context context, String code);

    void openMemberCenter(Context context);

    void openSettings(Context context);

    void openRegister(Context context, String brightcove, String src, String code);

    void openCoupons(Context context);

    void openPointsRecord(Context context, long recordId, String type, int past);

    void openPointsExchange(Context context, long recordId, String type, int past, String link, String title);

    void openAddress(Context context, String type);

    void submitMemberInfo(Context context, String source, String phoneNo, String password, String paidMemberId, String paidMemberType, String memberGradeId);

    void submitPointsTask(Context context, String page, String source, String taskLabel, int vendorCode, long taskTemplateId);

    void openCouponDetail(Context context, String source);

    void bindCard(Context context, String phoneNo, String password, String paidMemberId);

    void openLevelDetail(Context context, String source);

    void openPoints(Context context, String so);

    void openFavorite(Context context, String so);

    void openLevel(Context context);

    // The names callers use for the member card pages above.
    default void openMemberCard(Context context) {
        openMemberCenter(context);
    }

    default void openCardPack(Context context) {
        openSettings(context);
    }
}
