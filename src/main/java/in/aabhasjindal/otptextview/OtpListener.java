package in.aabhasjindal.otptextview;

/**
 * Told by OtpTextView when the typed code changes and when every box is filled.
 */
public interface OtpListener {
    void onOtpFilled();

    void onOtpEntered(String otp);
}
