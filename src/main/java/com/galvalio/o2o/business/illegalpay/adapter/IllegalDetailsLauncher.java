package com.galvalio.o2o.business.illegalpay.adapter;

import android.content.Context;
import android.os.Bundle;

import com.galvalio.o2o.business.illegalpay.fragment.IllegalDetailsFragment;
import com.galvalio.o2o.business.illegalpay.model.ProcessedTicketResultModel;
import com.galvalio.o2o.business.illegalpay.model.UntreatedTicketDetailModel;
import com.galvalio.o2o.business.illegalpay.utils.IllegalConstants;
import com.galvalio.o2o.common.activity.FFSimpleFragmentUI;

/**
 * Opens a fine's detail (IllegalDetailsFragment) with the arguments it reads, from a row of the
 * untreated or the processed list.
 */
class IllegalDetailsLauncher {

    static void openUntreated(Context context, UntreatedTicketDetailModel ticket, String carName, String engineNum,
            String bodyFrameNum) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("untreateddetail_model", ticket);
        IllegalConstants.ProcessStateEnum state = "1".equals(ticket.getCanProcess())
                ? IllegalConstants.ProcessStateEnum.UNPROCESSED : IllegalConstants.ProcessStateEnum.CANTPROCESSED;
        bundle.putInt("is_unteated", state.ordinal());
        bundle.putString("carName", carName);
        bundle.putString("engineNum", engineNum);
        bundle.putString("bodyFrameNum", bodyFrameNum);
        FFSimpleFragmentUI.launch(context, IllegalDetailsFragment.class, bundle);
    }

    static void openProcessed(Context context, ProcessedTicketResultModel.ProcessedTicketDataModel ticket) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("processedticket_model", ticket);
        bundle.putInt("is_unteated", IllegalConstants.ProcessStateEnum.PROCESSED.ordinal());
        bundle.putString("carName", ticket.getCarnumber());
        FFSimpleFragmentUI.launch(context, IllegalDetailsFragment.class, bundle);
    }
}
