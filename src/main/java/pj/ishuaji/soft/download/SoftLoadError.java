/*
 * Names three kinds of soft-list load failure.
 */
package pj.ishuaji.soft.download;

public enum SoftLoadError {
	NOINTERNET, NOREQUEST, OTHER;
}
