/*
 * Scans for app caches, system log directories and junk files on external storage, and deletes the
 * ones chosen, using one shared instance. scan fills five CacheItem lists (internal caches,
 * garbage, apk, music, video) and reports each find to a ScanCallback. clean deletes the selected
 * items and reports through a CleanListener. Root work goes through one ShellSession: chmod opens
 * directories, java.io.File then reads them, and removals of internal items are sent as shell rm
 * commands. scan refuses to start while a scan or clean is running, and clean needs a completed
 * scan.
 */
package framework.clean;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Environment;

import cn.seltavex.framework.util.ByteCodec;
import cn.seltavex.framework.util.WakeLockHelper;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import framework.shell.RootShell;
import framework.shell.ShellSession;

public final class CacheScanner implements ScanController {
    /**
     * Absolute external storage root, read once when the class loads; white-list entries are
     * resolved against it so they compare equal to getAbsolutePath results.
     */
    private static final String externalRoot = Environment.getExternalStorageDirectory().getAbsolutePath();
    private static ScanController instance = null;

    private final Context appContext;

    /**
     * scanning and cleaning block overlapping runs. scanDone backs isScanned and is cleared after
     * every clean. resultsReady gates clean and the getters, and a clean leaves it set.
     */
    private boolean scanning = false;
    private boolean scanDone = false;
    public boolean resultsReady = false;
    private boolean cleaning = false;
    private boolean cleaned = false;


    /**
     * Filled by scan and returned as-is by the getters, so a caller's list is emptied by a later
     * reset and grows during the next scan. Entries are CacheItem.
     */
    private LinkedList internalCaches = new LinkedList();
    private LinkedList garbageFiles = new LinkedList();
    private LinkedList apkFiles = new LinkedList();
    private LinkedList musicFiles = new LinkedList();
    private LinkedList videoFiles = new LinkedList();

    /**
     * Keeps the application context rather than the given one, since the instance outlives any
     * single caller.
     */
    private CacheScanner(Context context) {
        this.appContext = context.getApplicationContext();
    }

    /**
     * Recursively sums the lengths of all plain files under the path. A missing path, an empty
     * directory or one that cannot be listed (listFiles gives null) adds 0. Directory entries
     * themselves add nothing.
     */
    private long computeSize(String pathName)
    {
    	long usedSize = 0;
    	File pkgNameFile = new File(pathName);
    	
    	if(pkgNameFile.exists())
    	{
    		if(pkgNameFile.isDirectory())
    		{
    			File[] subFiles = pkgNameFile.listFiles();
    			if(subFiles == null || subFiles.length <= 0) return usedSize;
    			
    			for(File sub : subFiles)
    			{
    				usedSize += computeSize(sub.getAbsolutePath());
    			}
    		}
    		else
    		{
    			usedSize += pkgNameFile.length();
    		}
    	}
    	return usedSize;
    }
    
    /**
     * Creates the instance on the first call using that call's context; contexts passed later are
     * ignored.
     */
    public static ScanController getInstance( Context context ) {
        if (instance == null) {
            instance = new CacheScanner(context);
        }
        return instance;
    }

    /**
     * Linear search matching the directory name against each package name. Returns the app's
     * label, or null when no installed package matches; scan then substitutes its fallback label.
     */
    private String findAppLabel(List applist, File target) {
        for (Object obj : applist) {
            ApplicationInfo appInfo = (ApplicationInfo) obj;
            if (target.getName().equals(appInfo.packageName)) {
                return appInfo.loadLabel(appContext.getPackageManager()).toString();
            }
        }
        
        return null;
    }
    
    /**
     * Both busybox and toolbox rm are sent, then a marker is echoed. Lines are read until the
     * marker's output line arrives, so the method returns only after the shell has reached the
     * removal. Lines containing "echo" are skipped because a repeat of the command text would also
     * hold the marker. A null line, meaning the stream ended, also stops the wait. Without root it
     * reports Unroot and removes nothing.
     */
    private void removeItemAsRoot(CacheItem item, CleanListener listener) throws IOException {

        ShellSession session = RootShell.getInstance( appContext);
                if (RootShell.isRooted()) {

                    String target = quoteShellPath(item.path);
                    session.write("busybox rm -r "+ target+ "\n");
                    session.write("toolbox rm -r "+ target+ "\n");
                    session.write("busybox echo 'CleanApkCache Complete'\n");
                    String line = null;
                    do {
                        line = session.readLine();
                    } while (line != null && !(line.contains("CleanApkCache Complete") && !line.contains("echo")));


                } else {
                    listener.onError(CleanError.Unroot);
                }
       
    }
    private static String quoteShellPath(String path) {
        String base = path;
        String glob = "";
        if (path.endsWith("/*")) {
            base = path.substring(0, path.length() - 2);
            glob = "/*";
        }
        return "'" + base.replace("'", "'\\''") + "'" + glob;
    }

    /**
     * Walks external storage depth-first, sorting each cleanable leaf into the apk, music, video
     * or garbage list. Each item is reported to the callback as it is found. Paths that do not
     * exist and directories that cannot be listed are skipped silently.
     */
    private void scanDirectory(ScanCallback callback, String path, List whiteList, List blackPathList,
            List blackSuffixList, List blackDirList)
    {
        File d = new File(path);
        if (!d.exists()) return;

        // A plain file, or a directory named in the white list, is treated as one leaf. A
        // white-listed directory is therefore judged as a whole and never descended into.
        if (!d.isDirectory() || whiteList.contains(d.getAbsolutePath()) == true) {
            boolean cleanable = isCleanable(d, blackPathList, blackSuffixList, blackDirList);
            if ( cleanable ) {
                CacheItem item = null;
                // Suffix checks are case-sensitive, so a file named "X.MP3" falls through to the
                // garbage list.
                if ( d.getName().endsWith(".apk") ) {
                    item = new CacheItem(d.getAbsolutePath(), d.getAbsolutePath(), d.length(), CacheType.ExternalApkFiles);
                    apkFiles.add(item);
                } else if(d.getName().endsWith(".mp3")
                		||d.getName().endsWith(".wav")
                		||d.getName().endsWith(".ape")
                		||d.getName().endsWith(".flac"))
                {
                	//音乐
                    item = new CacheItem(d.getAbsolutePath(), d.getAbsolutePath(), d.length(), CacheType.ExternalMusicFiles);
                    musicFiles.add(item);
                }
                else if(d.getName().endsWith(".wmv")
                		||d.getName().endsWith(".mp4")
                		||d.getName().endsWith(".3gp")
                		||d.getName().endsWith(".mkv"))
                {
                	//视频
                    item = new CacheItem(d.getAbsolutePath(), d.getAbsolutePath(), d.length(), CacheType.ExternalVedioFiles);
                    videoFiles.add(item);
                }
                else {
                    item = new CacheItem(d.getAbsolutePath(), d.getAbsolutePath(), d.length(), CacheType.ExternalGarbages);
                    garbageFiles.add(item);
                }

                // The size goes in the garbage increment, with 0 for the internal-cache increment.
                callback.onItemFound(item, 0, d.length());
            }
        } else {
            File[] files = d.listFiles();
            if (files != null) {
                // Empty directories become EmptyDir garbage without the isCleanable check.
                if (files.length == 0) {
                    CacheItem item = new CacheItem(d.getAbsolutePath(), d.getAbsolutePath(), 0, CacheType.EmptyDir);
                    garbageFiles.add(item);
                    callback.onItemFound(item, 0, 0);
                } else {
                    for(File file : files) {
                        scanDirectory(callback, file.getAbsolutePath(), whiteList, blackPathList, blackSuffixList, blackDirList);
                    }
                }
            }
        }
    }

    /**
     * Returns true on the first rule that matches and false if none does. Rules are checked in
     * order: empty file, black path, black dir, then black suffix.
     */
    private static boolean isCleanable(File file, List blackPathList, List blackSuffixList, List blackDirList) {
        // Any readable zero-length entry is cleanable regardless of the lists.
        if (file.canRead() && file.length() == 0) {
            return true;
        }

        String dirName = file.getName().toLowerCase();
        // The parent path and the name are lowercased before matching, but list entries are not,
        // so only lowercase entries can match text that has letters in it.
        String filePath = file.getParent().toLowerCase();

        Iterator it = null;
        for ( it = blackPathList.iterator(); it.hasNext(); ) {
            if (filePath.contains((String)it.next())) {
                return true;
            }
        }

        // Black-dir entries carry a leading separator, so "logs" becomes "/logs" and matches a
        // parent such as ".../app/logs/tmp", but not ".../applogs".
        for ( it = blackDirList.iterator(); it.hasNext(); ) {
            if (filePath.contains((String)it.next())) {
                return true;
            }
        }

        for ( it = blackSuffixList.iterator(); it.hasNext(); ) {
            if (dirName.endsWith((String)it.next()) == true) {
                return true;
            }
        }

        return false;
    }

    /**
     * Loads an asset through ByteCodec.decode and returns its trimmed, non-blank lines. Duplicates
     * are dropped and first-seen order is kept.
     */
    private List readAssetLines(String fileName) {
        List result = new LinkedList();

        BufferedReader reader = null;
        try {
            BufferedInputStream inputStream = new BufferedInputStream(appContext.getAssets().open(fileName));
            byte[] inBuf = new byte[inputStream.available()];
            inputStream.read(inBuf);
            inputStream.close();
            // Lines are read from the decoded bytes, not from the raw asset bytes.
            byte[] outBuf = ByteCodec.decode(inBuf);

            ByteArrayInputStream byteStream = new ByteArrayInputStream(outBuf);
            reader = new BufferedReader(new InputStreamReader(byteStream));
        	String str;
        	StringBuilder strBuilder = new StringBuilder();
        	while ((str = reader.readLine()) != null) {
        		if ( str.trim().length() > 0 ) {
        			strBuilder.setLength(0);
        			strBuilder.append(str.trim());
        			if ( !result.contains(strBuilder.toString()) ) {
        				result.add(strBuilder.toString());
        			}
        		}
        	}
        }catch (IOException e) {
            // On a read failure the list is emptied rather than left partial, so that rule set
            // then matches nothing.
            result.clear();
        	e.printStackTrace();
    	}
    	finally
    	{
            if ( reader != null ) {
            	try { reader.close(); }catch(IOException e) {}
            }
    	}

        return result;
    }

    /**
     * Makes /data/local/tmp world-accessible through the root shell, then reports its contents as
     * one internal-cache item. Without root nothing is scanned.
     */
    private void scanTmpDir( ScanCallback callback)
    		throws IOException {
 // 扫描系统缓存
ShellSession session = RootShell.getInstance( appContext);
        if (RootShell.isRooted()) {
            session.write("busybox chmod 777 /data/local/tmp\n");
            session.write("chmod 777 /data/local/tmp\n");
            session.write("echo 'Chmod Complete'\n");
            String line = null;
            do {
                line = session.readLine();
            } while (line != null && !(line.contains("Chmod Complete") && !line.contains("echo")));

            File[] files = new File("/data/local/tmp").listFiles();
        	if( files != null && files.length > 0 )
        	{
        		// Sums only the top-level entries. A subdirectory adds its own entry length, not
        		// its contents.
        		long usedSize = 0;
        		for(File f : files)
        			usedSize += f.length();
        		
        		if(usedSize > 0)
        		{
                    CacheItem item = new CacheItem("系统缓存", "/data/local/tmp/*", usedSize, CacheType.InternalCaches);
                    internalCaches.add(item);
                    callback.onItemFound(item, usedSize, 0);
        		}
        	}
        }
    }
    /**
     * Same steps as scanTmpDir, for /data/system/dropbox under its own label.
     */
    private void scanDropbox( ScanCallback callback)
    		throws IOException {
    	// 扫描系统缓存
    	ShellSession session = RootShell.getInstance( appContext);
    	
          if (RootShell.isRooted()) {
              session.write("busybox chmod 777 /data/system/dropbox\n");
              session.write("chmod 777 /data/system/dropbox\n");
              session.write("echo 'Chmod Complete'\n");
              String line = null;
              do {
                  line = session.readLine();
              } while (line != null && !(line.contains("Chmod Complete") && !line.contains("echo")));

              File[] files = new File("/data/system/dropbox").listFiles();
          	if( files != null && files.length > 0 )
          	{
          		long usedSize = 0;
          		for(File f : files)
          			usedSize += f.length();
          		
          		if(usedSize > 0)
          		{
                      CacheItem item = new CacheItem("DROP日志缓存", "/data/system/dropbox/*", usedSize, CacheType.InternalCaches);
                      internalCaches.add(item);
                      callback.onItemFound(item, usedSize, 0);
          		}
          	}
          }
     }
    /**
     * Same steps as scanTmpDir, for /data/system/usagestats.
     */
    private void scanUsageStats( ScanCallback callback)
    		throws IOException {
    	// 扫描系统缓存
          ShellSession session = RootShell.getInstance( appContext);
      	
          if (RootShell.isRooted()) {
              session.write("busybox chmod 777 /data/system/usagestats\n");
              session.write("chmod 777 /data/system/usagestats\n");
              session.write("echo 'Chmod Complete'\n");
              String line = null;
              do {
                  line = session.readLine();
              } while (line != null && !(line.contains("Chmod Complete") && !line.contains("echo")));

          	File[] files = new File("/data/system/usagestats").listFiles();
          	if( files != null && files.length > 0 )
          	{
          		long usedSize = 0;
          		for(File f : files)
          			usedSize += f.length();
          		
          		if(usedSize > 0)
          		{
                      CacheItem item = new CacheItem("状态日志缓存", "/data/system/usagestats/*", usedSize, CacheType.InternalCaches);
                      internalCaches.add(item);
                      callback.onItemFound(item, usedSize, 0);
          		}
          	}
          }
     }
    	/**
    	 * Same steps as scanTmpDir, for /data/log.
    	 */
    	private void scanLogs( ScanCallback callback)
        		throws IOException {
        	// 扫描系统缓存
          ShellSession session = RootShell.getInstance( appContext);

          if (RootShell.isRooted()) {
              session.write("busybox chmod 777 /data/log\n");
              session.write("chmod 777 /data/log\n");
              session.write("echo 'Chmod Complete'\n");
              String line = null;
              do {
                  line = session.readLine();
              } while (line != null && !(line.contains("Chmod Complete") && !line.contains("echo")));

          	File[] files = new File("/data/log").listFiles();
          	if( files!= null && files.length > 0 )
          	{
          		long usedSize = 0;
          		for(File f : files)
          			usedSize += f.length();
          		
          		if(usedSize > 0)
          		{
                      CacheItem item = new CacheItem("系统日志缓存", "/data/log/*", usedSize, CacheType.InternalCaches);
                      internalCaches.add(item);
                      callback.onItemFound(item, usedSize, 0);
          		}
          	}
          }
         }

    	/**
    	 * Same steps as scanTmpDir, for /data/tombstones.
    	 */
    	private void scanTombstones( ScanCallback callback)
        		throws IOException {
        	// 扫描系统缓存
           ShellSession session = RootShell.getInstance( appContext);

           if (RootShell.isRooted()) {
               session.write("busybox chmod 777 /data/tombstones\n");
               session.write("chmod 777 /data/tombstones\n");
               session.write("echo 'Chmod Complete'\n");
               String line = null;
               do {
                   line = session.readLine();
               } while (line != null && !(line.contains("Chmod Complete") && !line.contains("echo")));
           	File[] files = new File("/data/tombstones").listFiles();
           	if( files!= null && files.length > 0 )
           	{
           		long usedSize = 0;
           		for(File f : files)
           			usedSize += f.length();
           		
           		if(usedSize > 0)
           		{
                       CacheItem item = new CacheItem("异常日志缓存", "/data/tombstones/*", usedSize, CacheType.InternalCaches);
                       internalCaches.add(item);
                       callback.onItemFound(item, usedSize, 0);
           		}
           	  }
           }
   } 
        

    /**
     * Clears the busy and result flags and empties all five lists in place. scanDone is left
     * alone; scan sets it separately.
     */
    private void reset() {
        this.resultsReady = false;
        this.scanning = false;
        this.cleaned = false;
        this.cleaning = false;
        this.cleaned = false;   

        this.internalCaches.clear();
        this.garbageFiles.clear();
        this.apkFiles.clear();
        this.musicFiles.clear();
        this.videoFiles.clear();

    }

    /**
     * Black-path lines are used unchanged and matched as substrings of parent paths.
     */
    private List loadBlackPaths() {
        List blackPaths = new LinkedList();

        List pathLines = readAssetLines("black_path.dat");
        for (Iterator it = pathLines.iterator(); it.hasNext();) {
            blackPaths.add(it.next());
        }

        return blackPaths;
    }

    /**
     * Prefixes each black-dir line with the separator so it matches from the start of a path
     * segment.
     */
    private List loadBlackDirs() {
        List blackDirs = new LinkedList();

        List dirLines = readAssetLines("black_dir.dat");
        for (Iterator it = dirLines.iterator(); it.hasNext();) {
            blackDirs.add(File.separator + it.next());
        }

        return blackDirs;
    }

    /**
     * Turns each white-list line into an absolute path under external storage. For example, "DCIM"
     * becomes externalRoot + "/DCIM", matching what scanDirectory compares against.
     */
    private List loadWhiteList() {
        List whiteList = new LinkedList();

        List dirLines = readAssetLines("white_list.dat");
        for (Iterator it = dirLines.iterator(); it.hasNext();) {
            whiteList.add(externalRoot + File.separator + it.next());
        }

        return whiteList;
    }

    @Override
    public final void scan(ScanCallback callback) {
        // A null callback is replaced by the no-op one, so later calls need no null checks.
        if (callback == null) {
            callback = ScanCallback.NO_OP_CALLBACK;
        }
     
        // A busy instance only reports onScanBusy; flags and lists stay as they are.
        if (cleaning == true || this.scanning == true) {
            callback.onScanBusy();
            return ;
        }

        // The wake lock is held for the whole scan and released in finally on every path.
        WakeLockHelper.getInstance(appContext).acquire();
        try {
            this.reset();
            this.scanning = true;
            this.scanDone = false;
            this.cleaned = false;
            callback.onScanStarted();
            // Only this block needs root. External storage is scanned afterwards either way.
            if( cn.seltavex.framework.shell.RootShell.getInstance().isRooted())
            {
                ShellSession session = RootShell.getInstance( appContext);
               
                if (RootShell.isRooted()) 
                {
                	
                    // /data/data is opened recursively so that computeSize can read every app's
                    // cache. Permissions are set back to 755 once the loop ends.
                    session.write("busybox chmod 777 -R /data/data\n");
                    session.write("toolbox chmod 777 -R /data/data\n");
                    session.write("busybox echo 'Chmod Complete'\n");
                    String line = null;
                    do {
                        line = session.readLine();
                    } while (line != null && !(line.contains("Chmod Complete") && !line.contains("echo")));
        			
        			// Duplicate ApplicationInfo entries are dropped before the per-directory label
        			// lookup.
        			List applist = new LinkedList();
        			List<ApplicationInfo> sysAppInfoList = appContext.getPackageManager().getInstalledApplications(0);
        			for(ApplicationInfo appinfo : sysAppInfoList)
        			{
        				if(!applist.contains(appinfo)){
        					applist.add(appinfo);
        				}
        			}
                	
        			File[] files = new File("/data/data").listFiles();
                	// A directory that cannot be listed yields an empty array, so the loop runs
                	// zero times.
                	for(File dir : files != null ? files : new File[0])
                	{
                		String name = findAppLabel(applist,dir);
        				if(name == null)
        					name = "无效应用垃圾";
        				
        	            StringBuilder pathBuilder = new StringBuilder();
    					String pkgBasename = dir.getAbsolutePath();// 应用数据目录
    		            pathBuilder.append(pkgBasename).append(File.separator).append("cache");
    		            
    		            // Only each app's "cache" subdirectory is measured. Apps whose cache is
    		            // missing or empty produce no item.
    		            long usedSize = computeSize(pathBuilder.toString());
    		            if(usedSize > 0)
    		            {
    		            	CacheItem item = new CacheItem(name, pathBuilder.toString(), usedSize, CacheType.InternalCaches);
                            internalCaches.add(item);
                            
                            callback.onItemFound(item, usedSize, 0);
                            
                            Thread.sleep(15);
    		            }
                	}
                	
                	// Moves items without a matching installed app after the rest. The
                	// system-directory items added below come after both.
                	Collections.sort(internalCaches, new JunkLastComparator(this));
                	
                    session.write("busybox chmod 755 -R /data/data\n");
                    session.write("toolbox chmod 755 -R /data/data\n");
                }
           
	            
               
                // Each of these adds at most one item and returns early without root.
                this.scanTmpDir( callback);
               
                this.scanDropbox( callback);
              
                this.scanUsageStats( callback);
               
              
                this.scanLogs( callback);
              
                this.scanTombstones( callback);
  
            }
                // 扫描外部存储器垃圾文件
                String sdStatus = Environment.getExternalStorageState();
                // External files are scanned only while storage is mounted; the four rule lists
                // are loaded afresh for each scan.
                if (sdStatus.equalsIgnoreCase(Environment.MEDIA_MOUNTED)) {
                    List blackPathList = loadBlackPaths();
                    List blackSuffixList = readAssetLines("black_suffix.dat");
                    List whiteList = loadWhiteList();
                    List blackDirList = loadBlackDirs();

                    this.scanDirectory(callback, 
                    		Environment.getExternalStorageDirectory().getAbsolutePath(), 
                    		whiteList, blackPathList, blackSuffixList, blackDirList);
                }

            // Both flags are set before onScanFinished, so the callback can already call the
            // getters. Only the internal and garbage lists are passed; apk, music and video come
            // from the getters.
            this.resultsReady = true;
            this.scanDone = true;
            callback.onScanFinished(internalCaches, garbageFiles);
        } catch (Exception e) {
            e.printStackTrace();
            this.reset();
            callback.onScanFailed();
        } 
        finally {
            WakeLockHelper.getInstance(appContext).release();
            this.scanning = false;
        }
    }

    /**
     * Deletes the selected items and reports progress through the listener. Internal caches are
     * always included; the four external lists only when cleanExternalCaches is true. The lists
     * are not pruned afterwards, so the getters still return deleted items until the next scan.
     */
    @Override
    public final void clean(boolean cleanExternalCaches, CleanListener listener) {
        WakeLockHelper.getInstance(appContext).acquire();
        try {
            this.cleaning = true;

            if (listener == null) {
                listener = CleanListener.NO_OP_LISTENER;
            }

            // Without a finished scan it reports NotScan, yet still passes through finally and so
            // clears scanDone.
            if (this.resultsReady == false ) {
                listener.onError(CleanError.NotScan);
            } else {
                List toClean = new LinkedList();

                // Each list is added back to front and toClean is then walked back to front.
                // Deletion therefore runs video, music, apk, garbage, then internal items, each in
                // its original order.
                if (this.internalCaches.size() > 0) {
                    for (int index = this.internalCaches.size() - 1; index >= 0; index--) {
                        CacheItem item = (CacheItem)this.internalCaches.get(index);
                        if ( item.selected ) {
                            toClean.add(item);
                        }
                    }
                }

                if ( cleanExternalCaches ) {
                    if (this.garbageFiles.size() > 0) {
                        for (int index = this.garbageFiles.size() - 1; index >= 0; index--) {
                            CacheItem item = (CacheItem)this.garbageFiles.get(index);
                            if ( item.selected ) {
                                toClean.add(item);
                            }
                        }
                    }
                }
                if ( cleanExternalCaches ) {
                    if (this.apkFiles.size() > 0) {
                        for (int index = this.apkFiles.size() - 1; index >= 0; index--) {
                            CacheItem item = (CacheItem)this.apkFiles.get(index);
                            if ( item.selected ) {
                                toClean.add(item);
                            }
                        }
                    }
                }
                if ( cleanExternalCaches ) {
                    if (this.musicFiles.size() > 0) {
                        for (int index = this.musicFiles.size() - 1; index >= 0; index--) {
                            CacheItem item = (CacheItem)this.musicFiles.get(index);
                             if ( item.selected ) {
                            toClean.add(item);
                             }
                        }
                    }
                }
                if ( cleanExternalCaches ) {  
                    if (this.videoFiles.size() > 0) {
                        for (int index = this.videoFiles.size() - 1; index >= 0; index--) {
                            CacheItem item = (CacheItem)this.videoFiles.get(index);
                            if ( item.selected ) {
                            toClean.add(item);
                            }
                        }
                    }
                }

                // Progress counts down. With 3 items the calls are onProgress(3,3), (2,3), then
                // (1,3).
                listener.onStart( toClean.size());
                try {
                    int max = toClean.size();
                    for(int index = max - 1; index >= 0; index--) {
                        CacheItem item = (CacheItem)toClean.get(index);
                        listener.onProgress(index + 1, max);
                        switch( item.type)
                        {
                        // Without root each internal item reports Unroot on its own, and the loop
                        // goes on to the next item.
                        case InternalCaches:
                            this.removeItemAsRoot( item, listener);
                            break;
                        case ExternalGarbages:
                        case EmptyDir:
                        case ExternalApkFiles:
                        case ExternalMusicFiles:
                        case ExternalVedioFiles:
                        	{
                        		// File.delete removes only files and empty directories, so a
                        		// non-empty directory item stays in place.
                        		File file = new File(item.path);
        		            	if(file.exists())
        		            	{
        		            		file.delete();
        		                	
        		                	// After a successful delete the path is no longer a directory,
        		                	// so its parent is also tried. That delete succeeds only if
        		                	// the parent is now empty.
        		                	if(!file.isDirectory())
        		                	{
        		                		//回溯并移除空目录/垃圾文件
        		                		file.getParentFile().delete();
        		                	}
        		            	}
    	            		}
                    		break;
    	            	default:
    	            		break;
                        }
                    }

                    
                    this.cleaned = true;
                    listener.onFinish();
                } catch (IOException e) {
                	listener.onError(CleanError.Unknown);
                    e.printStackTrace();
                }

            }
        }finally {
            // scanDone is cleared even after a failed clean, so isScanned is false until the next
            // scan.
            this.cleaning = false;
            this.scanDone = false;
            WakeLockHelper.getInstance(appContext).release();
        }
    }

    @Override
    public final boolean isCleaning() {
        return this.cleaning;
    }

    @Override
    public final boolean isScanning() {
        return this.scanning;
    }
    @Override
    public final boolean isScanned() {
        return scanDone;
    }

    /**
     * Each getter returns the live list once results are ready and a fresh empty list otherwise.
     */
    @Override
    public final List getInternalCaches() {
        List actual = new LinkedList();
        return this.resultsReady ? this.internalCaches : actual;
    }

    @Override
    public final List getGarbageFiles() {
        List actual = new LinkedList();
        return this.resultsReady ? this.garbageFiles : actual;
    }
    @Override
    public final List getMusicFiles() {
        List actual = new LinkedList();
        return this.resultsReady ? this.musicFiles : actual;
    }
    
    @Override
    public final List getVideoFiles() {
        List actual = new LinkedList();
        return this.resultsReady ? this.videoFiles : actual;
    }
    
    @Override
    public final List getApkFiles() {
        List actual = new LinkedList();
        return this.resultsReady ? this.apkFiles : actual;
    }
    
}
