package co.jaldera.gamecenter;

/**
 * Switches of the game center, set by the application that embeds it before
 * {@link GameCenterApp#onCreate()} runs.
 */
public final class AppConfig {
	/** Update checks through Umeng and the update menu entry. */
	public static boolean 																				updateEnabled = true;
	/** A custom channel replaces the channel read from the manifest. */
	public static boolean 																				CUSTOM_CHANNEL = false;
	public static String 																					CUSTOM_CHANNEL_ID = "";
	public static boolean 																				STARTUP_ENABLED = true;
	public static boolean 																				umengWithChannel = false;
	public static String 																					channel = "";
	public static boolean 																				firstVisitDisabled = false;
	public static boolean 																				widgetEnabled = false;
	public static boolean 																				enableCrashReport = false;
	public static boolean 																				enablePush = false;
	public static boolean 																				enableStatistics = false;
	public static boolean 																				enableFeedback = false;
	public static String 																					nativeLibName = null;
}
