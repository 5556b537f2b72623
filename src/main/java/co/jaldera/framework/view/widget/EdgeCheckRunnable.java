package co.jaldera.framework.view.widget;

final class EdgeCheckRunnable implements Runnable {
	private final LDScrollView view;

	EdgeCheckRunnable(LDScrollView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		view.checkScrollEdge();
	}
}
