// Stand-in for the Polyv SDK (common UI: the live PPT/whiteboard view). Not a document renderer:
// a FrameLayout with a plain placeholder; the slice messages it is given change nothing shown.
// Only the members the project calls.
package com.easefun.polyv.commonui.player.ppt;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.easefun.polyv.cloudclass.model.PolyvSocketMessageVO;

/**
 * @param <T> the media controller type the SDK pairs the PPT with; the stand-in holds none.
 */
public class PolyvPPTItem<T> extends FrameLayout {
    public PolyvPPTItem(Context context) {
        super(context);
        setBackgroundColor(Color.WHITE);
        TextView placeholder = new TextView(context);
        placeholder.setText("PPT");
        placeholder.setTextColor(Color.GRAY);
        placeholder.setGravity(Gravity.CENTER);
        addView(placeholder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Takes an onSliceID / onSliceControl message (page and control of the PPT). */
    public void processSocketMessage(PolyvSocketMessageVO message) {
    }
}
