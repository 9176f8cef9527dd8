/*
 * Bottom-anchored, full-width dialog for writing a note. The add button refuses blank text, hands
 * other text to the NoteSubmitListener, then closes and clears the field. The retract button and
 * taps on ll_content close the dialog and keep what was typed. Unlike CommentInputDialog2, show
 * here does not open the keyboard.
 */
package com.pelralia.educationproject.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import com.xinminshi.education.R;

public class NoteDialog extends Dialog implements View.OnClickListener {

    private EditText noteInput;
    private Button submitButton;
    private View retractButton;
    private Context context;
    private NoteDialog.NoteSubmitListener listener;

    public NoteDialog(Context context) {
        super(context, R.style.dialogstyle);
        this.context = context;
        initView();
    }

    private void initView() {
        Window window = getWindow();
        if (window != null) {
            // The keyboard stays hidden when the dialog opens, and the window resizes once the
            // user brings it up.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN |
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        setContentView(R.layout.dialog_add_note_layout);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        noteInput = findViewById(R.id.et_note_content);
        submitButton = findViewById(R.id.btn_add_note);
        retractButton = findViewById(R.id.btn_retract);
        submitButton.setOnClickListener(this);
        retractButton.setOnClickListener(this);
        Window mWindow = getWindow();
        if(mWindow != null)
        {
            WindowManager.LayoutParams attributes = mWindow.getAttributes();
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.gravity = Gravity.BOTTOM;
            mWindow.setAttributes(attributes);
        }
        findViewById(R.id.ll_content).setOnClickListener(new NoteDismissListener(this));
        // A null listener still marks the bottom panel clickable, so taps inside it are consumed
        // there rather than reaching a view behind it such as ll_content.
        findViewById(R.id.ll_bottom_content).setOnClickListener(null);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_retract:
                dismiss();
                break;
            case R.id.btn_add_note:
                String text = noteInput.getText().toString();
                // Whitespace-only text is refused with a toast and the dialog stays open; accepted
                // text is passed on untrimmed.
                if ("".equals(text.trim())) {
                    ToastUtil.showToast(context, context.getResources().getString(R.string.note_input_hint));
                    return;
                }
                if (this.listener != null)
                    listener.onSubmit(text);
                dismiss();
                // The field is cleared only after a successful submit, so the next show starts
                // empty, while text left after retract or an outside tap is kept.
                noteInput.setText("");
                break;
        }
    }

    @Override
    public void show() {
        super.show();
    }

    public NoteDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        initView();
    }

    public void setListener(NoteDialog.NoteSubmitListener listener) {
        this.listener = listener;
    }

    public interface NoteSubmitListener {
        void onSubmit(String content);
    }

}
