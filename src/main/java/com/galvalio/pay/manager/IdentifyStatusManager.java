package com.galvalio.pay.manager;

import com.galvalio.pay.interf.IdentifyStatusListener;
import com.galvalio.pay.model.IdentityIDCardStatusModel;
import com.galvalio.pay.request.IdentityStatusRequest;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.rpc.http.listener.ResponseListener;

/**
 * Keeps the user's real-name statuses as the server last reported them (identity card and
 * occupation), plus the page flow that started the verification (business type: 100 bank card,
 * 101 pocket money, 120 certified business, 99 none).
 */
public class IdentifyStatusManager {

    private static final IdentifyStatusManager INSTANCE = new IdentifyStatusManager();

    private int identifyStatus;
    private int idCardStatus;
    private int occupationStatus;
    private int businessType;
    private boolean bindBill99Acct;
    private boolean refreshNeeded = true;
    private IdentifyStatusListener listener;

    private IdentifyStatusManager() {
    }

    public static IdentifyStatusManager getInstance() {
        return INSTANCE;
    }

    public void setListener(IdentifyStatusListener listener) {
        this.listener = listener;
    }

    /**
     * Tells the listener the stored identity card and occupation statuses, and whether the
     * identity items are shown.
     */
    public void notifyListener() {
        IdentifyStatusListener l = listener;
        if (l != null) {
            l.onIdCardStatusChanged(idCardStatus);
            l.onOccupationStatusChanged(occupationStatus);
            l.onIdentifyVisibilityChanged(bindBill99Acct);
        }
    }

    /**
     * Asks the server for the statuses again; they are stored and the listener told when the
     * answer arrives.
     */
    public void refresh() {
        new IdentityStatusRequest().setListener(new ResponseListener<IdentityIDCardStatusModel>() {
            @Override
            public void onResponse(IdentityIDCardStatusModel model) {
                if (model != null && ResponseUtils.isSuccess(model.getStatus()) && model.getData() != null) {
                    idCardStatus = model.getData().getIdCardStatus();
                    occupationStatus = model.getData().getOccupationStatus();
                    refreshNeeded = false;
                    notifyListener();
                }
            }
        }).build().start();
    }

    /**
     * Forgets the stored statuses until the server reports them again.
     */
    public void clearIdentityCache() {
        identifyStatus = 0;
        idCardStatus = 0;
        occupationStatus = 0;
        refreshNeeded = true;
    }

    /**
     * Whether the server has the user's identity card (any status but 0, not uploaded).
     */
    public boolean isIdentified() {
        return idCardStatus != 0;
    }

    public int getIdentifyStatus() {
        return identifyStatus;
    }

    public void setIdentifyStatus(int identifyStatus) {
        this.identifyStatus = identifyStatus;
    }

    public void setStatus(int status) {
        setIdentifyStatus(status);
    }

    public int getIdCardStatus() {
        return idCardStatus;
    }

    public void setIdCardStatus(int idCardStatus) {
        this.idCardStatus = idCardStatus;
    }

    public int getOccupationStatus() {
        return occupationStatus;
    }

    public void setOccupationStatus(int occupationStatus) {
        this.occupationStatus = occupationStatus;
    }

    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public void setSourceType(int sourceType) {
        setBusinessType(sourceType);
    }

    public void setPendingRequest(int businessType) {
        setBusinessType(businessType);
    }

    public boolean isBindBill99Acct() {
        return bindBill99Acct;
    }

    public void setBindBill99Acct(boolean bindBill99Acct) {
        this.bindBill99Acct = bindBill99Acct;
    }

    public boolean isRefreshNeeded() {
        return refreshNeeded;
    }

    public void setRefreshNeeded(boolean refreshNeeded) {
        this.refreshNeeded = refreshNeeded;
    }
}
