/*
 * Releases the remote package: deletes the files downloaded into "remote_package".
 */
package unnamed;

import com.valdevia.global.AMapAppGlobal;

import java.io.File;

public class RemotePackageHelper {
    public static void release() {
        delete(new File(AMapAppGlobal.getApplication().getFilesDir(), "remote_package"));
    }

    public static void delete(File file) {
        // listFiles returns null for a plain file or a missing path, so the recursion stops there.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        // Children are deleted first because File.delete fails on a non-empty directory; the
        // result of each delete is ignored.
        file.delete();
    }
}
