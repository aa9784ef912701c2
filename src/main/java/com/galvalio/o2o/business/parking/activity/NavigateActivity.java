package com.galvalio.o2o.business.parking.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galvalio.location.indoormap.activity.MapActivity;

/**
 * The way to the car: the plaza's indoor map, searching the car's parking space (the map picks
 * its floor by number, the parking answer names it, so the floor is not handed on).
 */
public class NavigateActivity extends MapActivity {

    public static void start(Context context, String floor, String spaceNumber, String plazaId) {
        Bundle args = new Bundle();
        args.putString("plaza_id", plazaId);
        args.putString("search_keyword", spaceNumber);
        Intent intent = new Intent(context, NavigateActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtras(args);
        context.startActivity(intent);
    }
}
