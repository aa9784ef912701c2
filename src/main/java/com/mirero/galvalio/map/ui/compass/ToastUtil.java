/*
 * Shows short toasts centred on screen, from either a string resource id or plain text. Using the
 * application context keeps the toast from holding a reference to the calling activity.
 */
package com.mirero.galvalio.map.ui.compass;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public class ToastUtil {
	
	public static void show(Context context, int res){
		Toast toast = Toast.makeText(context.getApplicationContext(), res, Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}
	
	public static void show(Context context, String text){
		Toast toast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}
 
}
