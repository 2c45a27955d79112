/*
 * Copies a tree of bundled TTS assets out of the APK into an "ali_tts" folder under the app's
 * private files directory, so the files exist on disk. prepareAssets compares the version saved in
 * preferences with the "assets_version" field of the bundled ali_nui.json. When they differ, or
 * when ali_nui.json is not yet in the target folder, it copies every path listed in
 * ali_copylist.txt, recursing through copyAssetPath, copyAssetFile and copyStream. The new version
 * is saved only after every copy has succeeded, so a failed copy is tried again on the next call.
 * A separate helper parses UTC timestamps.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONObject;

public class AliTtsAssets {
    /**
     * Synchronized on the class, so two callers cannot copy into the same folder at once. If
     * readCopyList returns an empty list, nothing is copied and the version is still saved.
     */
    public static synchronized boolean prepareAssets(Context context) {
        String fileHome = getTtsDirPath(context);
        String currentAssetVersion = readAssetsVersion(context);
        AssetManager assets = context.getApplicationContext().getAssets();
        AppPreferences prefs = AppPreferences.getInstance();
        // "default" is only the fallback for a missing preference. On a first run the missing
        // ali_nui.json in the target folder forces a copy anyway.
        if (isVersionChanged(prefs.getString("ali_tts_version", "default"), currentAssetVersion, context)) {
            List<String> assetList = readCopyList(assets);
            if (!copyAssetList(assets, assetList, fileHome)) {
                return false;
            }
            prefs.putString("ali_tts_version", currentAssetVersion);
        }
        return true;
    }

    /**
     * Returns true when the target folder lacks ali_nui.json, whatever the versions say. Otherwise
     * it compares the versions as strings. A null bundled version (read failure) never equals the
     * saved string, so it counts as changed.
     */
    public static boolean isVersionChanged(String savedVersion, String assetVersion, Context context) {
        if (new File(getTtsDirPath(context), "ali_nui.json").exists()) {
            return !savedVersion.equals(assetVersion);
        }
        return true;
    }

    /**
     * Stops at the first entry that fails and returns false, leaving any entries already copied in
     * place. An empty list returns true.
     */
    public static boolean copyAssetList(AssetManager assetManager, List<String> assetPaths, String targetDir) {
        for (String assetPath : assetPaths) {
            if (!copyAssetPath(assetManager, assetPath, targetDir + "/" + assetPath)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Lines are kept untrimmed; only the trimmed text is tested for "#" or blank. On an
     * IOException the lines read so far are returned, so a partial or empty list is possible.
     */
    public static List<String> readCopyList(AssetManager assetManager) {
        List<String> paths = new ArrayList<>();
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(assetManager.open("ali_copylist.txt")));
            String line;
            while ((line = reader.readLine()) != null) {
                // Skip comment lines and blank lines
                if (line.trim().startsWith("#") || line.trim().isEmpty()) {
                    continue;
                }
                paths.add(line);
            }
        } catch (IOException e) {
            LogUtils.logException(e);
        } finally {
            IoUtils.closeQuietly(reader);
        }
        return paths;
    }

    public static String getTtsDirPath(Context context) {
        return context.getApplicationContext().getFilesDir().toString() + "/ali_tts";
    }

    /**
     * Reads the whole asset in 4096-byte chunks and returns its "assets_version" string. It
     * returns null if the asset is missing, the JSON is malformed or the key is absent, because
     * every exception is caught.
     */
    public static String readAssetsVersion(Context context) {
        try {
            InputStream in = context.getAssets().open("ali_nui.json");
            byte[] buffer = new byte[4096];
            StringBuilder sb = new StringBuilder();
            while (true) {
                int read = in.read(buffer);
                if (read <= 0) {
                    break;
                }
                sb.append(new String(buffer, 0, read, StandardCharsets.UTF_8));
            }
            in.close();
            return new JSONObject(sb.toString()).getString("assets_version");
        } catch (Exception e) {
            LogUtils.logException(e);
            return null;
        }
    }

    /**
     * Treats a path whose listing is empty as a file and hands it to copyAssetFile. A non-empty
     * listing is a directory: it is created if absent and each child is copied recursively. Any
     * exception makes the whole call return false.
     */
    public static boolean copyAssetPath(AssetManager assetManager, String assetPath, String targetPath) {
        try {
            String[] children = assetManager.list(assetPath);
            if (children.length != 0) {
                File dir = new File(targetPath);
                if (!dir.exists()) {
                    FileUtils.createDirectory(dir);
                }
                for (String child : children) {
                    if (!"".equals(child)) {
                        // These two children are skipped inside any directory being copied, and
                        // skipping does not count as a failure.
                        if ("Resource_6.0_common.png".equals(child) || "Resource_6.0_xiaoyan.png".equals(child)) {
                            // These two resources are not copied
                        } else if (!copyAssetPath(assetManager, assetPath + "/" + child, targetPath + "/" + child)) {
                            return false;
                        }
                    }
                }
            } else if (!copyAssetFile(assetManager, assetPath, targetPath)) {
                return false;
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * AssetManager paths are relative, so one leading separator is stripped before opening. Both
     * streams are closed in finally, whether the copy succeeds or fails.
     */
    public static boolean copyAssetFile(AssetManager assetManager, String assetPath, String targetPath) {
        if (assetPath.length() > 0 && assetPath.charAt(0) == File.separatorChar) {
            assetPath = assetPath.substring(1);
        }
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            inputStream = assetManager.open(assetPath);
            File file = new File(targetPath);
            FileUtils.prepareFile(file);
            outputStream = new FileOutputStream(file);
            copyStream(inputStream, outputStream);
            outputStream.flush();
            return true;
        } catch (Exception e) {
            return false;
        } finally {
            IoUtils.closeQuietly(inputStream);
            IoUtils.closeQuietly(outputStream);
        }
    }

    /**
     * Copies in 1024-byte chunks until read returns -1. Neither stream is closed here; the caller
     * owns them.
     */
    public static void copyStream(InputStream inputStream, OutputStream outputStream) throws IOException {
        byte[] buffer = new byte[1024];
        while (true) {
            int read = inputStream.read(buffer);
            if (read != -1) {
                outputStream.write(buffer, 0, read);
            } else {
                return;
            }
        }
    }

    /**
     * Expects the exact form yyyy-MM-dd'T'HH:mm:ss'Z' read as UTC and returns epoch milliseconds.
     * Null, empty or unparsable input gives 0, which callers cannot tell apart from the epoch
     * itself.
     */
    public static long parseUtcTimestamp(String timestamp) {
        if (TextUtils.isEmpty(timestamp)) {
            return 0;
        }
        try {
            // A new formatter is built on each call because SimpleDateFormat is not thread-safe.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date date = format.parse(timestamp);
            if (date != null) {
                return date.getTime();
            }
            return 0;
        } catch (ParseException e) {
            CrashLogger.logException(e);
            return 0;
        }
    }
}
