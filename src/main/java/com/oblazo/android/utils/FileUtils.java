/*
 * Writes a header to the "remoteLogs" file in the app's internal storage, but only when that file
 * already exists. The header is the current time followed by a dashed separator line. A write
 * failure is registered through ErrorUtils with the general error code, and the resulting message
 * is logged.
 */
package com.oblazo.android.utils;

import android.content.Context;

import com.oblazo.android.commons.models.ErrorCode;
import com.oblazo.android.commons.utils.ErrorUtils;
import com.oblazo.android.commons.utils.Log;

import java.io.File;
import java.io.FileWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FileUtils {

    /**
     * Month first, then day and four-digit year, with a 24-hour clock.
     */
    private static SimpleDateFormat formatter = new SimpleDateFormat("MM-dd-yyyy HH:mm:ss");

    static {
        android.os.Process.myPid();
    }

    public static void logRotation(Context context) {
        Log log = new Log("[IND]fileUtils", context);

        File internalFile = new File(context.getFilesDir(),"remoteLogs");
        if (internalFile.exists()) {
            String data = formatter.format(new Date()) + "\n----------------------------------\n";
            // Passing false here means the existing log contents are discarded and the file holds
            // only the new header.
            writeNewLine(context, internalFile, data, false);
        }
    }

    private static void writeNewLine(Context context, File filePath, String data, boolean refreshFile) {
        Log log = new Log("[IND]fileUtils", context);
        try {
            // The flag is FileWriter's append switch: true appends, false truncates the file
            // first.
            FileWriter writer = new FileWriter(filePath, refreshFile);
            writer.append(data);
            writer.flush();
            writer.close();
        } catch (Exception e) {
            log.e(ErrorUtils.INSTANCE.pushError(ErrorCode.GENERAL_ERROR.getErrorId(), "Exception file new line writer: " + e.getLocalizedMessage()));
        }
    }
}
