package com.galvalio.pay.model;

import com.mirero.model.DataModel;
import com.mirero.base.http.model.BaseErrorModel;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Agreements of the credit account (credit/moreAgreeMent): the account number and the contracts
 * with their names and page addresses.
 */
public class KuaiyiHuaConfirmProtocolModel extends BaseErrorModel implements DataModel {

    private KuaiyiHuaConfirmProtocol data;

    public KuaiyiHuaConfirmProtocol getData() {
        return data;
    }

    public static class KuaiyiHuaConfirmProtocol implements DataModel, Serializable {
        private String kyAccountNo;
        private ArrayList<ContractListBean> contractList;

        public String getKyAccountNo() {
            return kyAccountNo;
        }

        public ArrayList<ContractListBean> getContractList() {
            return contractList;
        }
    }

    public static class ContractListBean implements DataModel, Serializable {
        private String name;
        private String url;

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }
    }
}
