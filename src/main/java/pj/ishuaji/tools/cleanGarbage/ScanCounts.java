package pj.ishuaji.tools.cleanGarbage;

/**
 * 两组数量及其对比数量
 */
final class ScanCounts {
    int firstCount, secondCount, firstCompareCount, secondCompareCount;
}
