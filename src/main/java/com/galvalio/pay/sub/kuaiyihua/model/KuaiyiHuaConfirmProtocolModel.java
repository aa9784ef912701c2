package com.galvalio.pay.sub.kuaiyihua.model;

import com.galvalio.o2ocommon.base.http.Response;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Agreements of the credit account (credit/moreAgreeMent): the account number and the contracts
 * with their names and page addresses.
 */
public class KuaiyiHuaConfirmProtocolModel extends Response<KuaiyiHuaConfirmProtocolModel.Data> {

    public static class Data implements Serializable {
        private String kyAccountNo;                    //账户号
        private ArrayList<ContractList> contractList;  //协议列表

        public String getKyAccountNo() {
            return kyAccountNo;
        }

        public ArrayList<ContractList> getContractList() {
            return contractList;
        }
    }

    public static class ContractList implements Serializable {
        private String name; //协议名称
        private String url;  //协议地址

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }
    }
}
