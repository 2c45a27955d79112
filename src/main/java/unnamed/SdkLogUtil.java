/*
 * Saves the face SDK's pending log events to files/dtf_sdk.log.
 */
package unnamed;

import android.content.Context;

import com.dtf.face.log.RecordService;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class SdkLogUtil {
    public static void record(Context context) {
        if (context == null) {
            return;
        }
        RecordService service = RecordService.getInstance();
        // The service object stays locked while the events are written, which blocks any other
        // code that synchronizes on it.
        synchronized (service) {
            // Append mode makes each call add to the file, and try-with-resources closes the
            // writer even when a write fails.
            try (FileWriter writer = new FileWriter(new File(context.getFilesDir(), "dtf_sdk.log"), true)) {
                for (String event : service.events) {
                    writer.write(event + "\n");
                }
            } catch (IOException e) {
                // When a write fails it is logged, and the lines written before it stay in the
                // file.
                CrashLogger.logException(e);
            }
        }
    }
}
