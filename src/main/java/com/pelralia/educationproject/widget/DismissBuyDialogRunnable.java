/*
 * Dismisses the practice purchase dialog when run; submit posts it with a 500 ms delay after
 * opening the purchase screen.
 */
package com.pelralia.educationproject.widget;

class DismissBuyDialogRunnable implements Runnable {
    final PracticeBuyDialog dialog;

    DismissBuyDialogRunnable(PracticeBuyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.dismiss();
    }
}
