/*
 * Wraps a nullable list of RespData2 entries with value semantics: equals compares the lists
 * through Intrinsics.areEqual, so two null lists match, and hashCode gives 0 for a null list, else
 * the list's own hash.
 */
package operators;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class NetworkOperators {
    private final List<RespData2> respData;

    public NetworkOperators(List<RespData2> respData) { this.respData = respData; }

    public final List<RespData2> getRespData() { return this.respData; }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof NetworkOperators)) return false;
        NetworkOperators other = (NetworkOperators)object;
        return Intrinsics.areEqual(this.respData, other.respData) ? true : false;
    }

    @Override
    public int hashCode() {
        List<RespData2> list = this.respData;
        return list == null ? 0 : list.hashCode();
    }

    @Override
    public String toString() {
        return "NetworkOperators(respData=" + this.respData + ')';
    }
}
