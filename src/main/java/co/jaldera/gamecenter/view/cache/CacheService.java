package co.jaldera.gamecenter.view.cache;

import java.util.List;

/**
 * <li>缓存清理 
 *
 */
public interface CacheService {

	/**
	 * 清除缓存
	 */
	public void clearCache();
	
	/**
	 * 清除指定内容的缓存
	 */
	public void removeCache(String content);
	
	/**
	 * 添加一条缓存，放在最前面
	 */
	public void addCache(String content);
	
	/**
	 * 获取缓存数据
	 * @return 缓存数据
	 */
	public List getCacheList();
	
}
