/*
 * Describes one power consumer in a usage report: its power, its share, its source kind and, for
 * uid-based entries, the label, icon and package resolved through PackageManager. The first
 * constructor takes battery statistics for a uid and a values array whose first element is the
 * power. It then resolves who the uid is: a uid with no packages may become KERNEL or MEDIASERVER,
 * and any other goes through loadPackageInfo, which stores its result in the cache. The second
 * constructor builds an APP entry directly from a package name. compareTo orders by descending
 * power, and the share set later by the caller is what UsageComparator sorts on.
 */
package app.temp.report;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.BatteryStats;

import java.util.HashMap;

final class PowerConsumer
implements Comparable
{

	private BatteryStats.Uid uidStats;
	private PowerSource source;
	private final Context context;
	private String packageName;
	private String label;
	private Drawable icon;
	private double power, share;
	private int uid;
	private double[] values;
	long mobileTime;
	long wifiTime;
	long cpuTime;
	long wakeTime;
	long foregroundTime;
	long backgroundTime;
	long audioTime;
	long videoTime;
	
	double totalTime;
	/**
	 * Maps a decimal uid string to its CacheEntry; a new map is created for each instance.
	 */
	private final HashMap cache = new HashMap();

	public PowerConsumer(Context context, PowerSource source, BatteryStats.Uid uidStats, double[] values)
	{
		this.context = context;
		this.values = values;
		this.source = source;
		this.uidStats = uidStats;

		// A null values array gives power 0; otherwise only values[0] is read, so a non-null array
		// needs at least one element.
		this.power = this.values != null ? values[0] : 0.0D;

		if (uidStats != null)
		{
			this.uid = uidStats.getUid();

			// Keys are the uid in decimal, e.g. uid 1000 gives "1000", the same form
			// loadPackageInfo stores under.
			String key = Integer.toString(this.uid);
			if (this.cache.containsKey(key))
			{
				CacheEntry entry = (CacheEntry) this.cache.get(key);
				this.packageName = entry.packageName;
				this.label = entry.label;
				this.icon = entry.icon;
			}
			else if (this.context.getPackageManager().getPackagesForUid(this.uid) == null)
			{
				// A uid of 0 that has no packages is attributed to the kernel.
				if (this.uid == 0)
				{
					this.source = PowerSource.KERNEL;
				}
				else if ("mediaserver".equals(this.label))
				{
					this.source = PowerSource.MEDIASERVER;

				}
			}
			else
			{
				// The uid has at least one package here, so loadPackageInfo takes its package
				// branch.
				loadPackageInfo();
			}
		}
	}

	/**
	 * Resolves the label, icon and package name for the uid in uidStats. Each package is tried in
	 * order: its app label replaces its name in labels, and the first package with a nonzero icon
	 * supplies packageName and icon and stops the scan. If no icon is found, the default activity
	 * icon is used. A single package supplies the label directly. With several packages, the first
	 * one whose shared user label resolves supplies the label, and also the icon if it has one.
	 */
	private void loadPackageInfo()
	{
		PackageManager pm = this.context.getPackageManager();
		String[] packages = null;

		if (this.uidStats != null)
		{
			int uid = this.uidStats.getUid();
			Drawable def = pm.getDefaultActivityIcon();
			packages = pm.getPackagesForUid(uid);

			if (packages == null)
			{
				// A uid without packages is labeled with its number, e.g. "1013", and nothing is
				// cached for it.
				this.label = Integer.toString(uid);
			}
			else
			{
				String[] labels = new String[packages.length];
				// labels starts as a copy of the package names, so any entry whose lookup fails
				// keeps its package name.
				System.arraycopy(packages, 0, labels, 0, packages.length);

				for (int i = 0; i < labels.length; i++)
				{
					try
					{
						ApplicationInfo ai = pm.getApplicationInfo(labels[i], 0);
						CharSequence label = ai.loadLabel(pm);
						if (label != null)
						{
							labels[i] = label.toString();
						}
						if (ai.icon != 0)
						{
							this.packageName = packages[i];
							this.icon = ai.loadIcon(pm);
							// Stopping at the first package with an icon leaves later entries as
							// package names; with packages a and b where a has an icon, labels
							// becomes {label of a, "b"}.
							break;
						}

					}
					catch (PackageManager.NameNotFoundException e)
					{
					}

				}

				if (this.icon == null)
				{
					this.icon = def;
				}

				// With one package, the label is its app label, or its package name if the lookup
				// failed or returned no label.
				if (labels.length == 1)
				{
					this.label = labels[0];
				}
				else
				{
					// Several packages share this uid: use the shared user label if one is set
					String[] pkgList;
					int p;
					int j;
					// If no package has a shared user label that resolves, the label is left
					// unchanged.
					for (j = (pkgList = packages).length, p = 0; p < j; )
					{
						String pkg = pkgList[p];
						try
						{
							PackageInfo pi = pm.getPackageInfo(pkg, 0);
							if (pi.sharedUserLabel != 0)
							{
								CharSequence nm = pm.getText(pkg, pi.sharedUserLabel, pi.applicationInfo);
								if (nm != null)
								{
									this.label = nm.toString();
									if (pi.applicationInfo.icon != 0)
									{
										this.packageName = pkg;
										this.icon = pi.applicationInfo.loadIcon(pm);
									}
									break;
								}
							}
						}
						catch (PackageManager.NameNotFoundException e)
						{
						}
						p++;

					}

				}

				// The entry is stored under the same decimal uid key that the constructor checks.
				String key = Integer.toString(this.uidStats.getUid());
				CacheEntry entry = new CacheEntry();
				entry.label = this.label;
				entry.icon = this.icon;
				entry.packageName = this.packageName;

				this.cache.put(key, entry);
			}
		}
	}

	/**
	 * Builds an APP entry for a named package. If the package is missing, the stack trace is
	 * printed, label and icon stay null and uid stays 0, while power and source are still set.
	 */
	public PowerConsumer(Context context, String pkgName, double power)
	{
		this.context = context;
		this.power = power;
		this.source = PowerSource.APP;

		PackageManager pm = this.context.getPackageManager();

		try
		{
			ApplicationInfo ai = pm.getApplicationInfo(pkgName, 0);
			this.icon = ai.loadIcon(pm);
			this.label = ai.loadLabel(pm).toString();
			this.uid = ai.uid;
		}
		catch (PackageManager.NameNotFoundException e)
		{
			e.printStackTrace();
		}
	}

	public final PowerSource getSource()
	{
		return this.source;
	}

	public final void setPower(double power)
	{
		this.power = power;
	}

	public final void setIcon(Drawable icon)
	{
		this.icon = icon;
	}

	public final void setLabel(String label)
	{
		this.label = label;
	}

	public final double getPower()
	{
		return this.power;
	}

	public final void setShare(double share)
	{
		this.share = share;
	}

	public final int getUid()
	{
		return this.uid;
	}

	public final int compareTo(Object another)
	{
		// Larger power sorts first. With another at 5.0 and this at 2.0, the result is positive, so this
		// sorts after.
		return Double.compare(((PowerConsumer) another).power, this.power);
	}

	public final Drawable getIcon()
	{
		return this.icon;
	}

	public final String getLabel()
	{
		return this.label;
	}

	public final double getShare()
	{
		return this.share;
	}

}
