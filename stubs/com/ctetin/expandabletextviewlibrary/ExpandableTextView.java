// Stand-in for ExpandableTextView (com.ctetin.expandabletextviewlibrary), not served by Maven Central:
// a TextView whose content is cut to four lines with a "展开" link; the link shows the whole text
// followed by a "收起" link that folds it again.
package com.ctetin.expandabletextviewlibrary;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Folds the text by laying it out with StaticLayout at the view's inner width, then trimming one
 * character at a time until the start plus "... 展开" fits in four lines; each link flips the
 * expanded flag and lays the text out again. The fold length, link words and link colour are fixed
 * here and the XML attributes are ignored, whereas the library lets a layout set them.
 */
public class ExpandableTextView extends AppCompatTextView {
    private static final int MAX_LINE = 4;
    private static final String ELLIPSIS = "...";
    private static final String EXPAND_TEXT = "展开";
    private static final String CONTRACT_TEXT = "收起";
    private static final int LINK_COLOR = Color.parseColor("#FF6297CE");

    private String content = "";
    private boolean expanded;

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMovementMethod(LinkMovementMethod.getInstance());
        setHighlightColor(Color.TRANSPARENT);
    }

    /** Sets the text, folded. It is laid out as soon as the view's width is known. */
    public void setContent(String content) {
        this.content = content == null ? "" : content;
        this.expanded = false;
        setText(this.content);
        if (getWidth() > 0) {
            render();
        } else {
            post(new Runnable() {
                @Override
                public void run() {
                    render();
                }
            });
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw) {
            post(new Runnable() {
                @Override
                public void run() {
                    render();
                }
            });
        }
    }

    private void render() {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (width <= 0) {
            return;
        }
        if (lineCount(content, width) <= MAX_LINE) {
            setText(content);
            return;
        }
        SpannableStringBuilder text = new SpannableStringBuilder();
        if (expanded) {
            text.append(content).append(" ");
            appendLink(text, CONTRACT_TEXT);
        } else {
            // The longest start of the content that, with "... 展开", still fits in MAX_LINE lines.
            StaticLayout full = layout(content, width);
            int end = full.getLineEnd(MAX_LINE - 1);
            String tail = ELLIPSIS + " " + EXPAND_TEXT;
            while (end > 0 && lineCount(content.substring(0, end) + tail, width) > MAX_LINE) {
                end--;
            }
            String shown = content.substring(0, end);
            if (shown.endsWith("\n")) {
                shown = shown.substring(0, shown.length() - 1);
            }
            text.append(shown).append(ELLIPSIS).append(" ");
            appendLink(text, EXPAND_TEXT);
        }
        setText(text);
    }

    private void appendLink(SpannableStringBuilder text, String link) {
        int start = text.length();
        text.append(link);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                expanded = !expanded;
                render();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(LINK_COLOR);
                ds.setUnderlineText(false);
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private int lineCount(CharSequence text, int width) {
        return layout(text, width).getLineCount();
    }

    @SuppressWarnings("deprecation")
    private StaticLayout layout(CharSequence text, int width) {
        return new StaticLayout(text, getPaint(), width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
    }
}
