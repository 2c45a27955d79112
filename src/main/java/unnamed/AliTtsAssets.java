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
    public static boolean isVersionChanged(String str, String str2, Context context) {
        String assetVersionPath = getTtsDirPath(context);
        if (new File(assetVersionPath, "ali_nui.json").exists()) {
            return !str.equals(str2);
        }
        return true;
    }

    /**
     * Stops at the first entry that fails and returns false, leaving any entries already copied in
     * place. An empty list returns true.
     */
    public static boolean copyAssetList(AssetManager assetManager, List<String> list, String str) {
        for (String next : list) {
            if (!copyAssetPath(assetManager, next, str + "/" + next)) {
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
        List<String> arrayList = new ArrayList<>();
        BufferedReader bufferedReader = null;
        try {
            InputStream open = assetManager.open("ali_copylist.txt");
            bufferedReader = new BufferedReader(new InputStreamReader(open));
            String readLine;
            while ((readLine = bufferedReader.readLine()) != null) {
                // Skip comment lines and blank lines
                if (readLine.trim().startsWith("#") || readLine.trim().isEmpty()) {
                    continue;
                }
                arrayList.add(readLine);
            }
        } catch (IOException e) {
            LogUtils.logException(e);
        } finally {
            IoUtils.closeQuietly(bufferedReader);
        }
        return arrayList;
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
            InputStream openInputStream = context.getAssets().open("ali_nui.json");
            byte[] bArr = new byte[4096];
            StringBuilder sb = new StringBuilder();
            while (true) {
                int read = openInputStream.read(bArr);
                if (read <= 0) {
                    break;
                }
                sb.append(new String(bArr, 0, read, StandardCharsets.UTF_8));
            }
            openInputStream.close();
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
    public static boolean copyAssetPath(AssetManager assetManager, String str, String str2) {
        try {
            String[] list = assetManager.list(str);
            if (list.length != 0) {
                File file = new File(str2);
                if (!file.exists()) {
                    FileUtils.createDirectory(file);
                }
                for (String str3 : list) {
                    if (!"".equals(str3)) {
                        // These two children are skipped inside any directory being copied, and
                        // skipping does not count as a failure.
                        if ("Resource_6.0_common.png".equals(str3) || "Resource_6.0_xiaoyan.png".equals(str3)) {
                            // These two resources are not copied
                        } else if (!copyAssetPath(assetManager, str + "/" + str3, str2 + "/" + str3)) {
                            return false;
                        }
                    }
                }
            } else if (!copyAssetFile(assetManager, str, str2)) {
                return false;
            }
            return true;
        } catch (Exception unused) {
            return false;
        }
    }

    /**
     * AssetManager paths are relative, so one leading separator is stripped before opening. Both
     * streams are closed in finally, whether the copy succeeds or fails.
     */
    public static boolean copyAssetFile(AssetManager assetManager, String str, String str2) {
        if (str.length() > 0 && str.charAt(0) == File.separatorChar) {
            str = str.substring(1);
        }
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            inputStream = assetManager.open(str);
            File file = new File(str2);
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
        byte[] bArr = new byte[1024];
        while (true) {
            int read = inputStream.read(bArr);
            if (read != -1) {
                outputStream.write(bArr, 0, read);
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
    public static long parseUtcTimestamp(String str) {
        if (TextUtils.isEmpty(str)) {
            return 0;
        }
        try {
            // A new formatter is built on each call because SimpleDateFormat is not thread-safe.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date parse = simpleDateFormat.parse(str);
            if (parse != null) {
                return parse.getTime();
            }
            return 0;
        } catch (ParseException e) {
            CrashLogger.logException(e);
            return 0;
        }
    }
}
