/*
 * Downloads a track for offline use. download() asks for storage permission, getDownloadLink()
 * fetches the content's link from the server, and downloadSong() checks entitlement and
 * duplicates, saves a thumbnail and a Room row through Glide, then enqueues the file with Fetch.
 * One FetchListener turns Fetch events into a system notification. It uses the notification
 * manager and builder set when a download is accepted, and the titles map keyed by download id.
 * Instances come from getInstance, which keeps the first context it receives; download() needs
 * that context to be an AppCompatActivity.
 */
package tv.garnezo.music.utils;

import android.Manifest;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.CompositePermissionListener;
import com.karumi.dexter.listener.single.DialogOnDeniedPermissionListener;
import com.karumi.dexter.listener.single.PermissionListener;
import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.Error;
import com.tonyodev.fetch2.Fetch;
import com.tonyodev.fetch2.FetchListener;
import com.tonyodev.fetch2.Func;
import com.tonyodev.fetch2.NetworkType;
import com.tonyodev.fetch2.Priority;
import com.tonyodev.fetch2.Request;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import tv.garnezo.music.R;
import tv.garnezo.music.models.ConfigurationResponseDto;
import tv.garnezo.music.models.ContentDataDto;
import tv.garnezo.music.models.ErrorDto;
import tv.garnezo.music.models.RegisterDeviceDto;
import tv.garnezo.music.models.StreamLinkResponseDto;
import tv.garnezo.music.modules.downloads.DownloadsDAO;
import tv.garnezo.music.modules.downloads.RoomDB;
import tv.garnezo.music.sharedprefs.ConfigSharedPref;
import tv.garnezo.music.sharedprefs.ProfileSharedPref;
import tv.garnezo.music.utils.views.SnackBarUtil;
import tv.garnezo.music.webservices.apis.streaming.GetDownloadLinkApi;
import tv.garnezo.music.webservices.helpers.ICallBackListener;

public class DownloadManager {

    /**
     * onQueued and onProgress only update the notification for the most recently built request.
     * Completion and error handle whatever download id Fetch reports.
     */
    final FetchListener fetchListener = new FetchListener() {
        @Override
        public void onQueued(Download download) {
            if (request.getId() == download.getId()) {
                // Starts a determinate bar at 0 of 100 and makes the notification ongoing, so it
                // cannot be swiped away while downloading.
                mBuilder.setProgress(100, 0, false);
                mBuilder.setOngoing(true);
                mNotifyManager.notify(download.getId(), mBuilder.build());
            }
        }

        @Override
        public void onCompleted(Download download) {
            // The title is looked up by id because mBuilder may already have been rebuilt for a
            // later track.
            String title = titles.get(download.getId());
            if (title != null) {
                mBuilder.setContentTitle(title);
            }
            mBuilder.setContentText("Download completed");
            // A max of 0 removes the progress bar, and ongoing false lets the user dismiss the
            // finished notification.
            mBuilder.setProgress(0, 0, false);
            mBuilder.setOngoing(false);
            File file = new File(download.getFile());
            if (file.exists()) {
                ImageUtils.scanFile(file.getAbsolutePath(), mContext);
            }
            mNotifyManager.notify(download.getId(), mBuilder.build());
        }

        @Override
        public void onError(Download download) {
            Error error = download.getError();
            mBuilder.setOngoing(false);
            String title = titles.get(download.getId());
            if (title != null) {
                mBuilder.setContentTitle(title);
            }
            mBuilder.setContentText("Something went wrong");
            mNotifyManager.notify(download.getId(), mBuilder.build());
            // The partial file is removed so a retry is not rejected by the already-downloaded
            // exists() check in downloadSong.
            new File(download.getFile()).delete();
            Throwable throwable = error.getThrowable();
            // Only UNKNOWN errors that carry a throwable are logged; other error codes leave no
            // log entry.
            if (error == Error.UNKNOWN && throwable != null) {
                Log.d("Fetch", "Throwable error", throwable);
            }
        }

        @Override
        public void onProgress(Download download, long etaInMilliSeconds, long downloadedBytesPerSecond) {
            if (request.getId() == download.getId()) {
                mBuilder.setProgress(100, download.getProgress(), false);
                // Hours are dropped from the ETA. For example, 125000 ms gives 2 minutes minus 0
                // and 125 minus 120 seconds, so "02m 05s". 3725000 ms gives 62 minus 60 minutes
                // and 3725 minus 3720 seconds, also "02m 05s".
                String eta = String.format("%02dm %02ds",
                        TimeUnit.MILLISECONDS.toMinutes(etaInMilliSeconds) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours
                                (etaInMilliSeconds)),
                        TimeUnit.MILLISECONDS.toSeconds(etaInMilliSeconds) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(etaInMilliSeconds))
                );
                // Speed uses integer division by 1000; 256000 bytes per second shows as "256Kb/s".
                mBuilder.setContentText("Estimated Time: " + eta + "   " + downloadedBytesPerSecond / 1000 + "Kb/s");
                mNotifyManager.notify(download.getId(), mBuilder.build());
            }
            // Logged for every download, not just the current request.
            Log.d("Fetch", "Progress Completed :" + download.getProgress());
        }

        @Override
        public void onPaused(Download download) {

        }

        @Override
        public void onResumed(Download download) {

        }

        @Override
        public void onCancelled(Download download) {

        }

        @Override
        public void onRemoved(Download download) {

        }

        @Override
        public void onDeleted(Download download) {

        }
    };
    /**
     * Filled once by getInstance. The context passed on that first call stays in use for all later
     * callers.
     */
    static DownloadManager manager;
    private Context mContext;
    /**
     * Fetch request of the most recently started track. The listener compares its id with each
     * event's download.
     */
    private Request request;
    private NotificationManager mNotifyManager;
    /**
     * Replaced every time Fetch accepts a request, so notification updates always go through the
     * newest track's builder.
     */
    private NotificationCompat.Builder mBuilder;
    private Fetch mainFetch;
    /**
     * Path of the latest track. The Glide callbacks read it later as the row's local URI.
     */
    private String file;
    /**
     * Maps Fetch download id to track title; filled when Fetch accepts a request.
     */
    private final Map<Integer, String> titles = new HashMap<>();

    public DownloadManager(Context mContext) {
        this.mContext = mContext;
        // The current time in the namespace gives each instance its own Fetch namespace. Up to 10
        // downloads run at once, with Fetch logging on.
        mainFetch = new Fetch.Builder(mContext, "Garnezo_" + System.currentTimeMillis())
                .setDownloadConcurrentLimit(10)
                .enableLogging(true)
                .build();
    }

    public static DownloadManager getInstance(Context context) {
        if (manager == null) {
            manager = new DownloadManager(context);
        }
        return manager;
    }

    public static String createNotificationChannel(Context context) {
        String CHANNEL_ID = "garnezo_card_default_channel_id";
        // Channels exist only from API 26. Below that the id is still returned, and
        // NotificationCompat ignores it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, "Garnezo", NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setDescription("Garnezo Alert");
            notificationChannel.enableVibration(false);
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        return CHANNEL_ID;
    }

    public void download(ContentDataDto song) {
        if (mContext != null) {
            PermissionListener dialogPermissionListener =
                    DialogOnDeniedPermissionListener.Builder
                            .withContext((Context) mContext)
                            .withTitle("Storage permission")
                            .withMessage("Storage Permission is needed to save the Downloaded Track.")
                            .withButtonText(android.R.string.ok)
                            .withIcon(R.mipmap.ic_launcher)
                            .build();

            // The cast requires mContext to be an AppCompatActivity. The composite listener shows
            // the explanation dialog on denial and starts the link lookup on grant.
            Dexter.withActivity((AppCompatActivity) mContext)
                    .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .withListener(new CompositePermissionListener(dialogPermissionListener, new PermissionListener() {
                        @Override
                        public void onPermissionGranted(PermissionGrantedResponse response) {
                            if (mContext != null) {
                                getDownloadLink(song);
                            }
                        }

                        @Override
                        public void onPermissionDenied(PermissionDeniedResponse response) {
                        }

                        @Override
                        public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        }
                    })).check();
        }
    }

    private void getDownloadLink(ContentDataDto song) {
        RegisterDeviceDto userDto = ProfileSharedPref.getUserDetails();
        ConfigurationResponseDto configDto = ConfigSharedPref.getConfiguration();
        // Without a stored user the number is sent empty. Without a stored configuration, country
        // 1 is sent.
        String msisdn = userDto != null ? userDto.getUserId() : "";
        int countryId = configDto != null ? configDto.getCountryId() : 1;
        new GetDownloadLinkApi(mContext).getDownloadLink(song.getContentId(), msisdn, countryId, new ICallBackListener() {
            @Override
            public void onSuccess(Object object) {
                // The result is cast to StreamLinkResponseDto, and its respData is the
                // ContentDataDto whose audio link is downloaded. A failure does nothing, so no
                // download starts.
                StreamLinkResponseDto dto = (StreamLinkResponseDto) object;
                downloadSong(dto.getRespData());
            }

            @Override
            public void onFailure(ErrorDto errorDto) {

            }
        });
    }

    private void downloadSong(ContentDataDto song) {
        // Nothing happens when the server returned no content or no download link.
        if (song != null && song.getAudioDownloadLink() != null) {
            String UrlDownload = song.getAudioDownloadLink();
            // Fill in the subscriber number placeholder of the link
            if (UrlDownload.toLowerCase().contains("<msisdn>")) {
                UrlDownload = UrlDownload.replace("<MSISDN>", ProfileSharedPref.readIdentity().getUserMSISDN());
            }
            // Secure.audioStream yields the URL that Fetch downloads; an empty result ends the
            // attempt.
            String raw_url = Secure.audioStream(UrlDownload);
            if (TextUtils.isEmpty(raw_url))
                return;


            // A paid track needs a verified number; otherwise the login dialog is shown instead of
            // downloading.
            if (!song.getIsFree() && !ProfileSharedPref.isMSISDNVerified()) {
                if (mContext != null) {
                    AlertOP.showLoginDialog(mContext);
                    return;
                }
            }
            file = getFile(song);
            // An existing file for the same title and content id counts as already downloaded.
            if (new File(file).exists()) {
                if (mContext != null) {
                    SnackBarUtil.showSnackbar(mContext, "Track is already downloaded!!", false);
                    return;
                }
            }

            if (mContext != null) {
                Toast.makeText(mContext, "Download Started", Toast.LENGTH_SHORT).show();
                // The database row is written when the thumbnail loads, or without a thumbnail
                // if the image fails.
                Glide.with(mContext)
                        .asBitmap()
                        .load(song.getContentThumbnailList() != null ? song.getContentThumbnailList().getMobileSquare() : null)
                        .into(new SimpleTarget<Bitmap>(300, 300) {
                            // Glide delivers the thumbnail at the target's 300 by 300 size. The
                            // image is written to the .jpg path, and the song is stored with both
                            // local paths and marked downloaded.
                            @Override
                            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                                if (mContext != null) {
                                    String fileThumbnail = getThumbFile(song);
                                    saveImage(fileThumbnail, bitmap);
                                    DownloadsDAO downloadsDAO = RoomDB.getInstance(mContext).downloadsDao();
                                    song.setLocalURI(file);
                                    song.setLocalThumnail(fileThumbnail);
                                    song.setDownloaded(true);
                                    downloadsDAO.insertAll(song);
                                }
                            }

                            @Override
                            public void onLoadFailed(Drawable errorDrawable) {
                                // Stores the same row as on success, but without a local thumbnail
                                // path.
                                if (mContext != null) {
                                    DownloadsDAO downloadsDAO = RoomDB.getInstance(mContext).downloadsDao();
                                    song.setLocalURI(file);
                                    song.setDownloaded(true);
                                    downloadsDAO.insertAll(song);
                                }
                            }
                        });
                // Saves raw_url to the .mp3 path at high priority on any network type.
                request = new Request(raw_url, file);
                request.setPriority(Priority.HIGH);
                request.setNetworkType(NetworkType.ALL);
            }

            // The first callback runs when Fetch accepts the request. It records the title under
            // the download id and builds a fresh notification channel, manager and builder. The
            // second callback only shows a toast.
            mainFetch.enqueue(request, new Func<Download>() {
                @Override
                public void call(Download download) {
                    titles.put(download.getId(), song.getContentTitle());
                    if (mContext != null) {
                        mNotifyManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
                        String NOTIFICATION_CHANNEL_ID = createNotificationChannel(mContext);
                        mBuilder = new NotificationCompat.Builder(mContext, NOTIFICATION_CHANNEL_ID);
                        // Only lights and sound come from the defaults. A vibration pattern of a
                        // single 0 gives no vibration.
                        mBuilder.setContentTitle(song.getContentTitle())
                                .setContentText("Download in progress")
                                .setSmallIcon(R.drawable.ic_download)
                                .setDefaults(NotificationCompat.DEFAULT_LIGHTS | NotificationCompat.DEFAULT_SOUND)
                                .setVibrate(new long[]{0L});
                    }
                }
            }, new Func<Error>() {
                @Override
                public void call(Error error) {
                    if (mContext != null) {
                        Toast.makeText(mContext, "Download failed", Toast.LENGTH_SHORT).show();
                    }

                }
            });
            mainFetch.addListener(fetchListener);
        }
    }

    /**
     * Creates the Garnezo folder at the external storage root when missing; mkdir makes only that
     * one level.
     */
    private String getFile(ContentDataDto song) {
        File dir = new File(Environment.getExternalStorageDirectory() + File.separator +
                "Garnezo" + File.separator);
        if (!dir.exists()) {
            dir.mkdir();
        }
        // The title and content id make the file name, so two tracks of one title keep apart;
        // path separators become '_' so the title cannot create subfolders.
        return dir.getAbsolutePath() + File.separator + fileName(song.getContentTitle() + "_" + song.getContentId() + ".mp3");
    }

    private String getThumbFile(ContentDataDto song) {
        File dir = new File(Environment.getExternalStorageDirectory() + File.separator +
                "Garnezo" + File.separator);
        if (!dir.exists()) {
            dir.mkdir();
        }
        // Unlike the audio name, spaces become '_' here. Title "My Song" with id 7 gives
        // "My_Song_7.jpg" beside "My Song_7.mp3".
        return dir.getAbsolutePath() + File.separator + fileName(song.getContentTitle().replace(" ", "_") + "_" + song.getContentId() + ".jpg");
    }

    private static String fileName(String name) {
        // Example: "AC/DC_12.mp3" becomes "AC_DC_12.mp3". On Android the separator is '/', so the
        // first two replacements match the same character.
        return name.replace(File.separatorChar, '_').replace('/', '_').replace('\\', '_');
    }

    /**
     * Wraps an ACTION_VIEW intent for the file's Uri in a chooser titled "Play with..". The inner
     * intent has the new-task flag and a read-permission grant.
     */
    public Intent openFile(File file) {
        Uri path = Uri.fromFile(file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        final Intent chooserIntent = Intent.createChooser(intent, "Play with..");
        intent.setDataAndType(path, "audio/*");
        return chooserIntent;
    }

    public void saveImage(String fileThumbnail, Bitmap resource) {
        try {
            // Writes a JPEG at quality 100. Any exception is printed and swallowed, so the caller
            // still stores the thumbnail path when writing fails.
            FileOutputStream out = new FileOutputStream(new File(fileThumbnail));
            resource.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
