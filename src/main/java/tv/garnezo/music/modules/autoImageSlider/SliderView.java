package tv.garnezo.music.modules.autoImageSlider;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import tv.garnezo.music.R;
import tv.garnezo.music.models.ContentDataDto;

/**
 * One card of the now-playing slider: the song's square artwork.
 */
public class SliderView {

    private final Context context;
    private ContentDataDto cardInfo;

    public SliderView(Context context) {
        this.context = context;
    }

    public void setCardInfo(ContentDataDto cardInfo) {
        this.cardInfo = cardInfo;
    }

    /**
     * A new view each call; without artwork the image stays empty.
     */
    public View getView() {
        View view = LayoutInflater.from(context).inflate(R.layout.item_slider_layout, null);
        ImageView image = view.findViewById(R.id.iv_auto_image_slider);
        if (cardInfo != null && cardInfo.getContentThumbnailList() != null) {
            Glide.with(context).load(cardInfo.getContentThumbnailList().getSquare()).into(image);
        }
        return view;
    }
}
