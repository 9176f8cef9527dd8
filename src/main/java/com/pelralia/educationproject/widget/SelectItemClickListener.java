/*
 * Handles a row tap in BottomSelectDialog: it closes the dialog, then passes the position and the
 * adapter's item at that position to itemSelectListener if one is set.
 */
package com.pelralia.educationproject.widget;

class SelectItemClickListener implements com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener {
	final BottomSelectDialog dialog;

	SelectItemClickListener(BottomSelectDialog dialog) {
		this.dialog = dialog;
	}

	 @Override
	 public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, android.view.View view, int position) {
		 dialog.dismiss();
		 if(dialog.itemSelectListener != null) {
			 dialog.itemSelectListener.onItemSelected(position, dialog.adapter.getData().get(position));
		 }
	 }
}
