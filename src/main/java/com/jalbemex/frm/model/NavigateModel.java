package com.jalbemex.frm.model;

import com.jalbemex.frm.data.NavigatePoint;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A navigation route parsed from the route service's JSON answer: total distance, the lengths
 * of the route's floor sections and the route points.
 */
public class NavigateModel {

    private float mDistance;
    private final ArrayList<Integer> mLengths = new ArrayList<Integer>();
    private final ArrayList<NavigatePoint> mNavigatePoints = new ArrayList<NavigatePoint>();

    public NavigateModel(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        mDistance = (float) object.optDouble("distance", 0);
        JSONArray lengths = object.optJSONArray("lengths");
        if (lengths != null) {
            for (int i = 0; i < lengths.length(); i++) {
                mLengths.add(lengths.optInt(i));
            }
        }
        JSONArray points = object.optJSONArray("pointList");
        if (points == null) {
            points = object.optJSONArray("points");
        }
        if (points != null) {
            for (int i = 0; i < points.length(); i++) {
                JSONObject p = points.getJSONObject(i);
                mNavigatePoints.add(new NavigatePoint(
                        (float) p.optDouble("x", 0),
                        (float) p.optDouble("y", 0),
                        p.optInt("floor"),
                        p.optInt("action"),
                        (float) p.optDouble("distance", 0),
                        p.isNull("desc") ? null : p.optString("desc"),
                        p.isNull("name") ? null : p.optString("name")));
            }
        }
    }

    public float getDistance() {
        return mDistance;
    }

    public ArrayList<Integer> getLengths() {
        return mLengths;
    }

    public ArrayList<NavigatePoint> getNavigatePoints() {
        return mNavigatePoints;
    }
}
