/*
 * Holds a device's display name, system version and baseband as immutable fields, built only
 * through create, which trims the raw values and fills blanks with a fixed placeholder text.
 */
package framework.device;

import java.io.Serializable;

/**
 * DeviceInfo.
 */
public final class DeviceInfo implements Serializable {

    public final String name;
    public final String version;
    public final String baseband;

    /**
     * Private so every instance goes through the normalisation in create.
     */
    private DeviceInfo(String name, String version, String baseband) {
        this.name = name;
        this.version = version;
        this.baseband = baseband;
    }

    /**
     * Null or whitespace-only inputs count as missing; the name joins brand and model with a
     * space, e.g. "  ABC " and "X1" give "ABC X1", a blank brand with "X1" gives "X1", and both
     * blank give the placeholder text.
     */
    static DeviceInfo create(String brand, String model, String version, String baseband) {
        if (brand != null && !brand.trim().equalsIgnoreCase("")) {
            brand = brand.trim();
        } else {
            brand = null;
        }

        if (model != null && !model.trim().equalsIgnoreCase("")) {
            model = model.trim();
        } else {
            model = null;
        }

        if (version != null && !version.trim().equalsIgnoreCase("")) {
            version = version.trim();
        } else {
            version = "无此类信息";
        }

        if (baseband != null && !baseband.trim().equalsIgnoreCase("")) {
            baseband = baseband.trim();
        } else {
            baseband = "无此类信息";
        }

        /*
         *  No brand and moudel was founded
         */
        if (brand == null && model == null) {
            return new DeviceInfo("无此类信息", version, baseband);
        }

        String name = null;
        if (brand != null) {
            if (model != null) {
                name = brand + " " + model;
            } else {
                name = brand;
            }
        } else {
            name = model;
        }

        return new DeviceInfo(name, version, baseband);
    }
}
