/*
 * Gives typed access to the music player layout's 29 child views and its PlayerMotionLayout root.
 * inflate builds R.layout.player and hands the root to bind. bind looks up each view by id in a
 * fixed order. It either returns a binding holding all of them, or throws an exception naming the
 * first id it could not find. Callers then read the public fields; the binding holds no other
 * state.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dornenix.presentation_musicplayer.ui.PlayerMotionLayout;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.material.button.MaterialButton;
import com.raltevia.presentation_common.commonui.FavoriteButton;

import tv.garnezo.music.R;

/**
 * Holds typed references to the music player layout's views, resolved once in bind.
 */
public final class PlayerBinding implements ViewBinding {
    /**
     * The view returned by getRoot. bind casts the inflated root to PlayerMotionLayout, so the
     * layout's top element must be that class.
     */
    @NonNull
    private final PlayerMotionLayout rootView;

    /**
     * The same object as rootView, exposed under the layout's own name. bind never looks it up,
     * because ViewBindings.findChildViewById searches only inside the root's children and cannot
     * match the root itself.
     */
    @NonNull
    public final PlayerMotionLayout motionLayout;

    @NonNull
    public final ImageButton btnClose;

    @NonNull
    public final ImageButton btnCollapse;

    @NonNull
    public final ImageButton btnDownload;

    /**
     * Typed as FavoriteButton, not a plain button. The lookup in bind therefore needs the view
     * under R.id.btnLike to be that class, or the assignment throws ClassCastException.
     */
    @NonNull
    public final FavoriteButton btnLike;

    /**
     * The minimized controls are separate views from their full-size twins: this button,
     * ivMinimizedPlayingSong, pbLoadingTrackMinimized, tvMinimizedSongTitle and
     * tvMinimizedSongDescription. Setting one set leaves the other unchanged unless the caller
     * sets both.
     */
    @NonNull
    public final MaterialButton btnMinimizedPlayPause;

    @NonNull
    public final ImageButton btnNext;

    /**
     * btnPlayPause, btnRepeat and btnShuffle are MaterialButtons, while the other transport
     * controls are ImageButtons. bind expects exactly these classes under those ids.
     */
    @NonNull
    public final MaterialButton btnPlayPause;

    @NonNull
    public final ImageButton btnPrevious;

    @NonNull
    public final ImageButton btnQueue;

    @NonNull
    public final MaterialButton btnRepeat;

    @NonNull
    public final MaterialButton btnShuffle;

    @NonNull
    public final ImageButton btnVideo;

    @NonNull
    public final ImageButton ibMore;

    @NonNull
    public final ImageView ivMinimizedPlayingSong;

    @NonNull
    public final NestedScrollView nestedScrollView;

    /**
     * One of three separate ProgressBars, along with pbLoadingTrack and pbLoadingTrackMinimized.
     * Each is its own view and is shown or hidden on its own.
     */
    @NonNull
    public final ProgressBar pbDownloading;

    @NonNull
    public final ProgressBar pbLoadingTrack;

    @NonNull
    public final ProgressBar pbLoadingTrackMinimized;

    /**
     * Only the view is bound. No adapter or layout manager is set here, so the list shows nothing
     * until the caller supplies both.
     */
    @NonNull
    public final RecyclerView rvMoreSongs;

    /**
     * ExoPlayer UI's DefaultTimeBar. tvCurrentPosition and tvDuration are separate TextViews, and
     * this binding does not link them to it.
     */
    @NonNull
    public final DefaultTimeBar timeBar;

    @NonNull
    public final TextView tvArtistName;

    @NonNull
    public final TextView tvCurrentPosition;

    @NonNull
    public final TextView tvDuration;

    @NonNull
    public final TextView tvMinimizedSongDescription;

    @NonNull
    public final TextView tvMinimizedSongTitle;

    @NonNull
    public final TextView tvRecordLabel;

    @NonNull
    public final TextView tvSongDescription;

    @NonNull
    public final TextView tvSongTitle;

    /**
     * A ViewPager2, which shows no pages until the caller sets an adapter on it.
     */
    @NonNull
    public final ViewPager2 vpPlayingSongs;

    private PlayerBinding(@NonNull PlayerMotionLayout rootView, @NonNull ImageButton btnClose,
            @NonNull ImageButton btnCollapse,
            @NonNull ImageButton btnDownload,
            @NonNull FavoriteButton btnLike,
            @NonNull MaterialButton btnMinimizedPlayPause,
            @NonNull ImageButton btnNext,
            @NonNull MaterialButton btnPlayPause,
            @NonNull ImageButton btnPrevious,
            @NonNull ImageButton btnQueue,
            @NonNull MaterialButton btnRepeat,
            @NonNull MaterialButton btnShuffle,
            @NonNull ImageButton btnVideo,
            @NonNull ImageButton ibMore,
            @NonNull ImageView ivMinimizedPlayingSong,
            @NonNull NestedScrollView nestedScrollView,
            @NonNull ProgressBar pbDownloading,
            @NonNull ProgressBar pbLoadingTrack,
            @NonNull ProgressBar pbLoadingTrackMinimized,
            @NonNull RecyclerView rvMoreSongs,
            @NonNull DefaultTimeBar timeBar,
            @NonNull TextView tvArtistName,
            @NonNull TextView tvCurrentPosition,
            @NonNull TextView tvDuration,
            @NonNull TextView tvMinimizedSongDescription,
            @NonNull TextView tvMinimizedSongTitle,
            @NonNull TextView tvRecordLabel,
            @NonNull TextView tvSongDescription,
            @NonNull TextView tvSongTitle,
            @NonNull ViewPager2 vpPlayingSongs) {
        this.rootView = rootView;
        // motionLayout takes the root argument itself, with no separate lookup, so the two fields
        // always refer to the same view.
        this.motionLayout = rootView;
        this.btnClose = btnClose;
        this.btnCollapse = btnCollapse;
        this.btnDownload = btnDownload;
        this.btnLike = btnLike;
        this.btnMinimizedPlayPause = btnMinimizedPlayPause;
        this.btnNext = btnNext;
        this.btnPlayPause = btnPlayPause;
        this.btnPrevious = btnPrevious;
        this.btnQueue = btnQueue;
        this.btnRepeat = btnRepeat;
        this.btnShuffle = btnShuffle;
        this.btnVideo = btnVideo;
        this.ibMore = ibMore;
        this.ivMinimizedPlayingSong = ivMinimizedPlayingSong;
        this.nestedScrollView = nestedScrollView;
        this.pbDownloading = pbDownloading;
        this.pbLoadingTrack = pbLoadingTrack;
        this.pbLoadingTrackMinimized = pbLoadingTrackMinimized;
        this.rvMoreSongs = rvMoreSongs;
        this.timeBar = timeBar;
        this.tvArtistName = tvArtistName;
        this.tvCurrentPosition = tvCurrentPosition;
        this.tvDuration = tvDuration;
        this.tvMinimizedSongDescription = tvMinimizedSongDescription;
        this.tvMinimizedSongTitle = tvMinimizedSongTitle;
        this.tvRecordLabel = tvRecordLabel;
        this.tvSongDescription = tvSongDescription;
        this.tvSongTitle = tvSongTitle;
        this.vpPlayingSongs = vpPlayingSongs;
    }

    @Override
    @NonNull
    public PlayerMotionLayout getRoot() {
        // Returns the PlayerMotionLayout type rather than plain View, so callers get the motion
        // layout without a cast.
        return rootView;
    }

    @NonNull
    public static PlayerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent: the root gets no layout params from a container and is not
        // attached anywhere, so the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed with attachToRoot false so LayoutInflater can still build layout
        // params from it, while the addView below decides whether to attach.
        View root = inflater.inflate(R.layout.player, parent, false);
        if (attachToParent) {
            // With attachToParent true the parent must be non-null, or addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlayerBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup, so when one fails the error below names exactly that
        // id.
        int id;
        // A failed lookup breaks out of this labelled block and skips the return. Only a run where
        // all 29 lookups succeed reaches the constructor call.
        missingId: {
            // The lookups run in the constructor's parameter order. With several views missing,
            // the error names the earliest one in this list; for example, btnClose is reported
            // before btnCollapse.
            id = R.id.btnClose;
            // findChildViewById returns null when no child of the root has the id. Otherwise the
            // view is cast to the declared type of the variable.
            ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.btnCollapse;
            ImageButton btnCollapse = ViewBindings.findChildViewById(rootView, id);
            if (btnCollapse == null) {
                break missingId;
            }

            id = R.id.btnDownload;
            ImageButton btnDownload = ViewBindings.findChildViewById(rootView, id);
            if (btnDownload == null) {
                break missingId;
            }

            id = R.id.btnLike;
            // Here the declared type is FavoriteButton. A different view class under this id fails
            // with ClassCastException, not with the missing-id error.
            FavoriteButton btnLike = ViewBindings.findChildViewById(rootView, id);
            if (btnLike == null) {
                break missingId;
            }

            id = R.id.btnMinimizedPlayPause;
            MaterialButton btnMinimizedPlayPause = ViewBindings.findChildViewById(rootView, id);
            if (btnMinimizedPlayPause == null) {
                break missingId;
            }

            id = R.id.btnNext;
            ImageButton btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.btnPlayPause;
            MaterialButton btnPlayPause = ViewBindings.findChildViewById(rootView, id);
            if (btnPlayPause == null) {
                break missingId;
            }

            id = R.id.btnPrevious;
            ImageButton btnPrevious = ViewBindings.findChildViewById(rootView, id);
            if (btnPrevious == null) {
                break missingId;
            }

            id = R.id.btnQueue;
            ImageButton btnQueue = ViewBindings.findChildViewById(rootView, id);
            if (btnQueue == null) {
                break missingId;
            }

            id = R.id.btnRepeat;
            MaterialButton btnRepeat = ViewBindings.findChildViewById(rootView, id);
            if (btnRepeat == null) {
                break missingId;
            }

            id = R.id.btnShuffle;
            MaterialButton btnShuffle = ViewBindings.findChildViewById(rootView, id);
            if (btnShuffle == null) {
                break missingId;
            }

            id = R.id.btnVideo;
            ImageButton btnVideo = ViewBindings.findChildViewById(rootView, id);
            if (btnVideo == null) {
                break missingId;
            }

            id = R.id.ibMore;
            ImageButton ibMore = ViewBindings.findChildViewById(rootView, id);
            if (ibMore == null) {
                break missingId;
            }

            id = R.id.ivMinimizedPlayingSong;
            ImageView ivMinimizedPlayingSong = ViewBindings.findChildViewById(rootView, id);
            if (ivMinimizedPlayingSong == null) {
                break missingId;
            }

            id = R.id.nestedScrollView;
            NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollView == null) {
                break missingId;
            }

            id = R.id.pbDownloading;
            ProgressBar pbDownloading = ViewBindings.findChildViewById(rootView, id);
            if (pbDownloading == null) {
                break missingId;
            }

            id = R.id.pbLoadingTrack;
            ProgressBar pbLoadingTrack = ViewBindings.findChildViewById(rootView, id);
            if (pbLoadingTrack == null) {
                break missingId;
            }

            id = R.id.pbLoadingTrackMinimized;
            ProgressBar pbLoadingTrackMinimized = ViewBindings.findChildViewById(rootView, id);
            if (pbLoadingTrackMinimized == null) {
                break missingId;
            }

            id = R.id.rvMoreSongs;
            RecyclerView rvMoreSongs = ViewBindings.findChildViewById(rootView, id);
            if (rvMoreSongs == null) {
                break missingId;
            }

            id = R.id.timeBar;
            // Expects ExoPlayer's DefaultTimeBar under this id; a plain SeekBar or another class
            // would fail the cast.
            DefaultTimeBar timeBar = ViewBindings.findChildViewById(rootView, id);
            if (timeBar == null) {
                break missingId;
            }

            id = R.id.tvArtistName;
            TextView tvArtistName = ViewBindings.findChildViewById(rootView, id);
            if (tvArtistName == null) {
                break missingId;
            }

            id = R.id.tvCurrentPosition;
            TextView tvCurrentPosition = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentPosition == null) {
                break missingId;
            }

            id = R.id.tvDuration;
            TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvDuration == null) {
                break missingId;
            }

            id = R.id.tvMinimizedSongDescription;
            TextView tvMinimizedSongDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvMinimizedSongDescription == null) {
                break missingId;
            }

            id = R.id.tvMinimizedSongTitle;
            TextView tvMinimizedSongTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvMinimizedSongTitle == null) {
                break missingId;
            }

            id = R.id.tvRecordLabel;
            TextView tvRecordLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvRecordLabel == null) {
                break missingId;
            }

            id = R.id.tvSongDescription;
            TextView tvSongDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvSongDescription == null) {
                break missingId;
            }

            id = R.id.tvSongTitle;
            TextView tvSongTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSongTitle == null) {
                break missingId;
            }

            id = R.id.vpPlayingSongs;
            // The last of the 29 lookups; once it passes, control reaches the constructor call.
            ViewPager2 vpPlayingSongs = ViewBindings.findChildViewById(rootView, id);
            if (vpPlayingSongs == null) {
                break missingId;
            }

            // Casts the root to PlayerMotionLayout. A layout whose top element is another class
            // fails here with ClassCastException, even when every child is present.
            return new PlayerBinding((PlayerMotionLayout) rootView, btnClose, btnCollapse, btnDownload, btnLike, btnMinimizedPlayPause, btnNext, btnPlayPause, btnPrevious, btnQueue, btnRepeat, btnShuffle, btnVideo, ibMore, ivMinimizedPlayingSong, nestedScrollView, pbDownloading, pbLoadingTrack, pbLoadingTrackMinimized, rvMoreSongs, timeBar, tvArtistName, tvCurrentPosition, tvDuration, tvMinimizedSongDescription, tvMinimizedSongTitle, tvRecordLabel, tvSongDescription, tvSongTitle, vpPlayingSongs);
        }
        // Reached only through a break. getResourceName turns the numeric id still held in id into
        // a name of the form package:id/btnClose, which goes into the NullPointerException
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
