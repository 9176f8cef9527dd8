package com.pelralia.educationproject.listener;

/**
 * Filter callbacks of the submission-record screen. RecordListPopup reports the raw pick as
 * (type, position); MyIndicatorView turns that into one of the two filter callbacks. Every method
 * has an empty default, so a listener implements only the ones it needs.
 */
public interface RecordSelectListener {

    /**
     * A row of a RecordListPopup was tapped.
     *
     * @param type     the type given to the popup's constructor
     * @param position the index of the tapped row in the popup's string array
     */
    default void onRecordSelect(int type, int position) {
    }

    /**
     * A paper type was picked: its value as sent to the server (PaperType) and its label.
     */
    default void onPaperTypeSelected(int paperType, String name) {
    }

    /**
     * A record status was picked: its value as sent to the server (StatusId) and its label.
     */
    default void onStatusSelected(int statusId, String name) {
    }
}
