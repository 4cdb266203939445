/*
 * Builds file paths for downloaded audio and thumbnail files in a "Garnezo" folder, under either
 * external storage or the app's private files directory, and checks free space and the
 * write-storage permission. The *File* methods resolve the folder, create it if absent, then pass
 * the content title to the *PathForDir* methods, which turn it into a file name. They return path
 * strings only and create no file. Paths are keyed only by title, so an item's audio and thumbnail
 * share a base name apart from the thumbnail's space replacement.
 */
package tv.garnezo.music.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.StatFs;

import androidx.core.content.ContextCompat;

import java.io.File;

import tv.garnezo.music.models.ContentDataDto;

public class FileUtils {
    private static final String GARNEZO_FOLDER_NAME = "Garnezo";
    public static final String TAG = "FileUtils";
    /**
     * Fixed once when the class loads; the trailing separator is dropped when the path passes
     * through File.getAbsolutePath.
     */
    public static final String AUDIO_FILES_EXTERNAL_DIR_PATH = Environment.getExternalStorageDirectory() + File.separator + GARNEZO_FOLDER_NAME + File.separator;

    /**
     * Creates the Garnezo folder under external storage if missing, then returns the mp3 path named
     * after the content title.
     */
    public static String getAudioFileForExternalDir(ContentDataDto mediaDataObject) {
        File directory = getExternalDir();

        // mkdir creates only the last folder level, so the storage root above it must already
        // exist.
        if (!directory.exists())
            directory.mkdir();

        return getAudioPathForDir(directory, mediaDataObject.getContentTitle());
    }

    public static String getAudioPathForDir(File directory, String contentTitle) {
        // The title is used as is apart from path separators, so two items with the same title map to the same file.
        return directory.getAbsolutePath() + File.separator + contentTitle.replace(File.separatorChar, '_') + ".mp3";
    }

    /**
     * Returns a File for the external folder without creating it on disk.
     */
    public static File getExternalDir() {
        return new File(AUDIO_FILES_EXTERNAL_DIR_PATH);
    }

    public static String getExternalDirPath() {
        File directory = getExternalDir();
        return directory.getAbsolutePath();
    }

    public static String getAudioFileForInternalDir(Context context, ContentDataDto mediaDataObject) {
        File directory = getInternalDir(context);

        if (!directory.exists())
            directory.mkdir();

        return getAudioPathForDir(directory, mediaDataObject.getContentTitle());
    }

    public static File getInternalDir(Context context) {
        File directory = new File(context.getFilesDir() + File.separator + GARNEZO_FOLDER_NAME + File.separator);

        if (!directory.exists())
            directory.mkdir();

        return directory;
    }

    public static String getInternalDirPath(Context context) {
        File directory = getInternalDir(context);
        return directory.getAbsolutePath();
    }

    public static String getThumbFileForExternalDir(ContentDataDto mediaDataObject) {
        File directory = getExternalDir();

        if (!directory.exists())
            directory.mkdir();

        return getThumbPathForDir(directory, mediaDataObject.getContentTitle());
    }

    public static String getThumbPathForDir(File directory, String cardTitle) {
        // Spaces become underscores for thumbnails only, unlike audio paths, so "My Song" gives
        // My_Song.jpg. Path separators become underscores as in audio paths.
        cardTitle = cardTitle.replace(" ", "_").replace(File.separatorChar, '_');
        return directory.getAbsolutePath() + File.separator + cardTitle + ".jpg";
    }

    public static String getThumbFileForInternalDir(Context context, ContentDataDto mediaDataObject) {
        File directory = getInternalDir(context);

        if (!directory.exists())
            directory.mkdir();

        return getThumbPathForDir(directory, mediaDataObject.getContentTitle());
    }

    /**
     * Returns true when more than 50 whole MiB are free on the volume holding the internal folder,
     * and also when StatFs throws. For example, 4096-byte blocks with 25,600 available give
     * 104,857,600 bytes, which is 100 MiB and passes. Since the division truncates, 50.5 MiB gives
     * megAvailable 50, which fails.
     */
    public static boolean isSpaceAvailable(Context context) {
        try {
            StatFs statFs = new StatFs(getInternalDirPath(context));
            long bytesAvailable = statFs.getBlockSizeLong() * statFs.getAvailableBlocksLong();
            long megAvailable = bytesAvailable / 1048576;
            return bytesAvailable > 0 && megAvailable > 50;
        } catch (Exception ignored) { }
        return true;
    }

    public static boolean isWriteStoragePermissionGranted(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

}
