package mapper;

import app.calbelia.Artist;

import com.me.data_choose_artists_remote.entity.ArtistDto;
import com.me.data_choose_artists_remote.entity.ContentThumbnailDto;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the choose-artists API's artists into Artist items, shared by the response mappers.
 */
final class ArtistDtoMapper {
    private ArtistDtoMapper() {
    }

    /**
     * A zero singer id falls back to the star id, as the other artist mappers do; the square
     * thumbnail is preferred to the plain one. A null list gives an empty one.
     */
    static List<Artist> toArtists(List<ArtistDto> dtos) {
        List<Artist> artists = new ArrayList<>();
        if (dtos == null) {
            return artists;
        }
        for (ArtistDto dto : dtos) {
            ContentThumbnailDto thumbnails = dto.getArtistThumbnailList();
            String image = thumbnails != null && thumbnails.getMobileSquare() != null ? thumbnails.getMobileSquare() : dto.getThumbnail();
            int id = dto.getSingerId() != 0 ? dto.getSingerId() : dto.getStarId();
            artists.add(new Artist(id, dto.getTitle(), image, dto.getIsliked()));
        }
        return artists;
    }
}
