// Stand-in for Tencent X5/TBS `com.tencent.smtt.sdk.TbsReaderView` (the X5 document reader, not
// served and not rebuilt). It is a plain view: it accepts the document types the reader handles and
// shows the name and path of the file it was asked to open instead of rendering the document.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class TbsReaderView extends FrameLayout {

    public interface ReaderCallback {
        void onCallBackAction(Integer actionType, Object args, Object result);
    }

    /** Document types the reader opens. */
    private static final List<String> SUPPORTED = Arrays.asList(
            "doc", "docx", "xls", "xlsx", "ppt", "pptx", "pdf", "txt", "epub");

    private final ReaderCallback callback;
    private final TextView fileText;
    private String openedPath;

    public TbsReaderView(Context context, ReaderCallback callback) {
        super(context);
        this.callback = callback;
        fileText = new TextView(context);
        fileText.setGravity(Gravity.CENTER);
        addView(fileText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Whether the reader can open files of this extension (given without the dot).
     */
    public boolean preOpen(String extension, boolean useX5Only) {
        return extension != null && SUPPORTED.contains(extension.toLowerCase(Locale.ROOT));
    }

    /**
     * Opens the file named by the bundle's "filePath": the view shows its name and path.
     */
    public void openFile(Bundle bundle) {
        openedPath = bundle == null ? null : bundle.getString("filePath");
        if (openedPath == null) {
            fileText.setText("");
            return;
        }
        fileText.setText(new File(openedPath).getName() + "\n" + openedPath);
    }

    /** Closes the opened file. */
    public void onStop() {
        openedPath = null;
        fileText.setText("");
    }
}
