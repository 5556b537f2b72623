package co.jaldera.framework.utils;

/**
 * A started request or task that can be cancelled.
 */
public interface Cancelable {
	void cancel();
}
