package com.pelralia.educationproject.widget;

class ScrollHandlerCallback implements android.os.Handler.Callback {
	final ObservableScrollView scrollView;

	ScrollHandlerCallback(ObservableScrollView scrollView) {
		this.scrollView =  scrollView;
	}

	 @Override
	 public boolean handleMessage(android.os.Message msg) {
		 // While scrolling, scrollY is polled every 1 ms. When two reads match, SCROLL_IDLE is
		 // scheduled 500 ms later, replacing any pending one. lastScrollY belongs to this view.
		 if (msg.what == ObservableScrollView.SCROLL_CHECK) {
			 if (scrollView.lastScrollY == scrollView.getScrollY()) {
				 if (scrollView.handler.hasMessages(ObservableScrollView.SCROLL_IDLE)) {
					 scrollView.handler.removeMessages(ObservableScrollView.SCROLL_IDLE);
				 }
				 scrollView.handler.sendEmptyMessageDelayed(ObservableScrollView.SCROLL_IDLE, 500);
			 } else {
				 scrollView.handler.sendMessageDelayed(scrollView.handler.obtainMessage(ObservableScrollView.SCROLL_CHECK), 1);
				 scrollView.lastScrollY = scrollView.getScrollY();
			 }
		 } else if (msg.what == ObservableScrollView.SCROLL_IDLE) {
			 if(scrollView.scrollListener != null)
				 scrollView.scrollListener.onScrollDirectionChanged(17);
		 }
		 return false;
	 }
}
