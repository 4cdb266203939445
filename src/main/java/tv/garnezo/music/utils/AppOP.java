package tv.garnezo.music.utils;

import android.content.Context;

import tv.garnezo.music.models.ConfigurationResponseDto;
import tv.garnezo.music.models.ContentDataDto;
import tv.garnezo.music.models.RegisterDeviceDto;
import tv.garnezo.music.models.StreamHttpLinks;
import tv.garnezo.music.models.SubscriptionResponseDto;
import tv.garnezo.music.sharedprefs.ConfigSharedPref;
import tv.garnezo.music.sharedprefs.ProfileSharedPref;
import tv.garnezo.music.sharedprefs.SubscriptionSharedPref;
import tv.garnezo.music.webservices.apis.GetAllPaymentDetailsApi;
import tv.garnezo.music.webservices.apis.subscription.SubscriptionStatusApi;
import tv.garnezo.music.webservices.helpers.ICallBackListener;

/**
 * Account-wide operations shared by the older screens: refreshing the stored subscription and
 * payment methods of the signed-in user, and picking the stream link for the chosen quality.
 */
public class AppOP {

    /**
     * Asks the server for the user's subscription; SubscriptionStatusApi stores the answer before
     * the listener is told.
     */
    public static void getUserSubscriptionStatus(Context context, ICallBackListener<SubscriptionResponseDto> listener) {
        RegisterDeviceDto user = ProfileSharedPref.getUserDetails();
        String userId = user != null ? user.getUserId() : null;
        String msisdn = user != null ? user.getMsisdn() : null;
        String email = user != null ? user.getEmail() : null;
        new SubscriptionStatusApi(context).getSubscriptionStatus(userId, msisdn, email, listener);
    }

    /**
     * Fetches the payment methods of the user; GetAllPaymentDetailsApi stores them. Unless
     * forceRefresh is set, methods already stored are kept and no request is made.
     */
    public static void getAllPaymentMethods(Context context, boolean forceRefresh) {
        if (!forceRefresh && SubscriptionSharedPref.getAllPaymentMethods() != null) {
            return;
        }
        RegisterDeviceDto user = ProfileSharedPref.getUserDetails();
        ConfigurationResponseDto config = ConfigSharedPref.getConfiguration();
        int countryId = config != null ? config.getCountryId() : 0;
        new GetAllPaymentDetailsApi(context).getPaymentMethods(
                user != null ? user.getMsisdn() : null,
                user != null ? user.getEmail() : null,
                countryId,
                null);
    }

    /**
     * The link of the video quality the user picked ("p144" ... "p720"); for "auto", an unknown
     * quality or a missing link, the adaptive stream.
     */
    public static String getPreferredStreamUrl(ContentDataDto contentData) {
        String quality = ProfileSharedPref.getPreferredVideoQuality();
        StreamHttpLinks links = contentData.getStandardStreamLinks() != null
                ? contentData.getStandardStreamLinks().getStreamHttpLinks() : null;
        String url = null;
        if (quality != null && links != null) {
            switch (quality) {
                case "p144": url = links.getP144(); break;
                case "p240": url = links.getP240(); break;
                case "p360": url = links.getP360(); break;
                case "p480": url = links.getP480(); break;
                case "p720": url = links.getP720(); break;
                default: break;
            }
        }
        return url != null && !url.isEmpty() ? url : contentData.getAdaptiveStreamLink();
    }
}
