/*
 * Shared formatters, border and background drawables, and a table of string keys built from byte
 * arrays, all created once when the class is initialized. Static fields initialize in textual
 * order, so the keys exist before the short aliases at the end copy them. Every field is static
 * final, but the formatter and drawable objects themselves are mutable instances shared by all
 * users.
 */
package pj.ishuaji.util;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;

public final class Constants {
	
	/**
	 * Multiplies by 100 and keeps at most one decimal: 0.256 becomes "25.6%" and 0.5 becomes
	 * "50%".
	 */
	public final static DecimalFormat percentFormat = new DecimalFormat("#.#%");
	/**
	 * Uses a 24-hour clock with seconds, so every formatted value is 19 characters long.
	 */
	public final static SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	/**
	 * Always prints exactly one decimal and at least one integer digit: 1.5 gives "1.5", 12 gives
	 * "12.0" and 0.04 gives "0.0". Utils.formatFileSize builds its sizes with this format.
	 */
	public final static DecimalFormat decimalFormat = new DecimalFormat("0.0");
	
	/**
	 * Both GradientDrawables are configured by the static block below. It runs after these two
	 * initializers because static code runs in textual order.
	 */
	public final static GradientDrawable selectedBorder = new GradientDrawable();
	public final static GradientDrawable normalBorder = new GradientDrawable();
	static {
		// The selected border has a fully transparent fill (alpha 0) with a 4-pixel opaque stroke.
		// The normal border gets an opaque fill and no stroke.
		selectedBorder.setColor(0x00000000);
		selectedBorder.setStroke(4, 0xffffa351);
		normalBorder.setColor(0xfff7f3e2);
	}
	
	/**
	 * These are two separate ColorDrawable instances of the same colour, so each can be attached
	 * to a different view without the two sharing one object.
	 */
	public final static Drawable whiteDrawable = new ColorDrawable(Color.WHITE);
	public final static Drawable whiteBackground = new ColorDrawable(Color.WHITE);
	
	/**
	 * Each key is created with new String(byte[]), which decodes the bytes with the platform
	 * default charset once, at class initialization; the value then stays fixed for the life of
	 * the process.
	 */
	public final static String encodedKey01 = new String(new byte[]{99, 105, 100});
	public final static String encodedKey02 = new String(new byte[]{100, 101, 118});
	public final static String encodedKey03 = new String(new byte[]{102, 97, 99});
	public final static String encodedKey04 = new String(new byte[]{117, 105, 100});
	public final static String encodedKey05 = new String(new byte[]{109, 97, 99});
	public final static String encodedKey06 = new String(new byte[]{105, 109, 115, 105});
	public final static String encodedKey07 = new String(new byte[]{117, 117, 105, 100});
	public final static String encodedKey08 = new String(new byte[]{117, 97});
	public final static String encodedKey09 = new String(new byte[]{112, 107, 103});
	public final static String encodedKey10 = new String(new byte[]{118, 101, 114, 115, 105, 111, 110});
	public final static String encodedKey11 = new String(new byte[]{99, 101, 114, 116});
	public final static String encodedKey12 = new String(new byte[]{102, 108, 97, 115, 104, 95, 115, 117, 112, 112, 111, 114, 116});
	public final static String encodedKey13 = new String(new byte[]{114, 111, 109, 95, 108, 105, 115, 116});
	public final static String encodedKey14 = new String(new byte[]{103, 112, 104, 111, 110, 101, 95, 114, 111, 111, 116});
	public final static String encodedKey15 = new String(new byte[]{103, 112, 104, 111, 110, 101, 95, 114, 111, 111, 116, 95, 115, 117, 99, 99});
	public final static String encodedKey16 = new String(new byte[]{103, 112, 104, 111, 110, 101, 95, 98, 97, 107, 117, 112});
	public final static String encodedKey17 = new String(new byte[]{103, 112, 104, 111, 110, 101, 95, 98, 97, 107, 117, 112, 95, 115, 117, 99, 99});
	public final static String encodedKey18 = new String(new byte[]{103, 112, 104, 111, 110, 101, 95, 114, 101, 115, 116, 111, 114, 101});
	public final static String encodedKey19 = new String(new byte[]{103, 112, 104, 111, 110, 101, 95, 114, 101, 115, 116, 111, 114, 101, 95, 115, 117, 99, 99});
	public final static String encodedKey20 = new String(new byte[]{103, 112, 104, 111, 110, 101, 95, 102, 108, 97, 115, 104});
	public final static String encodedKey21 = new String(new byte[]{103, 112, 104, 111, 110, 101, 95, 102, 108, 97, 115, 104, 95, 115, 117, 99, 99});
	public final static String encodedKey22 = new String(new byte[]{114, 111, 109, 95, 100, 101, 116, 97, 105, 108});
	public final static String encodedKey23 = new String(new byte[]{114, 111, 109, 95, 100, 111, 119, 110, 108, 111, 97, 100});
	public final static String encodedKey24 = new String(new byte[]{97, 99, 116, 105, 118, 97, 116, 105, 111, 110});
	public final static String encodedKey25 = new String(new byte[]{105, 110, 115, 116, 97, 108, 108});
	public final static String encodedKey26 = new String(new byte[]{115, 111, 102, 116, 108, 105, 115, 116});
	public final static String encodedKey27 = new String(new byte[]{115, 111, 102, 116, 114, 97, 110, 107, 105, 110, 103, 115});
	public final static String encodedKey28 = new String(new byte[]{115});
	public final static String encodedKey29 = new String(new byte[]{115, 111, 102, 116, 100, 101, 116, 97, 105, 108});
	public final static String encodedKey30 = new String(new byte[]{103, 97, 109, 101, 100, 101, 116, 97, 105, 108});
	public final static String encodedKey31 = new String(new byte[]{115, 111, 102, 116, 110, 101, 101, 100});
	public final static String encodedKey32 = new String(new byte[]{115, 111, 102, 116, 115, 111, 114, 116});
	public final static String encodedKey33 = new String(new byte[]{103, 97, 109, 101, 115, 111, 114, 116});
	public final static String encodedKey34 = new String(new byte[]{117, 112, 100, 97, 116, 101});
	public final static String encodedKey35 = new String(new byte[]{107, 101, 121, 119, 111, 114, 100});
	public final static String encodedKey36 = new String(new byte[]{115, 99, 111, 114, 101});
	public final static String encodedKey37 = new String(new byte[]{99, 111, 109, 109, 101, 110, 116, 108, 105, 115, 116});
	public final static String encodedKey38 = new String(new byte[]{115, 97, 118, 101, 67, 111, 109, 109, 65, 110, 100, 83, 99, 111, 114, 101});
	public final static String encodedKey39 = new String(new byte[]{115, 111, 102, 116, 117, 112, 100, 97, 116, 101});
	public final static String encodedKey40 = new String(new byte[]{115, 111, 102, 116, 111, 110, 101, 107, 101, 121, 105, 110, 115, 116, 97, 108, 108});
	public final static String encodedKey41 = new String(new byte[]{115, 111, 102, 116, 100, 111, 119, 110, 108, 111, 97, 100});
	public final static String encodedKey42 = new String(new byte[]{103, 97, 109, 101, 100, 111, 119, 110, 108, 111, 97, 100});
	public final static String encodedKey43 = new String(new byte[]{46, 106, 115, 111, 110});
	public final static String encodedKey44 = new String(new byte[]{112, 105});
	public final static String encodedKey45 = new String(new byte[]{112, 97, 103, 101, 115, 105, 122, 101});
	public final static String encodedKey46 = new String(new byte[]{111, 114, 100, 101, 114, 98, 121});
	public final static String encodedKey47 = new String(new byte[]{116, 121, 112, 101});
	public final static String encodedKey48 = new String(new byte[]{105, 115, 110, 101, 116});
	public final static String encodedKey49 = new String(new byte[]{99, 111, 117, 110, 116});
	public final static String encodedKey50 = new String(new byte[]{112, 97, 103, 101});
	public final static String encodedKey51 = new String(new byte[]{116, 105, 109, 101, 116, 121, 112, 101});
	public final static String encodedKey52 = new String(new byte[]{110, 101, 116, 105, 100});
	public final static String encodedKey53 = new String(new byte[]{115, 111, 114, 116, 105, 100});
	public final static String encodedKey54 = new String(new byte[]{114, 111, 109, 100, 111, 99, 111, 109, 109, 101, 110, 116});
	public final static String encodedKey55 = new String(new byte[]{114, 111, 109, 100, 111, 115, 99, 111, 114, 101});
	public final static String encodedKey56 = new String(new byte[]{103, 101, 116, 115, 99, 111, 114, 101});
	public final static String encodedKey57 = new String(new byte[]{103, 101, 116, 114, 111, 109, 99, 111, 109, 109, 101, 110, 116});
	public final static String encodedKey58 = new String(new byte[]{114, 111, 109, 117, 112, 100, 97, 116, 101});
	public final static String encodedKey59 = new String(new byte[]{109, 111, 100, 101, 120, 112, 101, 114, 116});
	public final static String encodedKey60 = new String(new byte[]{103, 101, 116, 102, 111, 110, 116});
	public final static String encodedKey61 = new String(new byte[]{103, 101, 116, 102, 111, 110, 116, 100, 101, 116, 97, 105, 108});
	public final static String encodedKey62 = new String(new byte[]{103, 101, 116, 115, 116, 97, 114, 116, 112, 97, 103, 101});
	public final static String encodedKey63 = new String(new byte[]{100, 111, 119, 110, 108, 111, 97, 100, 98, 97, 111});
	public final static String encodedKey64 = new String(new byte[]{103, 101, 116, 115, 116, 97, 114, 116, 100, 101, 116, 97, 105, 108});
	public final static String encodedKey65 = new String(new byte[]{104, 111, 116, 115, 101, 97, 114, 99, 104});
	public final static String encodedKey66 = new String(new byte[]{114, 111, 109, 115, 101, 97, 114, 99, 104});
	public final static String encodedKey67 = new String(new byte[]{103, 101, 116, 102, 97, 99, 108, 105, 115, 116});
	public final static String encodedKey68 = new String(new byte[]{103, 101, 116, 109, 111, 100, 101, 108, 108, 105, 115, 116});
	public final static String encodedKey69 = new String(new byte[]{115, 116, 97, 114, 116, 97, 110, 100, 102, 111, 110, 116, 117, 112, 100, 97, 116, 101});
	public final static String encodedKey70 = new String(new byte[]{108, 118, 114, 101, 99, 111, 109, 109, 101, 110, 100});
	public final static String encodedKey71 = new String(new byte[]{103, 101, 116, 107, 99, 105, 110, 102, 111});
	public final static String encodedKey72 = new String(new byte[]{102, 108, 97, 115, 104, 112, 107, 103});
	public final static String encodedKey73 = new String(new byte[]{103, 97, 109, 101, 108, 105, 115, 116});
	public final static String encodedKey74 = new String(new byte[]{103, 97, 109, 101, 114, 97, 110, 107, 105, 110, 103, 115});
	
	/** Names of the common request parameters: each is one of the keys above. */
	public final static String CHANNEL = encodedKey01;
	/**
	 * Each alias holds the same String instance as its key, so == and equals agree between them.
	 * An alias must stay below its key, since a forward reference to a static field in an
	 * initializer does not compile.
	 */
	public final static String IMEI = encodedKey02;
	public final static String IMSI = encodedKey03;
	public final static String MODEL = encodedKey04;
	public final static String PACKAGE_NAME = encodedKey05;
	public final static String VERSION = encodedKey06;
	public final static String DEVICE_KEY = encodedKey07;
	public final static String PHONE_MODEL = encodedKey08;
	public final static String MANUFACTURER = encodedKey09;
	
	
}
