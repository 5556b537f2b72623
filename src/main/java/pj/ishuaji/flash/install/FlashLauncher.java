/*
 * Turns a FlashAction and an online flag into one request, built by a private helper and passed
 * the caller's listener through fetchAsync. execute first fills in defaults: header params from
 * SoftApplication when params is null, and ResultListener.NO_OP when listener is null. It then
 * dispatches to one of six static helpers. For each pair of actions, isOnline picks the helper,
 * and the plain or expert variant becomes the helper's boolean arguments. Each helper chooses
 * between two request classes by a boolean and calls fetchAsync on the one it builds.
 */
package pj.ishuaji.flash.install;

import android.content.Context;

import java.net.URLEncoder;
import java.util.HashMap;

import cn.seltavex.framework.download2.ResultListener;
import pj.ishuaji.SoftApplication;
import pj.ishuaji.request.ConnectionMode;
import pj.ishuaji.request.ConnectionType;
import pj.ishuaji.request.Flag1Request;
import pj.ishuaji.request.Flag2Request;
import pj.ishuaji.request.FlashRequest;
import pj.ishuaji.request.FlashSuccessRequest;
import pj.ishuaji.request.RestoreRequest;
import pj.ishuaji.request.RestoreResultRequest;
import pj.ishuaji.request.RomOperation;
import pj.ishuaji.request.RomReportRequest;

public final class FlashLauncher implements FlashExecutor {
	/**
	 * Created lazily by getInstance; the class has no other state, so every caller shares one
	 * stateless object.
	 */
	private static FlashExecutor instance = null;
	
	/**
	 * Creates the instance on the first call; every later call returns that same object.
	 */
	public static FlashExecutor getInstance()
	{
		if(instance==null)
			instance = new FlashLauncher();
		return instance;
	}

	@Override
	public final void execute(Context context, FlashAction type,
			boolean isOnline, HashMap params, ResultListener listener) {
		// A null params is replaced before dispatch, so startFlashWithRom never receives a null
		// map.
		if (params == null) {
			params = ((SoftApplication) context.getApplicationContext())
					.buildHeaderParams();
		}
		// NO_OP replaces a null listener so every helper can pass listener to fetchAsync without a
		// null check.
		if (listener == null) {
			listener = ResultListener.NO_OP;
		}
		// For the four flash actions, the first boolean is true for the LOCAL kinds and the second
		// is true for the EXPERT kinds; isOnline picks startFlash, which ignores params, over
		// startFlashWithRom. For backup and restore, isOnline picks the Expert helper and the
		// EXPERT kind sets isRomFile. Example: RESTORE_EXPERT with isOnline false calls
		// startRestore(context, true, listener), which sends a Restore RomReportRequest.
		switch (type) {
		case FLASH_LOCAL: {
			if (isOnline)
				startFlash(context, true, false, listener);
			else
				startFlashWithRom(context, true, false, params, listener);

			break;
		}
		case FLASH_LOCAL_EXPERT:
			if (isOnline)
				startFlash(context, true, true, listener);
			else
				startFlashWithRom(context, true, true, params, listener);
			break;
		case FLASH_ONLINE:
			if (isOnline)
				startFlash(context, false, false, listener);
			else
				startFlashWithRom(context, false, false, params, listener);
			break;
		case FLASH_ONLINE_EXPERT:
			if (isOnline)
				startFlash(context, false, true, listener);
			else
				startFlashWithRom(context, false, true, params, listener);
			break;
		case BACKUP:
			if (isOnline)
				startBackupExpert(context, false, listener);
			else
				startBackup(context, false, listener);
			break;
		case BACKUP_EXPERT:
			if (isOnline)
				startBackupExpert(context, true, listener);
			else
				startBackup(context, true, listener);
			break;
		case RESTORE:
			if (isOnline)
				startRestoreExpert(context, false, listener);
			else
				startRestore(context, false, listener);
			break;
		case RESTORE_EXPERT:
			if (isOnline)
				startRestoreExpert(context, true, listener);
			else
				startRestore(context, true, listener);
			break;
		// Any other FlashAction value builds no request and the listener is not handed to
		// anything.
		default:
			break;
		}
	}

	/**
	 * isRomFile picks a Backup RomReportRequest over Flag1Request; the expert backup helper
	 * differs only in sending Flag2Request instead.
	 */
	private static void startBackup(Context context, boolean isRomFile,
			ResultListener listener) {
		if (isRomFile) {
			final RomReportRequest request = RomReportRequest.forRomOperation(
					context, RomOperation.Backup, false);
			request.fetchAsync(listener);
		} else {
			new Flag1Request(context).fetchAsync(listener);
		}
	}

	private static void startBackupExpert(Context context, boolean isRomFile,
			ResultListener listener) {
		if (isRomFile) {
			final RomReportRequest request = RomReportRequest.forRomOperation(
					context, RomOperation.Backup, false);
			request.fetchAsync(listener);
		} else {
			new Flag2Request(context).fetchAsync(listener);
		}
	}

	/**
	 * isExpert sends a RomReportRequest built from isNet alone; otherwise isNet is mapped to a
	 * ConnectionMode whose code goes into a FlashSuccessRequest.
	 */
	private static void startFlash(Context context, boolean isNet,
			boolean isExpert, ResultListener listener) {
		if (isExpert) {
			RomReportRequest.forFlashRom(context, isNet).fetchAsync(listener);
		} else {
			ConnectionMode mode = isNet ? ConnectionMode.Local
					: ConnectionMode.Online;
			final FlashSuccessRequest request = new FlashSuccessRequest(
					context, ConnectionMode.toCode(mode));
			request.fetchAsync(listener);
		}
	}

	/**
	 * Both restore helpers send a Restore RomReportRequest when isRomFile is set, differing in its
	 * third argument (false here, true in the expert helper) and in the fallback: RestoreRequest
	 * here, RestoreResultRequest there.
	 */
	private static void startRestore(Context context, boolean isRomFile,
			ResultListener listener) {
		if (isRomFile) {
			final RomReportRequest request = RomReportRequest.forRomOperation(
					context, RomOperation.Restore, false);
			request.fetchAsync(listener);
		} else {
			new RestoreRequest(context).fetchAsync(listener);
		}
	}

	private static void startRestoreExpert(Context context, boolean isRomFile,
			ResultListener listener) {
		if (isRomFile) {
			final RomReportRequest request = RomReportRequest.forRomOperation(
					context, RomOperation.Restore, true);
			request.fetchAsync(listener);
		} else {
			new RestoreResultRequest(context).fetchAsync(listener);
		}
	}

	/**
	 * The expert path requires params to hold non-null romName and romSize entries, or toString
	 * throws NullPointerException; the name is encoded with the one-argument URLEncoder.encode,
	 * which uses the platform default charset. The non-expert path ignores params and sends a
	 * FlashRequest with the ConnectionType code chosen by isNet.
	 */
	private static void startFlashWithRom(Context context, boolean isNet,
			boolean isExpert, HashMap params, ResultListener listener) {
		if (isExpert) {
			String encoded = URLEncoder.encode(params.get("romName")
					.toString());
			String sizeString = params.get("romSize").toString();
			RomReportRequest.forRomFile(context, encoded, sizeString, isNet)
					.fetchAsync(listener);
		} else {
			ConnectionType type = isNet ? ConnectionType.Local
					: ConnectionType.Online;
			FlashRequest request = new FlashRequest(context, ConnectionType
					.toCode(type));
			request.fetchAsync(listener);
		}
	}
	
}
