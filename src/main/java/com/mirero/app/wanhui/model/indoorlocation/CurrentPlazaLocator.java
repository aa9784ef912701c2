/*
 * Works out which plaza the user is in and reports it once through an OnPlazaLocatedListener.
 * updatePlaza resolves a known plaza id. startLocate uses indoor positioning when the indoor
 * engine is reachable, and otherwise sends the Location held by the global location provider to
 * the server. Both id-based paths check the local content provider first and fall back to
 * downloading the whole plaza list. Every outcome ends in locatedSuccess or locatedFail, which
 * forward to whatever listener is stored at that moment, so each new call or stopLocate redirects
 * or silences pending results.
 */
package com.mirero.app.wanhui.model.indoorlocation;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.location.Location;

import com.mirero.app.wanhui.dao.Plaza;
import com.mirero.app.wanhui.model.DataProvider;
import com.mirero.app.wanhui.model.Global;
import com.mirero.app.wanhui.model.list.PlazaModel;
import com.mirero.app.wanhui.net.InfoAPIPlazaList;
import com.mirero.app.wanhui.net.UserAPICurrPlaza;
import com.mirero.sdk.net.http.BasicResponse;
import com.mirero.sdk.net.http.WandaHttpResponseHandler;
import com.mirero.sdk.net.http.WandaRestClient;
import com.mirero.sdk.utils.NetworkUtils;

public class CurrentPlazaLocator implements IndoorLocationProvider.IndoorLocationRequestListener {
    private final Context mContext;
    private final IndoorLocationProvider mIndoorLocationProvider;
    /**
     * Replaced by each updatePlaza or startLocate call and cleared by stopLocate; asynchronous
     * callbacks read it when they finish, not when they start.
     */
    private OnPlazaLocatedListener mListener;
    /**
     * Plaza id that a pending plaza list download is matched against; it is read when the server
     * replies, so a later lookup overwrites the id an earlier one will match.
     */
    private String mPlazaId;

    public interface OnPlazaLocatedListener {
        public void onLocatedSuccess(Plaza plaza);
        public void onLocatedFailed();
    }

    public CurrentPlazaLocator(Context context, IndoorLocationProvider indoorProvider) {
        mContext = context;
        mIndoorLocationProvider = indoorProvider;
    }

    private void locatedFail() {
        if (mListener != null) {
            mListener.onLocatedFailed();
        }
    }

    private void locatedSuccess(Plaza plaza) {
        if (mListener != null) {
            mListener.onLocatedSuccess(plaza);
        }
    }

    public void updatePlaza(final String plazaId, final OnPlazaLocatedListener listener) {
        mListener = listener;
        // A local hit reports success synchronously, before this method returns.
        Plaza plaza = getPlazaFromLocal(mContext, plazaId);
        if (plaza == null) {
            mPlazaId = plazaId;
            InfoAPIPlazaList api = new InfoAPIPlazaList(null);
            new WandaHttpResponseHandler(api, new BasicResponse.APIFinishCallback() {
                @Override
                public void OnRemoteApiFinish(BasicResponse response) {
                    // Status 0 is treated as success; the cast below relies on the response being
                    // a plaza list reply in that case.
                    if (response.status == 0) {
                        boolean isLocated = false;
                        InfoAPIPlazaList.InfoAPIPlazaListResponse plazaListResp =
                                (InfoAPIPlazaList.InfoAPIPlazaListResponse)response;
                        // The first plaza whose id equals mPlazaId wins; an id absent from the
                        // list, or an empty list, ends in locatedFail.
                        for (Plaza plaza : plazaListResp.mList) {
                            if (plaza.getPlazaId().equals(mPlazaId)) {
                                locatedSuccess(plaza);
                                isLocated = true;
                                break;
                            }
                        }
                        if (!isLocated) {
                            locatedFail();
                        }
                    } else {
                        locatedFail();
                    }
                }
            });
            WandaRestClient.execute(api);
        } else {
            locatedSuccess(plaza);
        }
    }

    public void startLocate(OnPlazaLocatedListener listener) {
        mListener = listener;
        // Every path below needs a server request, so without a network it fails at once and
        // synchronously.
        if (!NetworkUtils.isNetworkAvaliable(mContext)) {
            locatedFail();
        } else {
            // This locator is passed as the extra listener, so the result comes back through its
            // own callbacks below, dispatched on the main thread.
            if (mIndoorLocationProvider.isLocationEngineReachable()) {
                mIndoorLocationProvider.requestLocation(this);
            } else {
                // If the global location provider has no Location yet, locating fails without any
                // request.
                Location loc = Global.getInst().mLocationProvider.getLocation();
                if (loc != null) {
                    UserAPICurrPlaza  api = new UserAPICurrPlaza(loc.getLongitude(), loc.getLatitude());
                    new WandaHttpResponseHandler(api, new BasicResponse.APIFinishCallback() {
                        @Override
                        public void OnRemoteApiFinish(BasicResponse response) {
                            if (response.status == 0) {
                                UserAPICurrPlaza.UserAPICurrPlazaResponse currPlazaResp =
                                        (UserAPICurrPlaza.UserAPICurrPlazaResponse)response;
                                locatedSuccess(currPlazaResp.mPlaza);
                            } else {
                                locatedFail();
                            }
                        }
                    });
                    WandaRestClient.execute(api);
                } else {
                    locatedFail();
                }
            }
        }
    }

    @Override
    public void onLocationRequestFailed() {
        locatedFail();
    }

    @Override
    public void onLocationRequestSuccess(IndoorLocation location) {
        // The plaza id from the indoor fix is resolved the same way as in updatePlaza: local row
        // first, then the downloaded list.
        Plaza plaza = getPlazaFromLocal(mContext, location.mPlazaId);
        if (plaza == null) {
            mPlazaId = location.mPlazaId;
            InfoAPIPlazaList api = new InfoAPIPlazaList(null);
            new WandaHttpResponseHandler(api, new BasicResponse.APIFinishCallback() {
                @Override
                public void OnRemoteApiFinish(BasicResponse response) {
                    if (response.status == 0) {
                        boolean isLocated = false;
                        InfoAPIPlazaList.InfoAPIPlazaListResponse plazaListResp =
                                (InfoAPIPlazaList.InfoAPIPlazaListResponse)response;
                        for (Plaza plaza : plazaListResp.mList) {
                            if (plaza.getPlazaId().equals(mPlazaId)) {
                                locatedSuccess(plaza);
                                isLocated = true;
                                break;
                            }
                        }
                        if (!isLocated) {
                            locatedFail();
                        }
                    } else {
                        locatedFail();
                    }
                }
            });
            WandaRestClient.execute(api);
        } else {
            locatedSuccess(plaza);
        }
    }

    /**
     * Continuous position changes are ignored; this locator acts only on one-shot request results.
     */
    @Override
    public void onLocationChanged(IndoorLocation location) {
    }

    /**
     * When indoor positioning is unavailable, the remote model's current plaza is reported as a
     * success rather than a failure.
     */
    @Override
    public void onIndoorLocationUnavailable() {
        locatedSuccess(Global.getInst().mRemoteModel.getCurrentPlaza());
    }

    /**
     * Only drops the listener; requests already in flight still complete, but their results go
     * nowhere.
     */
    public void stopLocate() {
        mListener = null;
    }

    /**
     * Returns the first local plaza row with the given id. It returns null when there is no row,
     * when the cursor is null, or when the query throws SQLException, and the cursor is closed in
     * every case.
     */
    public static Plaza getPlazaFromLocal(Context context, String plazaId) {
        Plaza plaza = null;
        final StringBuffer where = new StringBuffer();
        where.append("PlazaId" + " =?");
        final String[] whereArgs = new String[] {
                plazaId
        };
        final StringBuffer orderBy = new StringBuffer();
        orderBy.append("_id" + " ASC");
        // LIMIT is appended to the sort clause so the provider returns at most the lowest-_id
        // match.
        orderBy.append(" LIMIT 1");
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(DataProvider.getLocalUri(PlazaModel.class, false),
                    PlazaModel.PROJECTIONS, where.toString(), whereArgs, orderBy.toString());
            if (cursor != null && !cursor.isClosed() && cursor.moveToFirst()) {
                plaza = PlazaModel.buildObject(cursor);
            }
        } catch (SQLException e) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return plaza;
    }
}
