package pj.ishuaji;

/**
 * 资源管理类，管理所有资源引用id，编译时自动生成，一般不要手动修改。
 */
public final class R {}
