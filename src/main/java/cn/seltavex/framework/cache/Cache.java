package cn.seltavex.framework.cache;

/**
 * String cache keyed by id, where every operation checks the data through a Validator.
 */
public interface Cache {

    public String get(final String id, Validator validator);

    public boolean put(final String id, final String jsonData,
            Validator validator);

    public boolean put(final String id, final String jsonData,
            Validator validator, final long expiry);

    public boolean contains(final String id, Validator validator);

}
