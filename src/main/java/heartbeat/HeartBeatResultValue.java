/*
 * Holds both HeartBeatResult fields with value semantics: equals, hashCode and toString use both,
 * and equality extends to any HeartBeatResult whose getters return equal values.
 */
package heartbeat;

import java.util.List;

final class HeartBeatResultValue extends HeartBeatResult {

    private final String userAgent;
    private final List<String> usedDates;

    HeartBeatResultValue(String userAgent, List<String> usedDates) {
        // userAgent is checked first, so when both are null the message names userAgent.
        if (userAgent != null) {
            this.userAgent = userAgent;
            if (usedDates != null) {
                // The list is stored as given, not copied, so later changes to the caller's list
                // show through here and in hashCode.
                this.usedDates = usedDates;
            } else {
                throw new NullPointerException("Null usedDates");
            }
        } else {
            throw new NullPointerException("Null userAgent");
        }
    }

    @Override
    public List<String> getUsedDates() {
        return usedDates;
    }

    @Override
    public String getUserAgent() {
        return userAgent;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof HeartBeatResult)) {
            return false;
        } else {
            HeartBeatResult anotherHeartBeatResult = (HeartBeatResult) o;
            return !userAgent.equals(anotherHeartBeatResult.getUserAgent()) || !usedDates.equals(anotherHeartBeatResult.getUsedDates()) ? false : true;
        }
    }

    @Override
    public int hashCode() {
        // Mixes the userAgent hash with 1000003 by xor and multiply, then xors in the list hash,
        // so equal objects get equal hashes.
        return ((userAgent.hashCode() ^ 1000003) * 1000003) ^ this.usedDates.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("HeartBeatResult{userAgent=");
        sb.append(userAgent);
        sb.append(", usedDates=");
        sb.append(usedDates);
        sb.append("}");
        return sb.toString();
    }
}
