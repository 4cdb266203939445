/*
 * Converts a network operators API response into NetworkOperators by mapping each operator entry
 * into a RespData2 in order. A null entry list passes through as null rather than becoming an
 * empty list.
 */
package mapper3;

import com.raltevia.data_session_remote.networking.model.networkoperators.NetworkOperatorsApiModel;
import com.raltevia.data_session_remote.networking.model.networkoperators.RespDataApiModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import operators.NetworkOperators;
import operators.RespData2;
import kotlin.jvm.internal.Intrinsics;

public final class NetworkOperatorsApiModelMapper {

    private List<RespData2> mapOperators(List<RespDataApiModel> list) {

        ArrayList<RespData2> arrayList;

        // Only a non-null list is mapped. Callers can therefore tell a missing operator list
        // (null) from an empty one (empty list).
        if (list != null) {
            // The list is a Collection, so the capacity is its exact size.
            arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));

            for (RespDataApiModel respDataApiModel : list) {
                // 512 marks the tenth argument as left at its default value
                arrayList.add(new RespData2(respDataApiModel.getFetchMsisdnUrl(), respDataApiModel.getId(), respDataApiModel.getImage(),
                        respDataApiModel.isActive(), respDataApiModel.isBillingEnabled(), respDataApiModel.getMcc(),
                        respDataApiModel.getMnc(), respDataApiModel.getName(), respDataApiModel.getShortCode(), false, 512, null));

            }
        } else {
            arrayList = null;
        }

        return arrayList;
    }

    public NetworkOperators map(NetworkOperatorsApiModel domainModel) {
        Intrinsics.checkNotNullParameter(domainModel, "domainModel");
        // Rejects a null model up front, then wraps the mapped operators, which may be null.
        return new NetworkOperators(mapOperators(domainModel.getRespData()));
    }
}
