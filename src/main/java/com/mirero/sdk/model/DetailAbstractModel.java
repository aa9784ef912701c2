/*
 * Base model for detail records cached in a greenDAO table. query reads from the local table and
 * posts a status on the shared event bus, while refresh calls the server API and stores the
 * returned record. Each record is matched on a distinct column to choose between update and
 * insert. A HitCount column counts disk reads, and before each store the least-read rows are
 * pruned once the table reaches its cache limit.
 */
package com.mirero.sdk.model;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.mirero.sdk.net.http.BasicResponse;
import com.mirero.sdk.net.http.WandaHttpResponseHandler;
import com.mirero.sdk.net.http.WandaRestClient;
import com.mirero.sdk.net.http.WandaServerAPI;
import com.mirero.sdk.utils.NetworkUtils;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoMaster;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * <p>描述：详情类数据的Model抽象类</p>
 * 
 */
public abstract class DetailAbstractModel<Model, Api extends WandaServerAPI, Response extends BasicResponse>
		extends AbstractModel {

	protected static final String DEFAULT_SORT_ORDER = " LIMIT 1 ";

	/**
	 * Fraction of the cache maximum that clearUpDatabase removes; for example, a maximum of 500
	 * removes up to 375 rows.
	 */
	public static final float DEFAULT_REMOVE_PERCENT = 0.75f;

	public static final int DEFAULT_CACHE_MAXIMUN_COUNT = 500;

	public DetailAbstractModel(Context context, SQLiteDatabase database,
			AbstractDaoMaster daoMaster) {
		super(context, database, daoMaster);
	}

	/**
	 * 刷新数据
	 */
	@Override
	public int refresh(final boolean loadMore, final Map<String, Object> keyValues) {
		final ModelResponse resp = getProviderResponse();
		// Refresh fetches from the network whenever it can and ignores loadMore. Offline, it posts
		// -10001 and fetches nothing, and it returns 0 either way.
		if (NetworkUtils.isNetworkAvaliable(mContext)) {
			fetchFromNetwork(false, keyValues);
		} else {
			resp.setStatus(-10001);
			sEventBus.post(resp);
		}
		return 0;
	}

	/**
	 * 查询数据
	 */
	@Override
	public Cursor query(boolean loadMore, int fetchApproach, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		boolean isNetworkAvaliable = NetworkUtils.isNetworkAvaliable(mContext);
		ModelResponse resp = getProviderResponse();

		Cursor cursor = fetchFromDisk(projection, selection, selectionArgs, sortOrder);

		// Status by case: with no cached row and fetchApproach 3, the status is -10002 online and
		// -10001 offline. An expired row while online, with any fetchApproach other than 1, gives
		// -10003. Every other case gives 0.
		if (cursor == null || (!cursor.moveToFirst())) {
			if (isNetworkAvaliable) {
				if (fetchApproach == 3) {
					resp.setStatus(-10002);
				} else {
					resp.setStatus(0);
				}
			} else {
				if (fetchApproach == 3) {
					resp.setStatus(-10001);
				} else {
					resp.setStatus(0);
				}
			}
			sEventBus.post(resp);
		} else {
			if (!isDataExpired(cursor)) {
				resp.setStatus(0);
			} else {
				if (isNetworkAvaliable) {
					if (fetchApproach == 1) {
						resp.setStatus(0);
					} else {
						resp.setStatus(-10003);
					}
				} else {
					resp.setStatus(0);
				}
			}
			sEventBus.post(resp);
		}
		// The cursor is returned open and is positioned at its first row when it has one; the
		// caller must close it.
		return cursor;
	}

	/**
	 * 更新数据
	 */
	@Override
	public int update(ContentValues values, String selection, String[] selectionArgs) {
		int ret = 0;
		ModelResponse resp = getProviderResponse();
		try {

			// The DAO is looked up only for its table name; the row change goes through mDatabase
			// directly.
			AbstractDao<Model, Long> dao = (AbstractDao<Model, Long>) mDaoSession
					.getDao(getDAOModelClassName());

			ret = mDatabase.update(dao.getTablename(), values, selection, selectionArgs);

			// -10010 is set only when the update does not throw; on SQLException the response
			// keeps the status from getProviderResponse and is still posted.
			resp.setStatus(-10010);
		} catch (SQLException e) {
		}
		sEventBus.post(resp);
		return ret;
	}

	/**
	 * 删除数据
	 */
	@Override
	public int delete(String selection, String[] selectionArgs) {
		int ret = 0;
		try {
			AbstractDao<Model, Long> dao = (AbstractDao<Model, Long>) mDaoSession
					.getDao(getDAOModelClassName());
			// Unlike update, delete posts no event, and it returns 0 on SQLException.
			ret = mDatabase.delete(dao.getTablename(), selection, selectionArgs);
		} catch (SQLException e) {
		}
		return ret;
	}

	@Override
	protected Cursor fetchFromDisk(String[] projection, String selection, String[] selectionArgs,
			String sortOrder) {
		Cursor cursor = null;
		try {
			AbstractDao<Model, Long> dao = (AbstractDao<Model, Long>) mDaoSession
					.getDao(getDAOModelClassName());

			cursor = mDatabase.query(dao.getTablename(), projection, selection, selectionArgs,
					null, null, sortOrder);

			if (cursor != null && cursor.moveToFirst()) {
				// Every disk query that finds a row adds one to the first row's HitCount, which
				// clearUpDatabase uses to pick rows to evict.
				increaseHitCount(dao.getTablename(), cursor);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return cursor;
	}

	@Override
	protected void fetchFromNetwork(boolean loadMore, final Map<String, Object> keyValues) {
		Api api = newAPIInstance(keyValues);
		new WandaHttpResponseHandler(api, new BasicResponse.APIFinishCallback() {

			@Override
			public void OnRemoteApiFinish(BasicResponse response) {
				ModelResponse resp = getProviderResponse();
				if (response.status == 0x00) {
					AbstractDao<Model, Long> dao = (AbstractDao<Model, Long>) mDaoSession
							.getDao(getDAOModelClassName());
					// Pruning runs before the new record is stored, so the record just fetched is
					// never among the rows removed.
					clearUpDatabase(dao);

					Response r = (Response) response;
					final Model detail = getAPIResponse(r);
					Cursor cursor = null;
					try {
						// An existing row with the same distinct value is updated in place instead
						// of inserted, so fetching the same record twice keeps a single row.
						cursor = mDatabase.query(dao.getTablename(), new String[] { "_id" },
								getDistinctColumnName() + "=?",
								new String[] { getModelDistinctValue(detail) }, null, null,
								null);

						if (cursor != null && cursor.moveToFirst()) {
							long id = cursor.getLong(cursor.getColumnIndex("_id"));
							updateModel(dao, detail, id);
						} else {
							insertModel(dao, detail);
						}

						// -10005 means the record was stored and -10009 means a database failure;
						// server errors pass their own status and message through.
						resp.setStatus(-10005);
					} catch (SQLException e) {
						resp.setStatus(-10009);
					} finally {
						if (cursor != null && (!cursor.isClosed())) {
							cursor.close();
						}
					}
				} else {
					resp.setStatus(response.status);
					resp.setMsg(response.msg);
				}

				AbstractModel.sEventBus.post(resp);

			}
		});
		WandaRestClient.execute(api);
	}

	// ====================抽象方法

	/**
	 * 获取当前Model对应数据库表的Distinct字段名称
	 * 
	 * @return 字段名称
	 */
	protected abstract String getDistinctColumnName();

	/**
	 * 获取远程调用返回的对象
	 * 
	 * @param response
	 *            网络响应
	 * 
	 * @return Model对象
	 */
	protected abstract Model getAPIResponse(Response response);

	/**
	 * 获取当前Model在数据库的distinct值
	 * 
	 * @param model
	 * @return distinct值
	 */
	protected abstract String getModelDistinctValue(Model model);

	/**
	 * 插入一个新的model到数据库
	 * 
	 * @param dao
	 * @param detail
	 */
	protected abstract void insertModel(AbstractDao<Model, Long> dao, Model detail);

	/**
	 * 更新一个model到数据库
	 * 
	 * @param dao
	 * @param detail
	 * @param id
	 */
	protected abstract void updateModel(AbstractDao<Model, Long> dao, Model detail, long id);

	/**
	 * 根据参数生成一个新的接口对象
	 * 
	 * @param params
	 *            用于查询的参数
	 * @return 远程接口对象
	 */
	protected abstract Api newAPIInstance(Map<String, Object> params);

	/**
	 * Model对应数据表缓存数据的最多条数
	 * 
	 * @return 缓存的最大条数
	 */
	protected abstract long getCacheMaximumCount();

	/**
	 * 获取DAO对应的Model的类名称
	 * 
	 * @return Model的类名称
	 */
	protected abstract Class<Model> getDAOModelClassName();

	// ====================数据库辅助工具

	/**
	 * 增加缓存数据命中次数
	 * 
	 * @param tableName
	 * @param cursor
	 */
	protected void increaseHitCount(String tableName, Cursor cursor) {
		try {
			int idColumnIndex = cursor.getColumnIndex("_id");
			int hitCountColumnIndex = cursor.getColumnIndex("HitCount");

			// Reads HitCount from the cursor's current row, which fetchFromDisk has already moved
			// to the first row.
			int hitCount = cursor.getInt(hitCountColumnIndex);

			ContentValues values = new ContentValues();
			values.put("HitCount", hitCount + 1);

			mDatabase.update(tableName, values, "_id=?", new String[] { Long.toString(cursor
					.getLong(idColumnIndex)) });
		} catch (SQLException e) {
		}
	}

	/**
	 * 数据表清理
	 * 
	 * @param dao
	 */
	protected void clearUpDatabase(AbstractDao<Model, Long> dao) {

		Cursor cursor = null;
		try {
			cursor = mDatabase.query(dao.getTablename(), new String[] { "_id" }, null, null, null,
					null, "HitCount ASC");

			// Example with a maximum of 500: at 500 rows or more, ids are collected in ascending
			// HitCount order until there are 375 (500 * 0.75). Those least-read rows are then
			// deleted in one transaction.
			if (cursor != null && cursor.getCount() >= getCacheMaximumCount()) {
				cursor.moveToFirst();
				int idColumnIndex = cursor.getColumnIndex("_id");
				List<Long> keys = new ArrayList<Long>();
				do {
					keys.add(cursor.getLong(idColumnIndex));
					if (keys.size() >= getCacheMaximumCount() * DEFAULT_REMOVE_PERCENT)
						break;

				} while (cursor.moveToNext());
				dao.deleteByKeyInTx(keys);
			}
		} catch (SQLException e) {
		} finally {
			if (cursor != null && (!cursor.isClosed())) {
				cursor.close();
			}
		}

	}

}
