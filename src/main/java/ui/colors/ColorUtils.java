/*
 * Resolves theme attributes to colors and does simple color arithmetic. Lookups go through
 * MaterialAttributes and then resolveColor or resolveColorStateList, which either load a
 * referenced color resource or use the inline value. Blending scales an overlay's alpha and
 * composites it over a background.
 */
package ui.colors;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import com.google.android.material.resources.MaterialAttributes;

public class ColorUtils {

   private static ColorStateList resolveColorStateList(Context context, TypedValue value) {
      int resid = value.resourceId;
      // A non-zero resourceId means the attribute points to a color resource, loaded through
      // ContextCompat; otherwise data holds the color itself.
      return resid != 0?androidx.core.content.ContextCompat.getColorStateList(context, resid):ColorStateList.valueOf(value.data);
   }

   private static int resolveColor(Context context, TypedValue value) {
      int resid = value.resourceId;
      return resid != 0?androidx.core.content.ContextCompat.getColor(context, resid):value.data;
   }

   /**
    * Scales the existing alpha instead of replacing it: alpha 128 on a color whose alpha is 128
    * gives 128 * 128 / 255 = 64 after integer division.
    */
   public static int withAlpha(int color, int alpha) {
      return androidx.core.graphics.ColorUtils.setAlphaComponent(color, alpha * Color.alpha(color) / 255);
   }

   public static int getThemeColor(Context context, int attribute, int defaultValue) {
      TypedValue typedValue = MaterialAttributes.resolve(context, attribute);
      return typedValue != null?resolveColor(context, typedValue):defaultValue;
   }

   public static int getColorByName(Context context, int attribute, String label) {
      TypedValue typedValue = MaterialAttributes.resolveTypedValueOrThrow(context, attribute, label);
      return resolveColor(context, typedValue);
   }

   public static int getViewColor(View view, int attribute) {
      TypedValue typedValue = MaterialAttributes.resolveTypedValueOrThrow(view, attribute);
      return resolveColor(view.getContext(), typedValue);
   }

   public static int getViewColorOrDefault(View view, int attribute, int defaultValue) {
      return getThemeColor(view.getContext(), attribute, defaultValue);
   }

   public static ColorStateList getThemeColorStateList(Context context, int attribute, ColorStateList defaultValue) {
      TypedValue typedValue = MaterialAttributes.resolve(context, attribute);
      // Falls back to defaultValue when the attribute does not resolve or the resource yields no
      // list.
      ColorStateList colorStateList = null;
      if(typedValue != null) {
         colorStateList = resolveColorStateList(context, typedValue);
      }

      ColorStateList result;
      if(colorStateList != null) {
         result = colorStateList;
      } else {
         result = defaultValue;
      }

      return result;
   }

   public static boolean isLight(int color) {
      boolean bln = true;
      // Fully transparent black (0) counts as not light; any other color is light only when its
      // luminance exceeds 0.5.
      if(color == 0 || androidx.core.graphics.ColorUtils.calculateLuminance(color) <= 0.5D) {
         bln = false;
      }
      return bln;
   }

   public static int compositeColors(int background, int overlay) {
      // Arguments are swapped to fit the library's (foreground, background) order.
      return androidx.core.graphics.ColorUtils.compositeColors(overlay, background);
   }

   public static int blend(int background, int overlay, float alphaFraction) {
      // Example: overlay alpha 255 with fraction 0.5 gives round(127.5) = 128 before compositing.
      int alpha = Math.round((float)Color.alpha(overlay) * alphaFraction);
      return compositeColors(background, androidx.core.graphics.ColorUtils.setAlphaComponent(overlay, alpha));
   }

   public static int blendThemeColors(View view, int backgroundAttribute, int overlayAttribute, float alphaFraction) {
      int color1 = getViewColor(view, backgroundAttribute);
      int color2 = getViewColor(view, overlayAttribute);
      return blend(color1, color2, alphaFraction);
   }


}
