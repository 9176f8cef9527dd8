// Stand-in for QBadgeView (q.rorbin.badgeview), not served by Maven Central: a number badge bound to a
// target view.
package q.rorbin.badgeview;

import android.view.View;

public interface Badge {
    /** Shows the number; 0 hides the badge, a negative number shows a plain dot. */
    Badge setBadgeNumber(int badgeNum);

    /** Gravity.START/END/CENTER combined with TOP/BOTTOM/CENTER: the corner of the target the badge sits in. */
    Badge setBadgeGravity(int gravity);

    Badge setOnDragStateChangedListener(OnDragStateChangedListener l);

    interface OnDragStateChangedListener {
        void onDragStateChanged(int dragState, Badge badge, View targetView);
    }
}
