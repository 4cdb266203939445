/*
 * Appends time-limited SHA-256 tokens to media stream URLs, with one scheme for .mp3 audio links
 * and one for Wowza-style playlist links. Both hash the URL or its path, the client IP, a time
 * window around the current clock and a fixed secret string, then Base64-encode the digest with
 * '+' and '/' swapped for '-' and '_' so the token fits in a query string. Failures are printed to
 * standard error and give back either the original URL or an empty string, depending on where they
 * happen.
 */
package streaming;

import android.util.Base64;

import java.net.URI;
import java.net.URL;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import kotlin.text.Regex;

import kotlin.jvm.internal.Intrinsics;

public final class StreamTokenizer {

  /**
   * Single shared instance; the class keeps no mutable state.
   */
  public static final StreamTokenizer INSTANCE = new StreamTokenizer();

  private static final String tag = StreamTokenizer.class.getSimpleName();

  private StreamTokenizer() {
  }

  /** Accepts only URLs whose path has a directory part and ends in a non-empty ".mp3" file name. */
  private boolean checkURL(String link) {
    try {
      // new URL throws for a malformed link or unknown protocol, which lands in the catch and
      // yields false.
      URL url = new URL(link);
      String file = url.getPath();
      Intrinsics.checkNotNullExpressionValue(file, "url.path");
      // Throws when the path has no '/', which marks the URL as invalid.
      file.substring(0, file.lastIndexOf('/'));
      String fileName = file.substring(file.lastIndexOf('/') + 1);
      if (fileName.length() != 0 && fileName.endsWith(".mp3")) {
        return true;
      }
    } catch (Exception e) {
      System.err.println("Error in checkURL(). Invalid URL");
    }
    return false;
  }

  /**
   * Signs an .mp3 stream URL with a time-limited token bound to the client IP; a URL that is not
   * an .mp3 file is returned unsigned, as an .m3u8 one is.
   */
  public final String addIpAuthToken(String URL, String ip) {
    Intrinsics.checkNotNullParameter(URL, "URL");
    Intrinsics.checkNotNullParameter(ip, "ip");
    // Playlists ending in .m3u8 are returned before any IP check.
    if (URL.endsWith(".m3u8")) {
      return URL;
    }
    String str = "";
    // An empty IP also returns the URL unsigned, so the length check below can only fail on an
    // empty URL, which yields the empty str.
    if (Intrinsics.areEqual(ip, "")) {
      return URL;
    }
    try {
      if (ip.length() > 0 && URL.length() > 0) {
        if (checkURL(URL)) {
          long currentTimeMillis = System.currentTimeMillis();
          // The window opens 7,200,000 ms (two hours) before now and closes 9,000,000 ms (two and
          // a half hours) after; both ends are written in whole seconds.
          long startTime = currentTimeMillis - 7200000L;
          long endTime = currentTimeMillis + 9000000L;
          long millisPerSecond = 1000;
          StringBuilder timeBuilder = new StringBuilder();
          timeBuilder.append("startTime=");
          // Integer division truncates, e.g. 10,999 ms becomes 10 seconds.
          timeBuilder.append(startTime / millisPerSecond);
          timeBuilder.append("&");
          timeBuilder.append("endTime=");
          timeBuilder.append(endTime / millisPerSecond);
          CharSequence timeRange = timeBuilder.toString();
          StringBuilder hashInputBuilder = new StringBuilder();
          // The hash input is the URL, then the IP, time range and secret as query parameters; the
          // URL keeps any query it already had.
          hashInputBuilder.append(URL);
          hashInputBuilder.append("?IP=");
          hashInputBuilder.append(ip);
          hashInputBuilder.append("&");
          hashInputBuilder.append(timeRange);
          hashInputBuilder.append("&");
          hashInputBuilder.append("AUDIO_TOKEN_SECRET");
          String hashInput = hashInputBuilder.toString();
          // When the URL already has a query, the IP is joined with '&' instead of '?', so the
          // hashed string holds a single '?'.
          if (URL.contains("?")) {
            StringBuilder queryHashInputBuilder = new StringBuilder();
            queryHashInputBuilder.append(URL);
            queryHashInputBuilder.append("&IP=");
            queryHashInputBuilder.append(ip);
            queryHashInputBuilder.append("&");
            queryHashInputBuilder.append(timeRange);
            queryHashInputBuilder.append("&");
            queryHashInputBuilder.append("AUDIO_TOKEN_SECRET");
            hashInput = queryHashInputBuilder.toString();
          }
          MessageDigest instance = MessageDigest.getInstance("SHA-256");
          Charset charset = StandardCharsets.UTF_8;
          Intrinsics.checkNotNullExpressionValue(charset, "UTF_8");
          instance.update(hashInput.getBytes(charset));
          // NO_WRAP keeps the 44-character Base64 form of the 32-byte digest on one line.
          String encodeToString = Base64.encodeToString(instance.digest(), Base64.NO_WRAP);
          Intrinsics.checkNotNullExpressionValue(encodeToString, "_base64");
          // Replacing '+' and '/' gives the URL-safe alphabet; any trailing '=' padding is kept.
          String withoutPlus = encodeToString.replace("+", "-");
          String token = withoutPlus.replace("/", "_");
          // The signed URL carries the time range and token but neither the IP nor the secret.
          StringBuilder resultBuilder = new StringBuilder();
          resultBuilder.append(URL);
          resultBuilder.append("?");
          resultBuilder.append(timeRange);
          resultBuilder.append("&token=");
          resultBuilder.append(token);
          str = resultBuilder.toString();
          // As with the hash input, a URL that already has a query gets '&' so the result keeps a
          // single '?'.
          if (URL.contains("?")) {
            resultBuilder = new StringBuilder();
            resultBuilder.append(URL);
            resultBuilder.append("&");
            resultBuilder.append(timeRange);
            resultBuilder.append("&token=");
            resultBuilder.append(token);
            str = resultBuilder.toString();
          }
          return str;
        }
        // A URL that fails checkURL, such as a link to a non-.mp3 file, is returned unchanged.
        System.err.println("Error in validating URL.");
        return URL;
      } else {
        System.err.println("One or more invalid parameters");
      }
    } catch (Exception e) {
      // A digest or encoding failure returns the empty str, not the URL.
      StringBuilder sb = new StringBuilder();
      sb.append("Error in protectAudioStream().");
      sb.append(e);
      System.err.println(sb.toString());
    }
    return str;
  }

  /**
   * Wowza protection method.
   *
   * @param tempURL The URL
   * @param ip The client IP address
   * @return The URL given as argument that is protected.
   */
  public final String buildWowzaUrl(String tempURL, String ip) {
    String result = "";
    Intrinsics.checkNotNullParameter(tempURL, "tempURL");
    Intrinsics.checkNotNullParameter(ip, "ip");
    try {
      String normalizedURL = new Regex("mp4:").replace(tempURL, "")
          .replace("rtmp", "http")
          .replace("rtsp", "http")
          .replace("playlist.m3u8", "")
          .replace(".smil/", ".smil")
          .replace(".mp4/", ".mp4");
      // Any query string is cut off before hashing and is not carried into the result.
      String url = normalizedURL.indexOf("?") >= 0
          ? normalizedURL.substring(0, normalizedURL.indexOf("?")) : normalizedURL;
      String path = new URI(url).getPath();
      Intrinsics.checkNotNullExpressionValue(path, "uri.path");

      // Drops the leading '/' of the path, so /app/a.mp4 is hashed as app/a.mp4.
      String decodedURI = new Regex("/").replaceFirst(path, "");
      long currentTime = System.currentTimeMillis();
      // The window opens 1,500,000 ms (25 minutes) before now and ends 9,000,000 ms after, both
      // truncated to seconds.
      long startTime = (currentTime - 1500000L) / 1000L;
      long endTime = (currentTime + 9000000L) / 1000L;
      MessageDigest digest = MessageDigest.getInstance("SHA-256");
      // After the IP, the secret and parameters appear in ascending string order, which differs
      // from their order in the returned query; the two strings are built separately.
      String hashInput = decodedURI + "?" + ip
          + "&WOWZA_TOKEN_SECRET&wowzatokenCustomParameter=abcdef&wowzatokenendtime=" + endTime
          + "&wowzatokenstarttime=" + startTime;
      Charset charset = StandardCharsets.UTF_8;
      Intrinsics.checkNotNullExpressionValue(charset, "UTF_8");
      digest.update(hashInput.getBytes(charset));
      String base64 = Base64.encodeToString(digest.digest(), Base64.NO_WRAP);
      Intrinsics.checkNotNullExpressionValue(base64, "base64");

      // The playlist.m3u8 removed during normalisation is added back after the path, followed by
      // the window and the URL-safe hash.
      result =
            url + "/playlist.m3u8?" + "wowzatokenstarttime=" + startTime + "&wowzatokenendtime=" + endTime
                + "&wowzatokenCustomParameter=abcdef&wowzatokenhash="
                + base64.replace("+", "-").replace("/", "_");

      // ticket repeats the start time and is not part of the hash input.
      result += "&ticket=" + startTime;
    } catch (Exception e) {
      // Any failure, such as a URI syntax error, leaves result as the empty string.
      System.err.println(new StringBuilder().append("videoStream: ").append(e.getLocalizedMessage()).toString());
    }
    return result;
  }
}
