/*
 * Holds one scan result: its label, path, byte size and CacheType, plus a selected flag that clean
 * reads to decide whether the item is removed. The flag's starting value depends on the type.
 */
package framework.clean;

import cn.seltavex.framework.util.SizeFormatter;
import cn.seltavex.framework.util.SizeUnit;

/**
 * 被扫描到的可被清理的文件
 */
public final class CacheItem {
    // 安装包或数据文件名
    public final String name;
    // 文件路径
    public final String path;
    // 文件大小
    public final long size;
    // 文件类型
    public final CacheType type;
    // 是被选中 ，则清理
    public boolean selected = true;

    /**
     * Internal caches and external garbage start selected. Apk, music and video files start
     * unselected, so clean skips them until the flag is set. EmptyDir falls to default and keeps
     * the initial true.
     */
    public CacheItem(String name, String path, long size, CacheType type) {
        this.name = name;
        this.path = path;
        this.size = size;
        this.type = type;
        
        switch(type)
        {
        case InternalCaches:
        	selected = true;
        	break;
        case ExternalGarbages:
        	selected = true;
        	break;
        	
        case ExternalApkFiles:
        	selected = false;
        	break;
        case ExternalMusicFiles:
        	selected = false;
        	break;
        case ExternalVedioFiles:
        	selected = false;
        	break;
        default:
        	break;
        }
       
    }

    /**
     * Sizes below 1000 go to the KB formatter and all others to the MB one. For example, 512
     * yields a KB string and 2048 an MB string.
     */
    public final String formatSize(){
        String  size_str = "";
        if (size < 1000){
            size_str = SizeFormatter.getInstance().format(size, SizeUnit.KB) + "KB";
        } else {
            size_str = SizeFormatter.getInstance().format(size, SizeUnit.MB) + "MB";
        }
        return size_str;
    }
    @Override public final String toString() {
        return "名称:" + name + " , 类型:" + type.name();
    }
}
