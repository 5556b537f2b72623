package framework.clean;

public enum CacheType {
    InternalCaches,         // 手机内存，包含App的缓存文件， 手机日志文件
    ExternalGarbages,       // SD卡垃圾文件
    EmptyDir,               // 空目录
    ExternalApkFiles,       // App安装包
    ExternalMusicFiles,     // 音乐文件
    ExternalVedioFiles,     // 视频文件
}
