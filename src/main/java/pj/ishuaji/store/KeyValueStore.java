package pj.ishuaji.store;

/**
 * 基于key的key基本存储策略
 */
public interface KeyValueStore {

	/**
	 * 读取key-value数据
	 */
	String load(String key, ResultChecker checker);

	/**
	 * 将key-value数据存入存储系统
	 */
	boolean save(String key, String value, ResultChecker checker);
	
	/**
	 * 判断是否存在key为{@code key}的数据
	 */
	boolean exists(String key, ResultChecker checker);

}
