package com.galvalio.o2o.business.trade.mvc.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * Every flag uses 0 for no and 1 for yes, as the field comments state. An int defaults to 0, so an
 * unset flag reads as no. Only getters exist, so through this class the flags are read-only.
 */
public class RequestRefundOrderMarkModel implements BaseModel,Serializable{
    /**
     * 是否需要申请退款, 0： 不需要， 1： 需要
     */
    private int mRefundFlag;

    /**
     * 是否支付, 0： 没支付， 1： 支付
     */
    private int mPayFlag;
    
    /**
     * 是否使用积分, 0： 没有使用， 1： 使用
     */
    private int mUsePointFlag;
    
    /**
     * 是否使用优惠券, 0： 没有使用， 1： 使用
     */
    private int mUseCouponFlag;
    
    /**
     * 是否创建交易, 0： 没有创建， 1： 创建
     */
    private int mCreateTicketFlag;
    
    /**
     * 是否申请退款, 0： 没有申请退款， 1： 申请退款
     */
    private int mApplyRefundFlag;
    
    /**
     * 是否审核不通过, 0： 审核通过， 1： 审核不通过
     */
    private int mAuditRefundFailFlag;
    
    
    /**
     * 是否审核通过, 0： 审核未通过， 1： 审核通过
     */
    private int mAuditRefundSuccessFlag;
    
    /**
     * 是否支付超时, 0： 支付未超时， 1： 支付超时
     */
    private int mPayTimeoutFlag;
    
    /**
     * 是否归还积分, 0： 未归还积分， 1： 已归还积分
     */
    private int mReturnPointFlag;

    /**
     * @return the mRefundFlag
     */
    public int getmRefundFlag() {
        return mRefundFlag;
    }

    /**
     * @return the mPayFlag
     */
    public int getmPayFlag() {
        return mPayFlag;
    }

    /**
     * @return the mUsePointFlag
     */
    public int getmUsePointFlag() {
        return mUsePointFlag;
    }

    /**
     * @return the mUseCouponFlag
     */
    public int getmUseCouponFlag() {
        return mUseCouponFlag;
    }

    /**
     * @return the mCreateTicketFlag
     */
    public int getmCreateTicketFlag() {
        return mCreateTicketFlag;
    }

    /**
     * @return the mApplyRefundFlag
     */
    public int getmApplyRefundFlag() {
        return mApplyRefundFlag;
    }

    /**
     * @return the mAuditRefundFailFlag
     */
    public int getmAuditRefundFailFlag() {
        // The audit fail and audit success flags are separate fields, so both must be read to tell
        // an audited refund from one not yet audited.
        return mAuditRefundFailFlag;
    }

    /**
     * @return the mAuditRefundSuccessFlag
     */
    public int getmAuditRefundSuccessFlag() {
        return mAuditRefundSuccessFlag;
    }

    /**
     * @return the mPayTimeoutFlag
     */
    public int getmPayTimeoutFlag() {
        return mPayTimeoutFlag;
    }

    /**
     * @return the mReturnPointFlag
     */
    public int getmReturnPointFlag() {
        return mReturnPointFlag;
    }
    
}
