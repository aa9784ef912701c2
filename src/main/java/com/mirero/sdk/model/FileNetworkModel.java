package com.mirero.sdk.model;

import android.content.Context;

import com.mirero.sdk.utils.FileUtils;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Stores the model's object as a serialized file in app-private storage, named by
 * getPersistLocalFileName. restoreFromLocal reads that file back, and persistToLocal writes it, or
 * deletes it when given null.
 */
public abstract class FileNetworkModel extends AbstractNetworkModel {

	public FileNetworkModel(Context context) {
		super(context);
	}

	@Override
	protected boolean persistToLocal(NetworkObject object) {
		boolean isPersit = false;
		if ((null == object)) {
			isPersit = mContext.deleteFile(getPersistLocalFileName());
		} else {
			FileOutputStream fos = null;
			try {
				// The timestamp is set before writing, so the saved copy carries its save time for
				// isExpired to compare.
				object.mLastUpdatedTime = System.currentTimeMillis();
				fos = mContext.openFileOutput(getPersistLocalFileName(), Context.MODE_PRIVATE);
				FileUtils.saveSerializableObjectToFile(object, fos);
				mObject = object;
				isPersit = true;
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} finally {
				if (fos != null) {
					try {
						fos.close();
					} catch (IOException e) {
					}
				}
			}
		}
		return isPersit;
	}

	@Override
	protected NetworkObject restoreFromLocal() {
		FileInputStream fis = null;
		NetworkObject object = null;
		try {
			fis = mContext.openFileInput(getPersistLocalFileName());
			object = (NetworkObject) FileUtils.readSerializableObjectFromFile(fis);
		} catch (FileNotFoundException e) {
			// A missing file leaves the result null, which the base constructor treats as not
			// ready, so it starts a network restore.
			e.printStackTrace();
		} finally {
			if (fis != null) {
				try {
					fis.close();
				} catch (IOException e) {
				}
			}
		}
		return object;
	}
}
