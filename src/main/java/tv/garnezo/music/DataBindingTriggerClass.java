/*
 * Empty class that only carries the @BindingBuildInfo data binding annotation.
 */
package tv.garnezo.music;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingTriggerClass {
}
