/*
 * Converts between the stored SubscriptionStatus and the SubscriptionEntity model, copying the
 * active flag and package id in each direction.
 */
package mapper;

import app.subscription3.SubscriptionStatus;

import subscription.SubscriptionEntity;

import kotlin.jvm.internal.Intrinsics;

public final class ModelMapper {

  public SubscriptionStatus toEntity(SubscriptionEntity domainModel) {
    Intrinsics.checkNotNullParameter(domainModel, "domainModel");
    return new SubscriptionStatus(domainModel.isActive(), domainModel.getPackageId());
  }

  public SubscriptionEntity toDomain(SubscriptionStatus entity, String additionalInfo) {
    Intrinsics.checkNotNullParameter(entity, "entity");
    Intrinsics.checkNotNullParameter(additionalInfo, "additionalInfo");
    // additionalInfo becomes the entity's first constructor argument; toEntity does not carry it
    // back, so a round trip loses it.
    return new SubscriptionEntity(additionalInfo, entity.isActive(), entity.getPackageId());
  }
}
