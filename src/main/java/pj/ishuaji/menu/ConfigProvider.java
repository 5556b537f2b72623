/*
 * Lazily built singleton that chooses where menu, banner and shortcut lists come from. Each getter
 * asks ConfigSync whether the downloaded config file is valid. If it is, the getter reads it
 * through the shared CompressedFileLoader and starts a background refresh when the file is stale.
 * If it is not, the getter requests a download and falls back to the bundled AssetMenuSource.
 * refreshConfig is asynchronous, so a download changes only the results of later calls.
 */
package pj.ishuaji.menu;

import android.content.Context;

import java.util.List;

/**
 * 根据已下载的配置文件是否有效，选择菜单数据的来源
 */
public final class ConfigProvider implements MenuSource {
	/**
	 * Created once from the application context; context arguments passed on later calls are
	 * ignored.
	 */
	private static MenuSource instance;

	private final Context context;
	private final MenuSource localProvider;
	private final MenuSource remoteProvider;

	private ConfigProvider(Context context, MenuSource localProvider,
					MenuSource remoteProvider) {
		this.context = context;
		this.localProvider = localProvider;
		this.remoteProvider = remoteProvider;
	}

	public static MenuSource getInstance(Context context) {
		if (instance == null) {
			// Reuses the static shared instances of both sources when other code has already built
			// them, and creates them otherwise.
			if (AssetMenuSource.sharedSource == null) {
				AssetMenuSource.sharedSource = new AssetMenuSource(context.getApplicationContext());
			}
			final MenuSource localProvider = AssetMenuSource.sharedSource;

			if (CompressedFileLoader.instance == null) {
				CompressedFileLoader.instance = new CompressedFileLoader(context.getApplicationContext());
			}
			final MenuSource remoteProvider = CompressedFileLoader.instance;

			instance = new ConfigProvider(context.getApplicationContext(),
							localProvider, remoteProvider);
		}

		return instance;
	}

	@Override
	public final List getMenus() {
		List result = null;
		if (ConfigSync.isConfigValid(context)) {
			// The stale file is still served this time, and a new download replaces it only for
			// later calls.
			if (ConfigSync.isConfigStale(context))
				ConfigSync.refreshConfig(context);
			result = remoteProvider.getMenus();
		} else {
			// A missing or invalid file triggers a download while the bundled data is returned for
			// now.
			ConfigSync.refreshConfig(context);
			result = localProvider.getMenus();
		}

		return result;
	}

	@Override
	public final List getBanners() {
		List result = null;
		// Same valid/stale/fallback choice as getMenus, applied to banners.
		if (ConfigSync.isConfigValid(context)) {
			if (ConfigSync.isConfigStale(context)) {
				ConfigSync.refreshConfig(context);
			}
			result = remoteProvider.getBanners();
		} else {
			ConfigSync.refreshConfig(context);
			result = localProvider.getBanners();
		}

		return result;
	}
	
	@Override
	public final List getShortcuts() {
		List result = null;
		// Same valid/stale/fallback choice as getMenus, applied to shortcuts.
		if (ConfigSync.isConfigValid(context)) {
			if (ConfigSync.isConfigStale(context)) {
				ConfigSync.refreshConfig(context);
			}
			result = remoteProvider.getShortcuts();
		} else {
			ConfigSync.refreshConfig(context);
			result = localProvider.getShortcuts();
		}

		return result;
	}
}
