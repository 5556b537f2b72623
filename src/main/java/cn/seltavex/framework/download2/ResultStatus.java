/*
 * Outcome of a request: Good with a body, Timeout, or Invalid for other failures.
 */
package cn.seltavex.framework.download2;

public enum ResultStatus {
    Good, Timeout, Invalid
}
