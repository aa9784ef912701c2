/*
 * Holds one RemoteModel for the process; call init before getInst, which returns null until then,
 * and each init call replaces it.
 */
package com.mirero.app.ktv.model;

import android.content.Context;

public class KtvGlobal {
	
	private static KtvGlobal sInst;
	
	public final RemoteModel mRemoteModel;
	
	public static void init(Context appCtx) {
		sInst = new KtvGlobal(appCtx);
	}
	
	public static KtvGlobal getInst() {
		return sInst;
	}
	
	private KtvGlobal(Context appCtx){
		mRemoteModel = new RemoteModel(appCtx);
	}

}
