/*
 * Reads device properties from a zip archive on whichever thread runs it and reports through the
 * callback. run checks that the path ends in .zip, finds the first entry whose name contains
 * system/build.prop, scans its lines for manufacturer, model, release version and baseband keys,
 * and hands them to DeviceInfo.create. An archive without that entry still reports success with an
 * all-placeholder DeviceInfo, while failure is reported for a null or non-zip path and for read
 * errors.
 */
package framework.device;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

final class DeviceInfoTask implements Runnable {

    private final String path;
    private final DeviceInfoCallback callback;
    private final BuildPropReader owner;

    DeviceInfoTask(BuildPropReader owner, String path, DeviceInfoCallback callback) {
        this.owner = owner;
        this.path = path;
        this.callback = callback;
    }

    // ~ Override ==========================

    @Override
    public final void run() {
        /*
         * Zip-formated
         */
        if (this.path == null || !this.path.endsWith(".zip")) {
            this.callback.onFailure();
            return;
        }

        // An IOException from opening the archive lands in the outer catch and reports failure.
        try {
            String manufacturer = null;
            String model = null;
            String version = null;
            String baseband = null;

            /*
             *  Find Prop.
             */
            ZipFile file = new ZipFile(this.path);
            ZipEntry entry = null;

            Enumeration enu = file.entries();
            ZipEntry indexEntry = null;

            // Entries are scanned in archive order and the first name match wins, so an entry such
            // as a/system/build.prop also matches.
            while (enu.hasMoreElements()) {
                indexEntry = (ZipEntry) enu.nextElement();

                if (indexEntry.getName().contains("system/build.prop")) {
                    entry = indexEntry;
                    break;
                }
            }

            if (entry == null) {
                /*
                 * No prop was founded.
                 */
                try {
                    // The archive is closed here because this early return comes before the try
                    // whose finally block closes it.
                    file.close();
                } catch (IOException e) {
                    // Close failure is ignored.
                }
                this.callback.onSuccess(DeviceInfo.create(null, null, null, null));
                return;
            }

            /*
             * Get Prop
             */
            BufferedReader reader = null;

            try {
                reader = new BufferedReader(new InputStreamReader(file.getInputStream(entry)));
                String rowData = null;

                // Matching uses contains, so a key can sit anywhere in the line, and a later
                // matching line overwrites an earlier value.
                while ((rowData = reader.readLine()) != null) {

                    /*
                     * Manufacturer
                     */
                    if (rowData.contains("ro.product.manufacturer=")) {
                        // The value is everything after the first '=', trimmed; for
                        // "ro.product.model= X1" this gives "X1".
                        manufacturer = rowData.substring(rowData.indexOf("=") + 1).trim();
                        continue;
                    }

                    /*
                     * Model
                     */
                    if (rowData.contains("ro.product.model=")) {
                        model = rowData.substring(rowData.indexOf("=") + 1).trim();
                        continue;
                    }

                    /*
                     * Version
                     */
                    if (rowData.contains("ro.build.version.release=")) {
                        version = rowData.substring(rowData.indexOf("=") + 1).trim();
                        continue;
                    }

                    /*
                     *  Modem
                     */
                    if (rowData.contains("baseband") && rowData.contains("=")) {
                        // Any line holding "baseband" and "=" qualifies, so with several such
                        // lines the last one's value is kept; lines already taken as manufacturer,
                        // model or version never reach here because of the continue statements.
                        baseband = rowData.substring(rowData.indexOf("=") + 1).trim();
                    }
                }

                DeviceInfo info = DeviceInfo.create(manufacturer, model, version, baseband);
                if (info == null) {
                    this.callback.onFailure();
                } else {
                    this.callback.onSuccess(info);
                }
            } catch (Exception e) {
                // Device Info Not Found
                this.callback.onFailure();
            } finally {
                // Both the reader and the archive are closed whether parsing succeeded or not, and
                // each close error is ignored so the other close still runs.
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e) {
                        // Close failure is ignored.
                    }
                }
                try {
                    file.close();
                } catch (IOException e) {
                    // Close failure is ignored.
                }
            }
        } catch (IOException e) {
            // Cannot Read.
            this.callback.onFailure();
        }
    }
}
