/*
 * Injection contract: the base fragment casts its component to this type and passes itself.
 */
package app.player.quality;

public interface QualitySelectListener {
    void inject(QualityDialogFragment qualityDialogFragment);
}
