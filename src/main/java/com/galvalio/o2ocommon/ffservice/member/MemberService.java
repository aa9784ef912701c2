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

    default void bindMember(Context context, String mobile, String smobile, String bizName, String plazaId, String bizId, String uid) {
        submitMemberInfo(context, mobile, smobile, bizName, plazaId, bizId, uid);
    }

    default void applyCard(Context context, long bizId, String bizName, int cardType, String activeFlag, String isShow) {
        openPointsExchange(context, bizId, bizName, cardType, activeFlag, isShow);
    }

    default void openMessage(Context context, String url) {
        openCouponDetail(context, url);
    }

    default void openAppliedPlazas(Context context, String memberCardId) {
        openCard(context, memberCardId);
    }

    // The member card page of a business (FFMemberActivity), which openAddress opens.
    default void open(Context context, String bizId) {
        openAddress(context, bizId);
    }

    default void openGrowth(Context context, String bizId) {
        openFavorite(context, bizId);
    }

    default void openQrCode(Context context, String bizName, String pid, String logo) {
        openRegister(context, bizName, pid, logo);
    }

    default void openScore(Context context, String points, String bizId, String puid) {
        bindCard(context, points, bizId, puid);
    }

    // The member card/code page (MemberCardActivity.startByType), which submitPointsTask opens.
    default void openMemberCode(Context context, String puid, String bizId, String loginToken, int type, long status) {
        submitPointsTask(context, puid, bizId, loginToken, type, status);
    }

    default void showMemberCardCenter(Context context) {
        openMemberCenter(context);
    }

    // The card detail page, which openPointsRecord opens from bizId, card name and type.
    default void showMemberCardDetail(Context context, long bizId, String cardName, int bizType) {
        openPointsRecord(context, bizId, cardName, bizType);
    }

    /** The plaza detail's call form of open. */
    default void openMemberCardPage(Context context, String bizId) {
        open(context, bizId);
    }
}
