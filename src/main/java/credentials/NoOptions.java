/*
 * Empty marker type for an API whose options are not required.
 */
package credentials;

public final class NoOptions implements com.google.android.gms.common.api.Api.ApiOptions.NotRequiredOptions {
}
