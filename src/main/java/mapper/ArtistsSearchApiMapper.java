/*
 * Maps artist search results to Artist items via ArtistDtoMapper. A null result list yields an
 * empty list.
 */
package mapper;

import app.calbelia.Artist;

import com.me.data_choose_artists_remote.entity.SearchArtistApiResponse;

import java.util.List;

public final class ArtistsSearchApiMapper {

    public List<Artist> map(SearchArtistApiResponse response) {
        return ArtistDtoMapper.toArtists(response.getRespData());
    }
}
