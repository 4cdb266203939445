/*
 * Immutable value for one row of the operator table, holding an int id and a list of RespDataDb
 * records. Equality and hashing cover both fields.
 */
package network;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class NetworkOperatorsEntity {
  private final int id;

  private final List<RespDataDb> respData;

  public NetworkOperatorsEntity(int id, List<RespDataDb> respData) {
    this.id = id;
    this.respData = respData;
  }

  public final int getId() {
    return this.id;
  }

  public final List<RespDataDb> getRespData() {
    return this.respData;
  }

  public boolean equals(Object other) {
    if (this == other)
      return true;
    if (!(other instanceof NetworkOperatorsEntity))
      return false;
    NetworkOperatorsEntity networkOperatorsEntity = (NetworkOperatorsEntity)other;
    // Entities are equal when their ids match and their lists are equal; two null lists count as
    // equal.
    return (this.id != networkOperatorsEntity.id) ? false : (!(!Intrinsics.areEqual(this.respData, networkOperatorsEntity.respData)));
  }

  public int hashCode() {
    int i = this.id;
    List<RespDataDb> list = this.respData;
    // Example: id 2 with a null list hashes to 2 * 31 + 0 = 62.
    return i * 31 + ((list == null) ? 0 : list.hashCode());
  }

  public String toString() {
    return "NetworkOperatorsEntity(id=" + this.id + ", respData=" + this.respData + ')';
  }
}
