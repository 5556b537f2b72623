/*
 * Orders PowerConsumer objects by descending share: for shares 0.6 and 0.2 the difference is
 * positive, so compare returns -1 and 0.6 sorts first.
 */
package app.temp.report;

import java.util.Comparator;

final class UsageComparator implements Comparator
{
	final PowerUsageLoader owner;
	
	UsageComparator(PowerUsageLoader owner)
	{
		this.owner = owner;
	}
	
    public final int compare(Object o1, Object o2)
    {
    	PowerConsumer u1 = (PowerConsumer) o1;
    	PowerConsumer u2 = (PowerConsumer) o2;
    	double diff = u1.getShare() - u2.getShare();
        return diff < 0 ? 1 : diff > 0 ? -1 : 0;
    }
}
