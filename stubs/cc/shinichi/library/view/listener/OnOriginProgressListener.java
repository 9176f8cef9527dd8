// Stand-in for BigImageViewPager (cc.shinichi.library), not served by Maven Central:
// told about the loading of an image; parentView is the progress view shown meanwhile.
package cc.shinichi.library.view.listener;

import android.view.View;

public interface OnOriginProgressListener {
    void progress(View parentView, int progress);

    void finish(View parentView);
}
