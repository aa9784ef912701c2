package com.mirero.sdk.model;

import android.content.Context;

import com.mirero.sdk.net.http.BasicResponse;
import com.mirero.sdk.net.http.WandaHttpResponseHandler;
import com.mirero.sdk.net.http.WandaRestClient;
import com.mirero.sdk.net.http.WandaServerAPI;

import java.util.concurrent.locks.ReentrantLock;

/**
 * Keeps one NetworkObject cached in memory and in local storage, and reloads it from the server
 * when it is missing or older than the expiry time. Subclasses supply the read API, local
 * persistence, response parsing and change notification. The constructor loads the local copy
 * first and starts a network restore if that copy is absent or stale. Writes take a clone from
 * getWritableObject and send it with persistToNetwork, which stores the result locally once the
 * server accepts it. Each stage is reported through notifyModelChange status codes.
 */
public abstract class AbstractNetworkModel {

	public static final int STATUS_RESTORE_FROM_NETWORK_SUCCESS = 0x00;
	public static final int STATUS_RESTORE_FROM_NETWORK_FAIL = 0x01;
	public static final int STATUS_PERSIST_TO_LOCAL_SUCCESS = 0x02;
	public static final int STATUS_PERSIST_TO_LOCAL_FAIL = 0x03;
	public static final int STATUS_PERSIST_TO_NETWORK_SUCCESS = 0x04;
	public static final int STATUS_PERSIST_TO_NETWORK_FAIL = 0x05;
	public static final int STATUS_MODEL_NOT_CHANGE = 0x06;
	public static final int STATUS_P = STATUS_MODEL_NOT_CHANGE;

	/**
	 * Held from the start of a network restore until its callback runs, so a restore already in
	 * flight makes later calls return without sending another request.
	 */
	private final ReentrantLock lock = new ReentrantLock();
	protected Context mContext;
	protected NetworkObject mObject;

	public AbstractNetworkModel(Context context) {
		mContext = context;
		if (mContext == null) {
			throw new IllegalArgumentException();
		}
		mObject = restoreFromLocal();
		// isReady is tested first because isExpired dereferences mObject.
		if (!isReady() || isExpired()) {
			restoreFromNetwork();
		}
	}

	public boolean isReady() {
		return mObject != null;
	}

	// 获得只读数据，如果数据未接收或者已过期则自动调用接口获取数据
	public NetworkObject getReadOnlyObject() {
		// The restore is asynchronous, so this still returns the current object, which may be null
		// or stale; the fresh value arrives later with notifyModelChange.
		if (!isReady() || isExpired()) {
			restoreFromNetwork();
		}
		return mObject;
	}

	// 返回数据的复制版本，调用getWritableObject以后必须调用persistToNetwork才能保证数据已修改到服务器
	public NetworkObject getWritableObject() {
		NetworkObject object = null;
		if (isReady()) {
			object = mObject.clone();
		} else {
			return null;
		}
		if (object == null) {
			throw (new IllegalStateException());
		} else {
			return object;
		}
	}

	// 数据持久化到网络，持久化成功以后会调用notifyModelChange通知客户更新
	public void persistToNetwork(final NetworkObject object) {
		persistToNetwork(object, null);
	}

	// 保存数据到服务器
	public void persistToNetwork(final NetworkObject object,
			final OnPersistToNetworkFinishListener listener) {

		// 参数合法性判断
		if (!((object != null) && (!object.equals(mObject)))) {
			notifyModelChange(STATUS_MODEL_NOT_CHANGE);
			return;
		}

		// 发送请求到服务器
		final WandaServerAPI api = getWriteNetworkApi(object);
		// The default getWriteNetworkApi returns null, so a model that does not override it fails
		// every write with error code 0 and an empty message.
		if (api == null) {
			if (listener != null) {
				listener.onPersistToNetworkFinishListener(STATUS_PERSIST_TO_NETWORK_FAIL, 0, "");
			}
			notifyModelChange(STATUS_PERSIST_TO_NETWORK_FAIL);
			return;
		}

		new WandaHttpResponseHandler(api, new BasicResponse.APIFinishCallback() {

			@Override
			public void OnRemoteApiFinish(BasicResponse response) {
				if (response.status == 0x00) {
					notifyModelChange(STATUS_PERSIST_TO_NETWORK_SUCCESS);

					// The local store runs only after the server confirms the write. If it fails,
					// the old object's timestamp is set to 0 so isExpired treats it as stale and
					// the next read refetches it.
					if (persistToLocal(object)) {
						mObject = object;
						notifyModelChange(STATUS_PERSIST_TO_LOCAL_SUCCESS);
					} else {
						notifyModelChange(STATUS_PERSIST_TO_LOCAL_FAIL);
						mObject.mLastUpdatedTime = 0;
					}

					if (listener != null) {
						listener.onPersistToNetworkFinishListener(
								STATUS_PERSIST_TO_NETWORK_SUCCESS, response.status, response.msg);
					}
				} else {
					if (listener != null) {
						listener.onPersistToNetworkFinishListener(STATUS_PERSIST_TO_NETWORK_FAIL,
								response.status, response.msg);
					}
					notifyModelChange(STATUS_PERSIST_TO_NETWORK_FAIL);
				}
			}
		});
		WandaRestClient.execute(api);
	}

	// 清除数据
	public void clearObject() {
		if (mObject != null) {
			mObject = null;
		} else {
			return;
		}

		// mObject is already null at this point, so persistToLocal receives null; FileNetworkModel
		// treats that as deleting the stored file.
		if (persistToLocal(mObject)) {
			notifyModelChange(STATUS_PERSIST_TO_LOCAL_SUCCESS);
		} else {
			notifyModelChange(STATUS_PERSIST_TO_LOCAL_FAIL);
		}
	}

	// 数据过期时间，默认24小时数据过期
	protected long getExpiredTime() {
		return (1000 * 60 * 60 * 24);
	}

	// 数据持久化文件名，默认文件名为类名
	protected String getPersistLocalFileName() {
		return getClass().getSimpleName();
	}

	// 请求写网络数据连接，用于改写网络数据
	protected WandaServerAPI getWriteNetworkApi(NetworkObject object) {
		return null;
	}

	private boolean isExpired() {
		// Example with the default 24-hour expiry of 86,400,000 ms: an object saved 25 hours ago
		// differs by 90,000,000 ms, which is greater, so it counts as expired.
		return (System.currentTimeMillis() - mObject.mLastUpdatedTime > getExpiredTime());
	}

	private synchronized void restoreFromNetwork() {
		// If a restore already holds the lock, this call returns at once.
		if (!lock.isLocked()) {
			lock.lock();
			final WandaServerAPI api = getReadNetworkApi();
			new WandaHttpResponseHandler(api, new BasicResponse.APIFinishCallback() {

				@Override
				public void OnRemoteApiFinish(BasicResponse response) {
					if (response.status == 0x00) {
						// On success the parsed object replaces the cache before it is stored, and
						// the status reported is the outcome of the local store.
						NetworkObject object = getAPIResponse(response);
						mObject = object;

						if (persistToLocal(object)) {
							notifyModelChange(STATUS_PERSIST_TO_LOCAL_SUCCESS);
						} else {
							notifyModelChange(STATUS_PERSIST_TO_LOCAL_FAIL);
						}
					} else {
						notifyModelChange(STATUS_RESTORE_FROM_NETWORK_FAIL);
					}
					lock.unlock();
				}
			});

			WandaRestClient.execute(api);
		}
	}

	protected abstract WandaServerAPI getReadNetworkApi();

	protected abstract boolean persistToLocal(NetworkObject object);

	protected abstract NetworkObject restoreFromLocal();

	protected abstract void notifyModelChange(int status);

	protected abstract NetworkObject getAPIResponse(BasicResponse response);

	public interface OnPersistToNetworkFinishListener {
		public void onPersistToNetworkFinishListener(int state, int errCode, String errMessage);
	}
}
