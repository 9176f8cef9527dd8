/*
 * Confirms the score dialog: it stores the wheel's current position, reports it to the listener
 * and dismisses the dialog.
 */
package com.pelralia.educationproject.widget;

import android.view.View;

class ScoreConfirmClickListener implements View.OnClickListener {
    final ScoreDialog owner;

    ScoreConfirmClickListener(ScoreDialog dialog) {
        owner = dialog;
    }

    @Override
    public void onClick(View v) {
        owner.selectedPosition = owner.wheelView.getSelectedItemPosition();
        v.setSelected(true);

        if (owner.listener != null) {
            // Positions equal scores, since item i reads "i分"; position 3 reports 3.
            owner.listener.onScoreSelected(owner.selectedPosition);
        }

        owner.dismiss();
    }
}
