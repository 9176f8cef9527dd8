/*
 * Sets the given activity's requested orientation from the sensor angle reported while the
 * listener is enabled. It acts only when the device is near upright or near either sideways
 * position.
 */
package com.telvatia.polyvcloudlib.watch.orientation;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

/**
 * Turns the player's activity with the device while enabled: held sideways gives landscape (the
 * side it is held on), upright gives portrait.
 */
public class ScreenOrientationListener extends OrientationEventListener {
    private final Activity activity;

    public ScreenOrientationListener(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void onOrientationChanged(int orientation) {
        if (orientation == ORIENTATION_UNKNOWN) {
            return;
        }
        int requested;
        // Each target needs the angle within 10 degrees of it. Angles in between, such as 45,
        // change nothing, so the screen does not flip while the device is tilted.
        if (orientation > 350 || orientation < 10) {
            requested = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        } else if (orientation > 80 && orientation < 100) {
            requested = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
        } else if (orientation > 260 && orientation < 280) {
            requested = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        } else {
            return;
        }
        // Requests only when the orientation differs, so repeated readings do not reapply the same
        // one.
        if (activity.getRequestedOrientation() != requested) {
            activity.setRequestedOrientation(requested);
        }
    }
}
