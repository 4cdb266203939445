/*
 * Maps recommended artist results to Artist items via ArtistDtoMapper, with no selection applied.
 */
package mapper;

import app.calbelia.Artist;

import com.me.data_choose_artists_remote.entity.RecommendedArtistsApiResponse;

import java.util.List;

public final class RecommendedArtistsApiMapper {

    public List<Artist> map(RecommendedArtistsApiResponse response) {
        return ArtistDtoMapper.toArtists(response.getRespData());
    }
}
