// Stand-in for BigImageViewPager (cc.shinichi.library), not served by Maven Central:
// told when a previewed image is tapped.
package cc.shinichi.library.view.listener;

import android.app.Activity;
import android.view.View;

public interface OnBigImageClickListener {
    void onClick(Activity activity, View view, int position);
}
