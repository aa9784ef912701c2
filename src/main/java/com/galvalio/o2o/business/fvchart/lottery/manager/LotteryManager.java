package com.galvalio.o2o.business.fvchart.lottery.manager;

import android.content.Context;
import android.text.TextUtils;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.fvchart.lottery.callback.LotteryCallback;
import com.galvalio.o2o.business.fvchart.lottery.model.LotteryInnerResultModel;
import com.galvalio.o2o.business.fvchart.request.LotteryDrawRequest;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;

/**
 * Draws a room's lottery for the user; what was won shows as a toast.
 */
public class LotteryManager {

    private static final LotteryManager INSTANCE = new LotteryManager();

    public static LotteryManager getInstance() {
        return INSTANCE;
    }

    public void startLottery(Context context, String anchorId, final LotteryCallback callback) {
        LotteryDrawRequest request = new LotteryDrawRequest();
        request.setAnchorId(anchorId);
        request.setDataCallback(new DataCallback<LotteryInnerResultModel>() {
            @Override
            public void onDataCallback(LotteryInnerResultModel model) {
                boolean success = model != null && ResponseUtils.isSuccess(model.getStatus()) && model.getData() != null;
                callback.onResult(success);
                if (success) {
                    String winInfo = model.getData().getReward_name();
                    if (TextUtils.isEmpty(winInfo)) {
                        winInfo = ResourceUtils.getString(R.string.fvchat_lottery_no_prize);
                    }
                    callback.onMessage(winInfo);
                    ToastUtils2.show(winInfo);
                }
            }
        }).build().start();
    }
}
