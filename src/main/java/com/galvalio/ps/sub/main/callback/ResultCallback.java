/*
 * Callback that receives one ResultModel carrying a result code and description.
 */
package com.galvalio.ps.sub.main.callback;

import com.galvalio.ps.sub.main.model.ResultModel;

public interface ResultCallback {
    void onResult(ResultModel resultModel);
}
