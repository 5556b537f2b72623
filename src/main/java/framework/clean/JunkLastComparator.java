/*
 * Orders CacheItems so that those carrying the fallback label for app directories with no
 * installed package sort after the rest. Every other pair compares equal, so the stable sort keeps
 * their found order.
 */
package framework.clean;

import java.util.Comparator;

final class JunkLastComparator implements Comparator {
    JunkLastComparator(CacheScanner cacheScanner)
    {
    	this.scanner = cacheScanner;
    }
    final CacheScanner scanner;
    
    @Override
    final public int compare(Object obj, Object obj1)
    {
    	 int ret = 0;
    	 
    	 CacheItem item1 = (CacheItem)obj;
    	 CacheItem item2 = (CacheItem)obj1;
    	 
    	 if(item1.name.equalsIgnoreCase("无效应用垃圾"))
    	 {
    		 ret = 1; 
    	 }
    	 else if(item2.name.equalsIgnoreCase("无效应用垃圾"))
    	 {
    		 ret = -1;
    	 }
    	 
    	 return ret;
    }

}
