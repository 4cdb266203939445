/*
 * Turns a category response into CalbeLia items in response order. Each item carries the
 * category's title and id and its artists converted by ArtistDtoMapper.toArtists.
 */
package mapper;

import app.calbelia.CalbeLia;

import com.me.data_choose_artists_remote.entity.ArtistsCategoryApiResponse;
import com.me.data_choose_artists_remote.entity.CalbeLiaDto;

import java.util.ArrayList;
import java.util.List;

/**
 * Each category arrives unselected; the view model selects one.
 */
public final class ArtistsCategoryApiMapper {

    public List<CalbeLia> map(ArtistsCategoryApiResponse response) {
        List<CalbeLia> categories = new ArrayList<>();
        // respData must not be null, as the loop reads it directly. A category whose artists are
        // null gets an empty list.
        for (CalbeLiaDto dto : response.getRespData()) {
            categories.add(new CalbeLia(dto.getTitle(), dto.getId(), false, ArtistDtoMapper.toArtists(dto.getArtists())));
        }
        return categories;
    }
}
