/*
 * Holds the package name, label and icon that PowerConsumer caches for one uid.
 */
package app.temp.report;

import android.graphics.drawable.Drawable;

final class CacheEntry
{
	String packageName;
	String label;
	Drawable icon;
}
