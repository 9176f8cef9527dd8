package com.pelralia.educationproject.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Edit text with a clear button at its right end. The button shows while the field has focus and
 * holds text; tapping it empties the field.
 * <p>
 * In phone mode (setPhoneType) the digits are grouped as "138 1234 5678" while typing, and
 * getTextString returns the number without the spaces. Text-change callbacks receive the text as
 * shown.
 */
public class ClearEditText extends AppCompatEditText {

    /**
     * Phone mode: 11 digits plus the two group spaces.
     */
    private static final int PHONE_MAX_LENGTH = 13;

    /**
     * Read and flipped by ClearTextWatcher: true means the next change is the user's and gets
     * formatted, false marks the change made by that formatting itself.
     */
    boolean suppressChange = true;

    private boolean phoneType;
    private final Drawable clearDrawable;

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        clearDrawable = new ClearIconDrawable(0xFFC7C7C7);
        clearDrawable.setBounds(0, 0, size, size);
        setCompoundDrawablePadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics()));
        addTextChangedListener(new IconTextWatcher());
        updateClearIcon();
    }

    /**
     * Switches to phone mode and reports every change to callback (which may be null).
     */
    public void setPhoneType(TextChangeCallback callback) {
        phoneType = true;
        setInputType(InputType.TYPE_CLASS_PHONE);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(PHONE_MAX_LENGTH)});
        addTextChangedListener(new ClearTextWatcher(this, callback));
    }

    /**
     * Reports every change of the text to callback.
     */
    public void setTextChangeCallback(TextChangeCallback callback) {
        addTextChangedListener(new CallbackTextWatcher(callback));
    }

    /**
     * Same as setTextChangeCallback.
     */
    public void setTextChangeListener(TextChangeCallback callback) {
        setTextChangeCallback(callback);
    }

    /**
     * The text as a String; in phone mode without the group spaces, e.g. "13812345678".
     */
    public String getTextString() {
        String text = getText() == null ? "" : getText().toString();
        return phoneType ? text.replace(" ", "") : text;
    }

    /**
     * Groups a phone number as 3-4-4 digits: "13812345678" gives "138 1234 5678", "1381" gives
     * "138 1". Spaces already in the input are dropped first.
     */
    static String formatText(String text) {
        String digits = text.replace(" ", "");
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            if (i == 3 || i == 7) {
                builder.append(' ');
            }
            builder.append(digits.charAt(i));
        }
        return builder.toString();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearIcon();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            // The tap counts when it lands on the icon, from the icon's left edge to the right padding.
            int iconLeft = getWidth() - getTotalPaddingRight();
            int iconRight = getWidth() - getPaddingRight();
            if (event.getX() >= iconLeft && event.getX() <= iconRight) {
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    private void updateClearIcon() {
        // Focus changes may arrive from the super constructor, before the icon exists.
        if (clearDrawable == null) {
            return;
        }
        boolean visible = hasFocus() && length() > 0;
        Drawable[] drawables = getCompoundDrawables();
        Drawable current = drawables[2];
        if (visible && current != clearDrawable) {
            setCompoundDrawables(drawables[0], drawables[1], clearDrawable, drawables[3]);
        } else if (!visible && current == clearDrawable) {
            setCompoundDrawables(drawables[0], drawables[1], null, drawables[3]);
        }
    }

    /**
     * Callback for text changes; receives the whole text after each change.
     */
    public interface TextChangeCallback {
        void onCallBack(String text);
    }

    private class IconTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            updateClearIcon();
        }
    }

    private static class CallbackTextWatcher implements TextWatcher {
        private final TextChangeCallback callback;

        CallbackTextWatcher(TextChangeCallback callback) {
            this.callback = callback;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (callback != null) {
                callback.onCallBack(s.toString());
            }
        }
    }

    /**
     * The clear button: a grey disc with a white cross.
     */
    private static class ClearIconDrawable extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int color;

        ClearIconDrawable(int color) {
            this.color = color;
        }

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            float r = Math.min(b.width(), b.height()) / 2f;
            float cx = b.exactCenterX();
            float cy = b.exactCenterY();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(color);
            canvas.drawCircle(cx, cy, r, paint);
            paint.setColor(0xFFFFFFFF);
            paint.setStrokeWidth(r / 4f);
            float d = r * 0.4f;
            canvas.drawLine(cx - d, cy - d, cx + d, cy + d, paint);
            canvas.drawLine(cx - d, cy + d, cx + d, cy - d, paint);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
