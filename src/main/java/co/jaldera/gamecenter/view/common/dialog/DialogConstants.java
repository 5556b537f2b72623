/*
 * Declares an empty final class that has no members at all.
 */
package co.jaldera.gamecenter.view.common.dialog;

public final class DialogConstants {
}
