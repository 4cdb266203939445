/*
 * Injection step for QualityDialogFragment: writes the given view model straight into its public
 * field.
 */
package app.player.quality;

import app.player.viewmodel.VideoQualityViewModel;

public final class QualityDialogInjector {
  public static void injectVideoQualityViewModel(QualityDialogFragment instance,
      VideoQualityViewModel videoQualityViewModel) {
    instance.videoQualityViewModel = videoQualityViewModel;
  }
}
