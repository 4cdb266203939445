/*
 * Produces time-limited, hash-signed stream URLs. audioStream signs .mp3 links with a SHA-256
 * token computed over the URL, Constants.publicIP, a validity window and a fixed string.
 * videoStream rewrites a stream link into a playlist URL carrying start time, end time and hash.
 * Both return "" on failure, except that audioStream returns its input unchanged when publicIP is
 * empty.
 */
package tv.garnezo.music.utils;

import android.util.Base64;

import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import tv.garnezo.music.models.Constants;

public class Secure {
	private static final String TAG = "Secure";

	public static String audioStream(String url) {
		String publicIp = Constants.publicIP;
		String urlWithToken = "";

		if (publicIp.equals("")) {
			return url;
		}

		try {

			// A null or empty URL, or one rejected by checkURL, leaves urlWithToken empty, so the
			// caller gets "".
			if (url == null || publicIp.isEmpty() || url.isEmpty()) {
				System.err.println("One or more invalid parameters");
			} else if (Secure.checkURL(url)) {
				/* decide on start and end time (in seconds) */
				long currentTime = System.currentTimeMillis(); // in ms
				// Times enter the URL in whole seconds: with now at 1,000,000,000,000 ms, start is
				// 999992800 and end is 1000009000.
				long start = currentTime - (60 * 60 * 2 * 1000L); // start is 120
				// minutes before current time
				long end = currentTime + (150 * 60 * 1000L); // end is 2.5 hours after
				// current time
				String urlWithoutToken = url + "?IP=" + publicIp
						+ "&startTime=" + (start / 1000) + "&endTime="
						+ (end / 1000) + "&"
						+ "AUDIO_TOKEN_SECRET_PLACEHOLDER";

				String urlWithoutToken2 = ""; // only used when url already has an
				// query string

				if (url.contains("?")) { // if url already includes other query
					// strings
					urlWithoutToken2 = url + "&IP=" + publicIp + "&startTime="
							+ (start / 1000) + "&endTime=" + (end / 1000) + "&"
							+ "AUDIO_TOKEN_SECRET_PLACEHOLDER";
				}

				/* hash the unsigned url to build the token */
				MessageDigest md = MessageDigest.getInstance("SHA-256");
				// The hashed text joins its parameters with "?" or "&" depending on whether the
				// link already has a query, while the returned URL omits both the IP and the fixed
				// string.
				if (!url.contains("?")) {
					md.update(urlWithoutToken.getBytes(StandardCharsets.UTF_8));
				} else {
					md.update(urlWithoutToken2.getBytes(StandardCharsets.UTF_8));
				}
				// Base64 encode the digest and make it URL safe
				String token = Base64.encodeToString(md.digest(), Base64.NO_WRAP)
						.replace("+", "-")
						.replace("/", "_");
				urlWithToken = url + "?" + "startTime=" + (start / 1000)
						+ "&endTime=" + (end / 1000) + "&token=" + token;

				if (url.contains("?")) {// if url is already included other query
					// strings urlWithToken should not contain
					// one more "?"
					urlWithToken = url + "&" + "startTime=" + (start / 1000) + "&endTime="
							+ (end / 1000) + "&token=" + token;
				}

			} else {
				System.err.println("Error in validating URL.");
			}
		} catch (Exception e) {
			System.err
					.println("Error in protectAudioStream().".toString() + e.toString());
		}
		return urlWithToken;
	}

	public static boolean checkURL(String url) {
		try {
			URL u = new URL(url);
			String path = u.getFile().substring(0, u.getFile().lastIndexOf(47)); // path
			// part
			String filename = u.getPath().substring(u.getPath().lastIndexOf(47) + 1); // file
			// part
			boolean isURLValid = false;
			if ((filename.isEmpty() || !filename.endsWith(".mp3"))) {
				isURLValid = false;
			} else {
				isURLValid = true;
			}
			return isURLValid;
		} catch (Exception e) {
			System.err.println("Error in checkURL(). Invalid URL");
			return false;
		}
	}

	public static String videoStream(String link) {
		String url = "";
        String publicIp = Constants.publicIP;
		try {
			link = link.replaceAll("mp4:", "");
			link = link.replace("rtmp", "http");
			link = link.replace("rtsp", "http");
			link = link.replace("playlist.m3u8", "");
			link = link.replace(".smil/", ".smil");
			link = link.replace(".mp4/", ".mp4");
			// A link with no "?" makes substring throw, so the method returns "".
			link = link.substring(0, link.indexOf("?"));
			URI uri = new URI(link);
			String path = uri.getPath();
			path = path.replaceFirst("/", "");

			long currentTime = System.currentTimeMillis();
			// The window runs from 25 minutes back to 150 minutes ahead, in whole seconds.
			long start = (currentTime - 1500000L) / 1000;
			long end = (currentTime + 9000000L) / 1000;

			MessageDigest md = MessageDigest.getInstance("SHA-256");

			// The parameters are hashed in a different order from the one the URL uses, and the IP
			// and fixed string appear only in this hashed text.
			String tk = path + "?" + publicIp
					+ "&" + "VIDEO_TOKEN_SECRET_PLACEHOLDER" + "&" + "wowzatokenCustomParameter=abcdef" +
					"&" + "wowzatokenendtime=" + end + "&" + "wowzatokenstarttime=" + start;
			
			md.update(tk.getBytes(StandardCharsets.UTF_8));
			String hashStr = Base64.encodeToString(md.digest(), Base64.NO_WRAP);

			String VideoStreamURL = link + "/playlist.m3u8?";
			VideoStreamURL = VideoStreamURL + "wowzatokenstarttime=" + start + "&"
					+ "wowzatokenendtime=" + end + "&"
					+ "wowzatokenCustomParameter=abcdef" + "&"
					+ "wowzatokenhash="
					+ hashStr.replace("+", "-").replace("/", "_");

			// The ticket parameter repeats the start time.
			url = VideoStreamURL + "&" + "ticket=" + start;

		} catch (Exception ignored) {

		}

		return url;
	}
}
