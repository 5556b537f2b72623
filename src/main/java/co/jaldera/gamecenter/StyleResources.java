/*
 * Holds only int constants for visual styles. They are grouped by name into themes, fragment
 * backgrounds, list and progress widgets, checkboxes, lettered and numbered text and button
 * variants, icons, bottom bar items, rating bars, indicators and a toggle. Each is a public static
 * final literal, hence a compile-time constant copied into every class that reads it, so a changed
 * number needs those classes recompiled. The values cover 2131296256 through 2131296409 with no
 * gap or repeat. Declaration order matches numeric order except for Dialog, declared last.
 */
package co.jaldera.gamecenter;

/**
 * There are no methods and nothing is computed. Java does not stop two fields from sharing a
 * number, so keeping them distinct is left to whoever edits the list.
 */
public final class StyleResources {
	/**
	 * AppBaseTheme holds 2131296256, the lowest value in this class. AppTheme below takes
	 * 2131296257.
	 */
	public static final int AppBaseTheme = 2131296256;
	
	/**
	 * Fragment的相关样式
	 */
	public static final int AppTheme = 2131296257;
	/**
	 * Fragment starts at 2131296259. From here the values rise by one per line through ToggleBtn.
	 */
	public static final int Fragment = 2131296259;
	public static final int Fragment_Gray = 2131296260;
	public static final int Fragment_White = 2131296261;
	public static final int Fragment_Transparent = 2131296262;
	public static final int LineSeperation = 2131296263;
	public static final int ListView = 2131296264;
	public static final int GridView = 2131296265;
	/**
	 * The base ProgressBar takes 2131296266, and its five underscore-suffixed variants take
	 * 2131296267 to 2131296271.
	 */
	public static final int ProgressBar = 2131296266;
	public static final int ProgressBar_Horizontal = 2131296267;
	public static final int ProgressBar_Horizontal_Small = 2131296268;
	public static final int ProgressBar_Circle = 2131296269;
	public static final int ProgressBar_Circle_Small = 2131296270;
	public static final int ProgressBar_Circle_Mini = 2131296271;
	public static final int EditText = 2131296272;
	public static final int DrawGrayStrokeWhiteEditText = 2131296273;
	public static final int SettingItemBackground = 2131296274;
	public static final int Spinner = 2131296275;
	/**
	 * Checkbox entries take 2131296276 to 2131296280: the base entry, then the A and B variants
	 * and their _1 forms.
	 */
	public static final int CheckBox = 2131296276;
	public static final int CheckBox_A = 2131296277;
	public static final int CheckBox_A_1 = 2131296278;
	public static final int CheckBox_B = 2131296279;
	public static final int CheckBox_B_1 = 2131296280;
	/**
	 * TextView
	 */
	public static final int TextView = 2131296281;
	/**
	 * Letters A to F each get a base entry, 2131296282 to 2131296287, before the numbered forms.
	 * Numbered forms go up to 12 for every letter except C, which reaches 13.
	 */
	public static final int TextView_A = 2131296282;
	public static final int TextView_B = 2131296283;
	public static final int TextView_C = 2131296284;
	public static final int TextView_D = 2131296285;
	public static final int TextView_E = 2131296286;
	public static final int TextView_F = 2131296287;
	public static final int TextView_A_1 = 2131296288;
	public static final int TextView_A_2 = 2131296289;
	public static final int TextView_A_3 = 2131296290;
	public static final int TextView_A_4 = 2131296291;
	public static final int TextView_A_5 = 2131296292;
	public static final int TextView_A_6 = 2131296293;
	public static final int TextView_A_7 = 2131296294;
	public static final int TextView_A_8 = 2131296295;
	public static final int TextView_A_9 = 2131296296;
	public static final int TextView_A_10 = 2131296297;
	public static final int TextView_A_11 = 2131296298;
	public static final int TextView_A_12 = 2131296299;
	public static final int TextView_B_1 = 2131296300;
	public static final int TextView_B_2 = 2131296301;
	public static final int TextView_B_3 = 2131296302;
	public static final int TextView_B_4 = 2131296303;
	public static final int TextView_B_5 = 2131296304;
	public static final int TextView_B_6 = 2131296305;
	public static final int TextView_B_7 = 2131296306;
	public static final int TextView_B_8 = 2131296307;
	public static final int TextView_B_9 = 2131296308;
	public static final int TextView_B_10 = 2131296309;
	public static final int TextView_B_11 = 2131296310;
	public static final int TextView_B_12 = 2131296311;
	public static final int TextView_C_1 = 2131296312;
	public static final int TextView_C_2 = 2131296313;
	public static final int TextView_C_3 = 2131296314;
	public static final int TextView_C_4 = 2131296315;
	public static final int TextView_C_5 = 2131296316;
	public static final int TextView_C_6 = 2131296317;
	public static final int TextView_C_7 = 2131296318;
	public static final int TextView_C_8 = 2131296319;
	public static final int TextView_C_9 = 2131296320;
	public static final int TextView_C_10 = 2131296321;
	public static final int TextView_C_11 = 2131296322;
	public static final int TextView_C_12 = 2131296323;
	/**
	 * TextView_C_13 is the only 13th numbered form. Because of it, TextView_D_1 starts at
	 * 2131296325 rather than 2131296324.
	 */
	public static final int TextView_C_13 = 2131296324;
	public static final int TextView_D_1 = 2131296325;
	public static final int TextView_D_2 = 2131296326;
	public static final int TextView_D_3 = 2131296327;
	public static final int TextView_D_4 = 2131296328;
	public static final int TextView_D_5 = 2131296329;
	public static final int TextView_D_6 = 2131296330;
	public static final int TextView_D_7 = 2131296331;
	public static final int TextView_D_8 = 2131296332;
	public static final int TextView_D_9 = 2131296333;
	public static final int TextView_D_10 = 2131296334;
	public static final int TextView_D_11 = 2131296335;
	public static final int TextView_D_12 = 2131296336;
	public static final int TextView_E_1 = 2131296337;
	public static final int TextView_E_2 = 2131296338;
	public static final int TextView_E_3 = 2131296339;
	public static final int TextView_E_4 = 2131296340;
	public static final int TextView_E_5 = 2131296341;
	public static final int TextView_E_6 = 2131296342;
	public static final int TextView_E_7 = 2131296343;
	public static final int TextView_E_8 = 2131296344;
	public static final int TextView_E_9 = 2131296345;
	public static final int TextView_E_10 = 2131296346;
	public static final int TextView_E_11 = 2131296347;
	public static final int TextView_E_12 = 2131296348;
	public static final int TextView_F_1 = 2131296349;
	public static final int TextView_F_2 = 2131296350;
	public static final int TextView_F_3 = 2131296351;
	public static final int TextView_F_4 = 2131296352;
	public static final int TextView_F_5 = 2131296353;
	public static final int TextView_F_6 = 2131296354;
	public static final int TextView_F_7 = 2131296355;
	public static final int TextView_F_8 = 2131296356;
	public static final int TextView_F_9 = 2131296357;
	public static final int TextView_F_10 = 2131296358;
	public static final int TextView_F_11 = 2131296359;
	public static final int TextView_F_12 = 2131296360;
	/**
	 * The size-named entries Big, Medium and Small, with their Green, Black and Gray forms, take
	 * 2131296361 to 2131296372 and close the TextView group.
	 */
	public static final int TextView_Big = 2131296361;
	public static final int TextView_Medium = 2131296362;
	public static final int TextView_Small = 2131296363;
	public static final int TextView_Medium_Green = 2131296364;
	public static final int TextView_Medium_Black = 2131296365;
	public static final int TextView_Medium_Gray = 2131296366;
	public static final int TextView_Small_Green = 2131296367;
	public static final int TextView_Small_Black = 2131296368;
	public static final int TextView_Small_Gray = 2131296369;
	public static final int TextView_Big_Green = 2131296370;
	public static final int TextView_Big_Black = 2131296371;
	public static final int TextView_Big_Gray = 2131296372;
	/**
	 * Button相关
	 */
	public static final int Button = 2131296373;
	public static final int Button_A = 2131296374;
	public static final int Button_B = 2131296375;
	public static final int Button_C = 2131296376;
	public static final int Button_D = 2131296377;
	public static final int Button_E = 2131296378;
	public static final int Button_A_White = 2131296379;
	public static final int Button_A_Green = 2131296380;
	public static final int Button_A_Red = 2131296381;
	public static final int Button_B_White = 2131296382;
	public static final int Button_B_Green = 2131296383;
	public static final int Button_C_White = 2131296384;
	public static final int Button_C_Green = 2131296385;
	public static final int Button_D_White = 2131296386;
	public static final int Button_D_Green = 2131296387;
	public static final int Button_E_Green = 2131296388;
	
	/**
	 * ImageView
	 */
	public static final int Icon = 2131296389;
	public static final int Icon_1 = 2131296390;
	public static final int Icon_2 = 2131296391;
	public static final int Icon_3 = 2131296392;
	public static final int Icon_4 = 2131296393;
	public static final int Icon_5 = 2131296394;
	public static final int Icon_6 = 2131296395;
	public static final int Icon_7 = 2131296396;
	public static final int Icon_8 = 2131296397;
	
	/**
	 * 底部控制栏
	 */
	public static final int BottombarItem = 2131296398;
	public static final int BottombarIcon = 2131296399;
	public static final int ItemManagerChildContainer = 2131296400;
	public static final int ItemManagerChildImg = 2131296401;
	public static final int ItemManagerChildTxt = 2131296402;
	/**
	 * The four rating bar entries take 2131296403 to 2131296406. RatingBar_horizontalSpacing_Small
	 * keeps its mixed case, which references must match exactly.
	 */
	public static final int RatingBar_Micro = 2131296403;
	public static final int RatingBar_Small = 2131296404;
	public static final int RatingBar_horizontalSpacing_Small = 2131296405;
	public static final int RatingBar_Big = 2131296406;
	public static final int IndicatorTxt = 2131296407;
	public static final int IndicatorLine = 2131296408;
	public static final int ToggleBtn = 2131296409;
	
	
	/**
	 * Dialog is declared last but holds 2131296258. That fills the gap between AppTheme at
	 * 2131296257 and Fragment at 2131296259.
	 */
	public static final int Dialog = 2131296258;
}
