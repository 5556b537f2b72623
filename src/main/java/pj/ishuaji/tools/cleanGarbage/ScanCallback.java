package pj.ishuaji.tools.cleanGarbage;

/**
 * onSizesUpdated may fire many times before a single onResult.
 */
interface ScanCallback {
    
    /**
     * 扫描开始
     */
    void onStart();
    
    /**
     * 扫描, 每次大小发生更新时，会调用它
     * @param sizeOfCache 所有缓存的大小
     * @param sizeOfGarbage 所有垃圾的大小
     * @param sizeOfTotal 总的大小
     */
    void onSizesUpdated(long sizeOfCache, long sizeOfGarbage, long sizeOfTotal);
    
    /**
     * 扫描完成
     * @param status
     */
    void onResult(CleanStatus status);
}
