/*
 * Holds a phone-number identity result: the subscriber number, whether it is verified, skipped or
 * social-login verified, plus a response code, data, message and success flag. The response fields
 * have getters only. The number and the three flags have setters, and the flags start as false.
 */
package tv.garnezo.music.models;

public class NumberIdentityDto {

    private String respCode;
    private String userMSISDN;
    private boolean isMSISDNVerified=false;
    private boolean isSkippedLogin = false;
    private boolean isSocialVerifiedUser = false;
    private String respData;
    private String msg;
    private boolean isSuccess = false;

    /**
     * Never returns null. A null or empty number comes back as "", so callers can concatenate or
     * substitute it directly.
     */
    public String getUserMSISDN() {
        if (userMSISDN != null && !userMSISDN.isEmpty()) {
            return userMSISDN;
        }
        return "";
    }

    public void setUserMSISDN(String userMSISDN) {
        this.userMSISDN = userMSISDN;
    }

    public void setVerified(boolean isMSISDNVerified) {
        this.isMSISDNVerified = isMSISDNVerified;
    }

    public boolean isMSISDNverifyed() {
        return isMSISDNVerified;
    }

    public boolean isSkipped() {
        return isSkippedLogin;
    }

    public void setSkipped(boolean skipped) {
        isSkippedLogin = skipped;
    }

    public boolean isSocialVerified() {
        return isSocialVerifiedUser;
    }

    public void setSocialVerified(boolean socialVerified) {
        isSocialVerifiedUser = socialVerified;
    }

    public String getMsg() {
        return msg;
    }

    public String getRespCode() {
        return respCode;
    }

    public String getRespData() {
        return respData;
    }

    public boolean isSuccess() {
        return isSuccess;
    }
}
