package com.galvalio.ps.sub.buscard.city.beijing.service;

import com.galvalio.ps.framework.net.TaskResult;
import com.galvalio.ps.sub.buscard.base.RechargeOrderParamBuilder;
import com.galvalio.ps.sub.buscard.city.beijing.model.SendApduModel;
import com.galvalio.ps.sub.buscard.city.beijing.recharge.RechargeRunner;
import com.galvalio.ps.sub.buscard.exception.NfcTransceiverException;
import com.galvalio.ps.sub.buscard.nfc.CardChannel;

/**
 * 圈存后续包: sends the card's answer to the last packet and writes the next packet to the card.
 */
public class SendApduAction extends ApduTask<SendApduAction.SendApduRequest, SendApduModel.Data>
{

    public SendApduAction(CardChannel apduService)
    {
        super(apduService);
    }

    @Override
    protected SendApduModel.Data doInBackground(SendApduRequest input, TaskResult<SendApduModel.Data> result)
    {
        SendApduModel.Data data = null;
        SendApduModel model = RechargeOrderParamBuilder.buildSendApduRequest(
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
                input.getName());
        if (model != null)
        {
            data = model.getData();
        }

        if (model == null || !model.isBmacSuccess() || data == null)
        {
            // The card may already hold part of the recharge, so its state is asked for (8).
            if (data != null)
            {
                RechargeRunner.setErrorMessage(data.getErrCode());
            }
            result.setState(8);
        }
        else if (!sendApdu(data))
        {
            result.setState(-3);
            result.setError(new NfcTransceiverException());
        }
        else
        {
            // Packets are numbered from 1; after the last one the last-packet step follows.
            boolean more = Integer.parseInt(data.getApdupacno()) < Integer.parseInt(data.getTotalpacnum());
            result.setState(more ? 4 : 5);
        }
        return data;
    }

    /**
     * Passed to buildSendApduRequest in order, value1 to value11, followed by the name as the order number.
     */
    public static class SendApduRequest extends NamedInput{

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

        public SendApduRequest(String value1, String value2, String value3, String value4, String value5, String value6, String value7, String value8, String value9, String value10, String value11, String name)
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
    }

}
