/*
 * Logging sink for plain, key-value, warning, error and debug messages, with clear and flush.
 */
package pj.ishuaji.tools.backupandrestore;

interface MessageSink {
	void clear();
	void log(String msg);
	void logPair(String key, String value);

	void flush();

	void warn(String msg);
	void warnPair(String key, String value);

	void error(String msg);
	void errorPair(String key, String value);
	
	void debug(String msg);
}
