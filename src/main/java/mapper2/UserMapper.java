/*
 * Converts between the User model and the stored UserEntity field by field, in both directions.
 */
package mapper2;

import kotlin.jvm.internal.Intrinsics;
import model.User;
import user.UserEntity;

public final class UserMapper {

    /**
     * UserEntity positions that User has no field for are filled with false and null.
     */
    public UserEntity toEntity(User domainModel) {
        Intrinsics.checkNotNullParameter(domainModel, "domainModel");
        // 704 is the default-argument mask for the arguments left at their defaults
        return new UserEntity(domainModel.getUserId(), domainModel.getMsisdn(), domainModel.getOperatorId(), domainModel.getEmail(), domainModel.getName(), domainModel.getLoginVia(), false, null, domainModel.getOperatorName(), null, 704, null);
    }

    /**
     * User's constructor takes operatorName before loginVia, which is the reverse of the order the
     * entity call above uses.
     */
    public User toDomain(UserEntity entity) {
        Intrinsics.checkNotNullParameter(entity, "entity");
        return new User(entity.getUserId(), entity.getMsisdn(), entity.getOperatorId(), entity.getEmail(), entity.getName(), entity.getOperatorName(), entity.getLoginVia());
    }
}
