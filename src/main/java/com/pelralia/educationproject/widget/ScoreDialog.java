/*
 * Non-cancelable dialog for picking a score from 0 to maxScore on a wheel, where the list index is
 * the score itself. WheelScrollListener toggles the confirm circle's selected state.
 * ScoreConfirmClickListener records the choice, notifies ScoreSelectListener and closes the
 * dialog.
 */
package com.pelralia.educationproject.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.xinminshi.education.R;

import java.util.ArrayList;
import java.util.List;

public class ScoreDialog extends Dialog {

    private RecyclerView recyclerView;
    private Context context;
    private int maxScore;
    WheelView wheelView;
    View circleView;
    /**
     * Stays -1 until the first confirmation, so the circle starts unselected.
     */
    int selectedPosition = -1;
    ScoreSelectListener listener;

    public ScoreDialog(@NonNull Context context, int maxScore) {
        super(context, R.style.NewDialogStyle);
        // The content is set before initViews, which looks up views in it; maxScore must also be
        // set first, since the items are built from it.
        setContentView(R.layout.dialog_score_layout);
        this.maxScore = maxScore;
        initViews(context);

    }

    private void initViews(@NonNull Context context) {
        this.context = context;

        // The back key and outside taps are disabled, so confirming is the only way shown here to
        // close the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);


        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }


        BackgroundStyles.apply(this.context, findViewById(R.id.rl_content), 8, com.telvatia.videosdk.R.color.white);

        wheelView = findViewById(R.id.wheelView);

        circleView = findViewById(R.id.iv_circle);
        List<String> scores = new ArrayList<>();
        // The bound is inclusive: maxScore 5 gives six items, "0分" through "5分".
        for (int i = 0; i <= maxScore; i++) {
            scores.add(i + "分");
        }

        wheelView.setData(scores);

        wheelView.setOnWheelChangedListener(new WheelScrollListener(this));

        circleView.setOnClickListener(new ScoreConfirmClickListener(this));
    }


    public interface ScoreSelectListener {
        void onScoreSelected(int score);
    }

    public ScoreSelectListener getListener() {
        return listener;
    }

    public void setListener(ScoreSelectListener listener) {
        this.listener = listener;
    }
}
