/*
 * Links the score wheel to ScoreDialog's confirm circle; only a settled selection is handled, and
 * the other scroll events are ignored.
 */
package com.pelralia.educationproject.widget;

class WheelScrollListener implements WheelView.OnWheelChangedListener {
    final ScoreDialog owner;

    WheelScrollListener(ScoreDialog dialog) {
        owner = dialog;
    }

    @Override
    public void onScrollStart(int position) {
    }

    @Override
    public void onScrollChanged(int position, int offset) {
    }

    @Override
    public void onScrollSelected(int position) {

        // The circle is selected only when the wheel rests on the last confirmed position; while
        // selectedPosition is -1 it stays unselected.
        owner.circleView.setSelected(position == owner.selectedPosition);
    }

    @Override
    public void onScrollEnd(int position) {
    }
}
