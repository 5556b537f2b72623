package cn.seltavex.framework.cache;

/**
 * Decides whether text may be stored in or returned from the cache.
 */
public interface Validator {

    public boolean validate(String instance);
}
