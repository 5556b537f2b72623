/*
 * Reports the outcome of a ROM operation as query parameters on the modExpertUrl endpoint. The
 * private constructor is reached through three factories, which fix the operation code, the
 * success flag and the optional ROM fields. getUrl adds the optional fields only when they were
 * given.
 */
package pj.ishuaji.request;

import android.content.Context;

import java.util.HashMap;

import cn.seltavex.framework.download2.NetworkRequest;
import cn.seltavex.framework.util.FrameworkConfig;
import cn.seltavex.framework.util.SizeFormatter;
import pj.ishuaji.SoftApplication;

/**
 * Rom操作结果汇报
 */
public final class RomReportRequest extends NetworkRequest {

    private final int type;
    private final String romName;
    private final String romSize;
    private final int romType;
    private final int succ;

    /**
     * Markers meaning no name or no size; since both are null, a null name or size passed to
     * forRomFile is also left out of the URL.
     */
    private static final String noRomName = null;
    private static final String noRomSize = null;

    private RomReportRequest(Context context, int type, String romName, String romSize, int romType, int succ) {
        super(context);
        this.type = type;
        this.romName = romName;
        this.romSize = romSize;
        this.romType = romType;
        this.succ = succ;
    }

    /**
     * Always reports a successful flash, e.g. forRomFile(ctx, "a.zip", "200M", true) gives type=3,
     * succ=1, rom_type=1, plus rom_name and rom_size.
     */
    public static RomReportRequest forRomFile(Context context, String name, String size, boolean isLocal) {
        final RomSource source = isLocal ? RomSource.Local : RomSource.Online;
        return new RomReportRequest(context, RomOperation.FlashRom.getCode(), name, size, source.getCode(), 1);
    }

    public static RomReportRequest forRomOperation(Context context, RomOperation op, boolean isSucc) {
        final int succ = isSucc ? 1 : 0;
        // A romType of -1 keeps rom_type out of the URL, e.g. a failed Restore sends only type=2
        // and succ=0 besides the fixed fields.
        return new RomReportRequest(context, op.getCode(), noRomName, noRomSize, -1, succ);
    }

    public static RomReportRequest forFlashRom(Context context,  boolean isLocal) {
        final RomSource source = isLocal ? RomSource.Local : RomSource.Online;
        // Unlike forRomFile, this reports succ=0 and carries no name or size; an online source
        // gives rom_type=2.
        return new RomReportRequest(context, RomOperation.FlashRom.getCode(), noRomName,noRomSize, source.getCode(), 0);
    }

    @Override
    public String getUrl() {
        final String baseUrl = ApiUrls.modExpertUrl;
        final HashMap map = SoftApplication.instance2.buildDeviceParams();
        map.put("recoveryversion", "3.x");
        map.put("type", String.valueOf(this.type));
        map.put("succ", String.valueOf(this.succ));
        FrameworkConfig.getInstance(this.appContext);
        map.put("succ_systemversion", FrameworkConfig.getSystemVersion());
        FrameworkConfig.getInstance(this.appContext);
        map.put("systemversion", FrameworkConfig.getSystemVersion());
        if (this.romType != -1)
            map.put("rom_type", String.valueOf(this.romType));
        if (this.romName != noRomName)
            map.put("rom_name", this.romName);
        if (this.romSize != noRomSize)
            map.put("rom_size", this.romSize);
        return SizeFormatter.getInstance().buildUrl(baseUrl, map);
    }
}
