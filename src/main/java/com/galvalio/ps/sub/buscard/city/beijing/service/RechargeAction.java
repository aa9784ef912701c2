package com.galvalio.ps.sub.buscard.city.beijing.service;

import com.galvalio.ps.framework.net.TaskResult;
import com.galvalio.ps.sub.buscard.base.RechargeOrderParamBuilder;
import com.galvalio.ps.sub.buscard.city.beijing.model.SendRechargeModel;
import com.galvalio.ps.sub.buscard.city.beijing.recharge.RechargeRunner;
import com.galvalio.ps.sub.buscard.exception.NeedRetryException;
import com.galvalio.ps.sub.buscard.exception.NfcTransceiverException;
import com.galvalio.ps.sub.buscard.nfc.CardChannel;

/**
 * 圈存申请: starts the recharge on the server and writes the first APDU packet to the card.
 */
public class RechargeAction extends ApduTask<RechargeAction.SendRechargeRequest, SendRechargeModel.Data>
{

    public RechargeAction(CardChannel apduService)
    {
        super(apduService);
    }

    @Override
    protected SendRechargeModel.Data doInBackground(SendRechargeRequest input, TaskResult<SendRechargeModel.Data> result)
    {
        SendRechargeModel.Data data = null;
        SendRechargeModel model = RechargeOrderParamBuilder.buildSendRechargeRequest(
                input.getValue1(),
                input.getValue2(),
                input.getValue3(),
                input.getValue4(),
                input.getValue5(),
                input.getValue6(),
                input.getValue7(),
                input.getValue8(),
                input.getValue9(),
                input.getValue10(),
                input.getValue11(),
                input.getValue12(),
                input.getValue13(),
                input.getName());
        if (model != null)
        {
            data = model.getData();
        }

        if (model == null || !model.isBmacSuccess() || data == null)
        {
            // Nothing was written to the card yet, so the run ends and may be tried again.
            result.setState(-3);
            if (data != null)
            {
                RechargeRunner.setErrorMessage(data.getErrCode());
                result.setError(new NeedRetryException(data.getErrCode(), data.getErrmsg()));
            }
            else
            {
                result.setError(new NeedRetryException());
            }
        }
        else if (!sendApdu(data))
        {
            result.setState(-3);
            result.setError(new NfcTransceiverException());
        }
        else
        {
            // More packets go through SendApduAction (4); a single packet goes straight to the
            // last-packet step (5).
            result.setState(Integer.parseInt(data.getTotalpacnum()) > 1 ? 4 : 5);
        }
        return data;
    }

    /**
     * Passed to buildSendRechargeRequest in order, value1 to value13, followed by the name as the order number.
     */
    public static class SendRechargeRequest extends NamedInput{

        private String value1;
        private String value2;
        private String value3;
        private String value4;
        private String value5;
        private String value6;
        private String value7;
        private String value8;
        private String value9;
        private String value10;
        private String value11;
        private String value12;
        private String value13;

        public SendRechargeRequest(String value1, String value2, String value3, String value4, String value5, String value6, String value7, String value8, String value9, String value10, String value11, String value12, String value13, String name)
        {
            super(name);
            this.value1 = value1;
            this.value2 = value2;
            this.value3 = value3;
            this.value4 = value4;
            this.value5 = value5;
            this.value6 = value6;
            this.value7 = value7;
            this.value8 = value8;
            this.value9 = value9;
            this.value10 = value10;
            this.value11 = value11;
            this.value12 = value12;
            this.value13 = value13;
        }

        public String getValue1()
        {
            return value1;
        }

        public String getValue2()
        {
            return value2;
        }

        public String getValue3()
        {
            return value3;
        }

        public String getValue4()
        {
            return value4;
        }

        public String getValue5()
        {
            return value5;
        }

        public String getValue6()
        {
            return value6;
        }

        public String getValue7()
        {
            return value7;
        }

        public String getValue8()
        {
            return value8;
        }

        public String getValue9()
        {
            return value9;
        }

        public String getValue10()
        {
            return value10;
        }

        public String getValue11()
        {
            return value11;
        }

        public String getValue12()
        {
            return value12;
        }

        public String getValue13()
        {
            return value13;
        }
    }

}
