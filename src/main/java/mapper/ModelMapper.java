package mapper;

import hi.SubscriptionStatus;

import subscription.SubscriptionEntity;

import xm.Intrinsics;

public final class ModelMapper {

  public SubscriptionStatus toEntity(SubscriptionEntity domainModel) {
    Intrinsics.f(domainModel, "domainModel");
    return new SubscriptionStatus(domainModel.getStatus(), domainModel.getDetails());
  }

  public SubscriptionEntity toDomain(SubscriptionStatus entity, String additionalInfo) {
    Intrinsics.f(entity, "entity");
    Intrinsics.f(additionalInfo, "additionalInfo");
    return new SubscriptionEntity(additionalInfo, entity.getDetails(), entity.getStatus());
  }
}
