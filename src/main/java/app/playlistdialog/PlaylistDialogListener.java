/*
 * Single-method callback that receives a PlaylistDialog through onPlaylistSelected.
 */
package app.playlistdialog;

import com.dornenix.presentation_contentoptions.dialogs.PlaylistDialog;

public interface PlaylistDialogListener {

    void onPlaylistSelected(PlaylistDialog playlist);
}
