/*
 * Restores backed-up APKs from dir through a RestoreJob whose events go to RestoreApkCallback,
 * holding a wake lock for the whole run. It checks storage, lists the records in dir, drops those
 * named in names and checks space. Then it installs each record through the app installer and
 * waits on the root shell for a marker line. Every return after the lock is taken passes through
 * the finally block that releases it.
 */
package pj.ishuaji.tools.backupandrestore;

import java.io.File;
import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

import framework.backup.BackupRecord;
import framework.backup.BackupStore;
import framework.backup.RestoreJob;
import framework.flash.RecoveryScriptBuilder;
import framework.flash.RomFlasher;
import framework.install.AppInstaller;
import framework.install.AppManager;
import framework.shell.RootShell;
import framework.shell.ShellSession;

import cn.seltavex.framework.util.WakeLockHelper;

final class RestoreApkJob implements Runnable {

	final ActivityCloser closer;
	
	private final String[] names;
	private final String dir;
	
	RestoreApkJob(ActivityCloser closer, String[] names, String dir) {
		this.closer = closer;
		this.names = names;
		this.dir = dir;
	}

	@Override
	public final void run() {
		// A null names or dir fails at once, before any wake lock is taken.
		if (null == this.names || null == this.dir) {
			this.closer.listener.onFailure(BackupErrorType.Unknown);
			return;
		}
		
		RestoreJob someTask = new RestoreJob(this.closer.activity, this.dir, new RestoreApkCallback(this), this.names);
		WakeLockHelper.getInstance(someTask.context).acquire();
		
		try {
			someTask.callback.onStart();
			
			if (!someTask.checkStorage()) {
				return;
			}

			//==================================================
			// get backup list
			//==================================================
			
			List<BackupRecord> records = new LinkedList<BackupRecord>();
			
			try {
				BackupStore.init();
				
				for (BackupRecord r : (List<BackupRecord>) BackupStore.listRecords(someTask.dir)) {
					// Records whose file name is among the names left out are dropped. If nothing is
					// left, that is reported as an error.
					if (!RestoreJob.isIgnored(r.fileName, someTask.names)) {
						records.add(r);
					}
				}
				
				if (records.size() <= 0) {
					someTask.callback.onError();
					return;
				} else if (!someTask.checkSpace(records)) {
					return;
				}
				
				AppManager appManager = AppInstaller.getInstance(someTask.context);
				RomFlasher recoveryFlasher = new RecoveryScriptBuilder();
				
				ShellSession console = RootShell.getInstance(someTask.context);
				
				int index = 0;
				int total = records.size();
				
				// The listener learns the total before the first item.
				someTask.callback.onProgress(records.size());
				
				for (BackupRecord r : records) {
					++index;
					// Every record is counted and reported, including those skipped by the test
					// below, so index reaches total.
					someTask.callback.onItem(index, total, r);
					
					// A record is installed only when its package differs from the one named here,
					// no file exists at its apkPath and its backup file exists.
					if (!r.packageName.equalsIgnoreCase("pj.ishuaji") && !(new File(r.apkPath)).exists() && (new File(r.backupPath)).exists()) {
						
						// The builder is reset so that each shell write carries only this record's
						// log message.
						recoveryFlasher.reset();
						appManager.installFromPath(r.backupPath, r.packageName);
						recoveryFlasher.logMessage("restore " + r.packageName + " success");
						console.write(recoveryFlasher.readOutput());
						
						// wait until the shell reports the restore as done
						String line = "";
						
						// Reads until the shell gives null or a line holds both restore and
						// success. Lines containing echo are passed over even if they hold both
						// words.
						for (;;) {
							line = console.readLine();
							
							if (line == null) {
								break;
							}
							
							if (line.contains("echo")) {
								continue;
							}
							
							if (line.contains("restore") && line.contains("success")) {
								break;
							}
						}
					}
					
					// A 100 ms pause follows every record, installed or not.
					Thread.sleep(100);
				}
				
				someTask.callback.onComplete(records.size());
			} catch (IOException e) {
				e.printStackTrace();
				someTask.callback.onError();
			} catch (InterruptedException e) {
				e.printStackTrace();
				someTask.callback.onError();
			}
		} finally {
			//==============================================================
			// release wake lock
			//==============================================================
			WakeLockHelper.getInstance(someTask.context).release();
		}
	}
	
}
