// Stand-in for BigImageViewPager (cc.shinichi.library), not served by Maven Central:
// told when the preview pages between images.
package cc.shinichi.library.view.listener;

public interface OnBigImagePageChangeListener {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
