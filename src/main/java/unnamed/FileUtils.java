package unnamed;

import java.io.File;
import java.io.IOException;

public class FileUtils {
    public static boolean createDirectory(File dir) {
        return dir.isDirectory() || dir.mkdirs();
    }

    // Makes the parent folder and an empty file, replacing what was there.
    public static void prepareFile(File file) throws IOException {
        File parent = file.getParentFile();
        if (parent != null) {
            createDirectory(parent);
        }
        if (file.exists()) {
            file.delete();
        }
        file.createNewFile();
    }
}
