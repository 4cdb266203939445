/*
 * Maps the followed-artists response through ArtistDtoMapper. It then marks every resulting Artist
 * selected in place and returns that same list.
 */
package mapper;

import app.calbelia.Artist;

import com.me.data_choose_artists_remote.entity.FollowedArtistsApiResponse;

import java.util.List;

/**
 * The user's own artists come back selected.
 */
public final class FollowedArtistsApiMapper {

    public List<Artist> map(FollowedArtistsApiResponse response) {
        List<Artist> artists = ArtistDtoMapper.toArtists(response.getRespData());
        for (Artist artist : artists) {
            artist.setSelected(true);
        }
        return artists;
    }
}
