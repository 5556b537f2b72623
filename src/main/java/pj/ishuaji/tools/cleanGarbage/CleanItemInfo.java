/*
 * Builds one display row for a scanned garbage item. createInfo maps the item's CacheType through
 * a lazily built table to a fixed branch number, then fills name, icon, path and size for that
 * branch. APK items take their label and icon from the package archive, media items take their
 * file name without its extension, and caches or garbage keep the item's own name in apkCacheName.
 * The wrapped CacheItem stays referenced, so setChecked changes its selected flag directly.
 */
package pj.ishuaji.tools.cleanGarbage;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import framework.clean.CacheItem;
import framework.clean.CacheType;

import java.io.File;

public final class CleanItemInfo {
	
	// 垃圾类型到分支序号的映射缓存
	private static int[] typeOrdinals;
	/**
	 * 图标   
	 */
	final Drawable icon;
	
	//名称
	final String name;
	
	//apk缓存
	final String apkCacheName;
	
	//应用路径
	final String path;
	
	//大小
	final String sizeText;
	
	//长度
	final long length;
	
	//对应的扫描项，保存选中状态
	CacheItem info;
	
	//创建垃圾清理项的封装，为下面创建垃圾清理项提供支持
	private CleanItemInfo(Drawable icon, String name,String apkCacheName, String path,String sizeText, long length,CacheItem info) {
		super();
		this.icon = icon;
		this.name = name;
		this.apkCacheName = apkCacheName;
		this.path = path;
		this.sizeText = sizeText;
		this.length = length;
		this.info = info;
	}

	//创建垃圾清理项
	public static CleanItemInfo createInfo(CacheItem cacheItem,CacheType cacheType, Context context) {
	    // The result stays null for any type whose table entry matches no case, such as EmptyDir
	    // (mapped to 3) or a type left at 0.
	    CleanItemInfo apkInfoBean = null;
	    Drawable icon;
        String name,appName,path, size;
        long length;
        // Path, item name, formatted size and byte length are read up front, and every branch
        // passes these values on.
        path = cacheItem.path;
        appName = cacheItem.name;
        size = cacheItem.formatSize();
        length = cacheItem.size; // 长度
        // The switch reads the table value rather than the raw ordinal, so the case numbers stay
        // fixed whatever order CacheType declares its constants in.
        switch (getTypeOrdinals()[cacheType.ordinal()]) {
            // Garbage and cache rows carry no icon or display name. The item's own name goes into
            // apkCacheName instead.
            case 2: // ExternalGarbages
                name = null;
                icon = null;
                apkInfoBean = new CleanItemInfo(icon, name, appName, path, size, length, cacheItem);
                break;
            case 1: // InternalCaches 缓存
                name = null;
                icon = null;
                apkInfoBean = new CleanItemInfo(icon, name, appName, path, size, length, cacheItem);
                break;
            case 4: // 安装包
                PackageManager pm = context.getPackageManager();
                // getPackageArchiveInfo parses the APK file at path without installing it and
                // returns null when the file can't be parsed, which leads to the 未知 branch below.
                PackageInfo packageInfo = pm.getPackageArchiveInfo(path, 0);
                if (packageInfo != null) {
                    // packageInfo 存在
                    try {
                        ApplicationInfo appInfo = packageInfo.applicationInfo;
                        // 获取apk包的Label（名称）
                        name = pm.getApplicationLabel(appInfo).toString();
                        // The icon is loaded from the package file itself, so the package need
                        // not be installed. Other failures reach the catch, which uses "未知" and
                        // the fallback icon.
                        appInfo.sourceDir = path;
                        appInfo.publicSourceDir = path;
                        icon = pm.getApplicationIcon(appInfo);
                        size = cacheItem.formatSize();
                        length = cacheItem.size;
                        // APK rows show the archive's label as name and leave apkCacheName null.
                        apkInfoBean = new CleanItemInfo(icon, name, null, path, size, length, cacheItem);
                    } catch (Exception e) {
                        name = "未知";
                        icon = context.getResources().getDrawable(2130837946);
                        apkInfoBean = new CleanItemInfo(icon, name, null, path, size, length, cacheItem);
                        e.printStackTrace();
                    }
                } else {
                    // For an archive that can't be parsed, this uses the same 未知 name and fallback
                    // drawable as the catch branch, but prints no stack trace.
                    size = cacheItem.formatSize();
                    length = cacheItem.size;
                    name = "未知";
                    path = cacheItem.path;
                    icon = context.getResources().getDrawable(2130837946);
                    apkInfoBean = new CleanItemInfo(icon, name, null, path, size, length, cacheItem);
                }
                break;
            case 5: // 音乐文件
                // The name is the file name up to its last dot. Example: /sdcard/song.live.mp3
                // gives song.live. No icon is set.
                File fileName = new File(path);
                // 截取文件名（除去后缀名）
                name = fileName.getName().substring(0, fileName.getName().lastIndexOf("."));
                icon = null;
                apkInfoBean = new CleanItemInfo(icon, name, null, path, size, length, cacheItem);

                break;
            case 6: // 视频文件
                // Naming follows the music branch. Example: clip.mp4 gives clip.
                File vedioFileName = new File(path);
                // 截取文件名（除去后缀名）
                name = vedioFileName.getName().substring(0, vedioFileName.getName().lastIndexOf("."));
                icon = null;
                apkInfoBean = new CleanItemInfo(icon, name, null, path, size, length, cacheItem);
                break;
            // Unmatched types leave apkInfoBean null, and that null is returned.
            default:
                break;
        }
        return apkInfoBean;  
	}

	/**
	 * Writes to the shared CacheItem rather than to a field of this object, so anything holding
	 * the same CacheItem sees the change.
	 */
	public final void setChecked(boolean checked) {
		this.info.selected = checked;
		
	}

	@Override
	public String toString() {
		// sizeText is reported under "size" and the item's selected flag under "_data".
		return "ApkInfoBean [icon=" + icon + ", name=" + name
				+ ", apkCacheName=" + apkCacheName + ", path=" + path
				+ ", size=" + sizeText + ", length=" + length
				+ ", _data------>=" + info.selected + "]";
	}
	
	//获取对应类型的垃圾类型，通过.ordinal方法（枚举类型独有）
	private static int[] getTypeOrdinals() {
        // Builds the table once and caches it in the static field. Every entry starts at 0, which
        // no case in createInfo matches, and a constant whose lookup throws NoSuchFieldError also
        // stays 0. Example: ExternalApkFiles maps to 4, so its items take the APK branch.
        int[] temp = typeOrdinals;
        if (temp == null) {
            temp = new int[CacheType.values().length];
            try {
                temp[CacheType.EmptyDir.ordinal()] = 3;
            } catch (NoSuchFieldError localNoSuchFieldError3) {
            }
            try {
                temp[CacheType.ExternalApkFiles.ordinal()] = 4;
            } catch (NoSuchFieldError localNoSuchFieldError4) {
            }
            try {
                temp[CacheType.ExternalGarbages.ordinal()] = 2;
            } catch (NoSuchFieldError localNoSuchFieldError5) {
            }
            try {
                temp[CacheType.ExternalMusicFiles.ordinal()] = 5;
            } catch (NoSuchFieldError localNoSuchFieldError6) {
            }
            try {
                temp[CacheType.ExternalVedioFiles.ordinal()] = 6;
            } catch (NoSuchFieldError localNoSuchFieldError7) {
            }
            try {
                temp[CacheType.InternalCaches.ordinal()] = 1;
            } catch (NoSuchFieldError localNoSuchFieldError8) {
            }
            typeOrdinals = temp;
        }
        return temp;
    }
	
}
