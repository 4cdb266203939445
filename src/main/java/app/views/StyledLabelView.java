/*
 * FrameLayout holding a centered TextView and an optional bottom divider, both styled from the
 * StyledLabel attribute set at construction. readStyle obtains the attributes, applyStyle reads
 * colors, sizes, margins, font and state drawables into fields and builds the children, and the
 * array is then recycled. Afterwards setText either shows the text or, in background mode, blanks
 * it and swaps the TextView background between filled and empty resources. setViewState switches
 * the frame background and divider color among four states.
 */
package app.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class StyledLabelView extends FrameLayout {

    public StyledLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Must run here because it creates the textView and divider that setText and setViewState
        // rely on.
        readStyle(attrs);
    }

    public static final class Defaults {
        private Defaults() {}

        public Defaults(DefaultConstructorMarker marker) {
            this();
        }
    }

    private final void applyStyle(TypedArray styles) {

        // Pixel fallbacks: 2 dp for the divider thickness and 24 dp for the text size, converted
        // with the current display density.
        float defaultLineThickness = DimensionUtils.instance.dpToPx(getContext(), 2.0F);
        float defaultTextSize = DimensionUtils.instance.dpToPx(getContext(), 24.0F);

        int textColor = styles.getColor(LabelStyleables.StyledLabel_android_textColor, ResourcesCompat.getColor(getContext().getResources(), ColorResources.primaryColor, null));

        float dividerWidth = styles.getDimension(LabelStyleables.StyledLabel_dividerWidth, defaultLineThickness);
        float marginAll = styles.getDimension(LabelStyleables.StyledLabel_dividerMarginAll, DimensionUtils.instance.dpToPxFromInt(getContext(), 0));
        // These four side margins default to 2 raw pixels, not dp, unlike the other size defaults.
        float bottomMargin = styles.getDimension(LabelStyleables.StyledLabel_dividerBottomMargin, 2.0F);
        float rightMargin = styles.getDimension(LabelStyleables.StyledLabel_dividerRightMargin, 2.0F);
        float leftMargin = styles.getDimension(LabelStyleables.StyledLabel_dividerLeftMargin, 2.0F);
        float topMargin = styles.getDimension(LabelStyleables.StyledLabel_dividerTopMargin, 2.0F);
        useBackgroundMode = styles.getBoolean(LabelStyleables.StyledLabel_useBackgroundMode, false);
        filledBackgroundRes = styles.getResourceId(LabelStyleables.StyledLabel_filledViewBackgroundRes, BackgroundResources.backgroundRes);
        // The empty-state background is fixed to the accent color resource and is never read from
        // the attributes.
        emptyBackgroundRes = ColorResources.accentColor;
        boolean addDivider = styles.getBoolean(LabelStyleables.StyledLabel_addDivider, false);
        float textSize = styles.getDimension(LabelStyleables.StyledLabel_android_textSize, defaultTextSize);
        String includedFont = styles.getString(LabelStyleables.StyledLabel_font);
        
        // viewBackgroundRes, which defaults to the accent color, serves both as the initial frame
        // background and as the fallback for all four state drawables.
        int resID = styles.getResourceId(LabelStyleables.StyledLabel_viewBackgroundRes, ColorResources.accentColor);
        this.drawableMid = styles.getResourceId(LabelStyleables.StyledLabel_midStateDrawable, resID);
        this.drawableLow = styles.getResourceId(LabelStyleables.StyledLabel_lowStateDrawable, resID);
        this.drawableHigh = styles.getResourceId(LabelStyleables.StyledLabel_highStateDrawable, resID);
        this.drawableNone = styles.getResourceId(LabelStyleables.StyledLabel_noneStateDrawable, resID);

        // The state colors fall back to primary for mid and high, secondary for low and tertiary
        // for none.
        int midColor = styles.getColor(LabelStyleables.StyledLabel_midStateColor, ResourcesCompat.getColor(getContext().getResources(), ColorResources.primaryColor, null));
        this.colorMid = midColor;
        int lowColor = styles.getColor(LabelStyleables.StyledLabel_lowStateColor, ResourcesCompat.getColor(getContext().getResources(), ColorResources.secondaryColor, null));
        this.colorLow = lowColor;
        int none = styles.getColor(LabelStyleables.StyledLabel_noneStateColor, ResourcesCompat.getColor(getContext().getResources(), ColorResources.tertiaryColor, null));
        this.colorNone = none;
        int highColor = styles.getColor(LabelStyleables.StyledLabel_highStateColor, ResourcesCompat.getColor(getContext().getResources(), ColorResources.primaryColor, null));
        this.colorHigh = highColor;

        setBackgroundResource(resID);
        // -1 is MATCH_PARENT and 17 is CENTER, so the TextView fills the frame and centers its
        // text.
        FrameLayout.LayoutParams textParams = new FrameLayout.LayoutParams(-1, -1);
        textParams.gravity = 17;

        this.textView = new TextView(getContext());
        this.textView.setGravity(17);

        // The font value is an asset path. If loading it fails, the error is printed and the
        // default typeface stays.
        if (includedFont != null) {
            try {
                Typeface font = Typeface.createFromAsset(getContext().getAssets(), includedFont);
                TextView fontTarget = this.textView;
                if (fontTarget != null) {
                    fontTarget.setTypeface(font);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        TextView label = this.textView;
        if (label != null) {
            label.setTextColor(textColor);
        }
        label = this.textView;
        if (label != null) {
            label.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
        // The TextView is added before the divider, so the divider draws on top of it.
        this.addView(this.textView, textParams);
        if (addDivider) {
            // The divider spans the full width, its height is the thickness truncated to an int,
            // and gravity 80 (BOTTOM) pins it to the bottom edge.
            FrameLayout.LayoutParams dividerParams = new FrameLayout.LayoutParams(-1, (int)dividerWidth);
            dividerParams.gravity = 80;
            // A non-zero overall margin replaces all four side margins.
            if (marginAll != 0.0F) {
                rightMargin = marginAll;
                bottomMargin = marginAll;
                topMargin = marginAll;
                leftMargin = marginAll;
            }

            // Margins are truncated to ints, so a marginAll of 3.7 px becomes 3 px on every side.
            dividerParams.leftMargin = (int)leftMargin;
            dividerParams.rightMargin = (int)rightMargin;
            dividerParams.bottomMargin = (int)bottomMargin;
            dividerParams.topMargin = (int)topMargin;
            this.divider = new View(this.getContext());
            this.addView(this.divider, dividerParams);
        }

    }

    @SuppressLint({ "CustomViewStyleable" })
    private final void readStyle(AttributeSet attr) {
        // The array is recycled right after applyStyle, so every value needed later must already
        // be copied into fields.
        TypedArray styles = this.getContext().obtainStyledAttributes(attr, LabelStyleables.StyledLabel);

        this.applyStyle(styles);

        styles.recycle();
    }

    /**
     * Outside background mode the value is shown as is. In background mode the text is always
     * cleared and only its emptiness picks the TextView background: "5" selects
     * filledBackgroundRes and "" selects emptyBackgroundRes.
     */
    public final void setText(String value) {
        if (!this.useBackgroundMode) {
            TextView localTextView = this.textView;
            if (localTextView == null) {
                return;
            }

            localTextView.setText(value);
        } else {
            if (this.textView != null) {
                this.textView.setText("");
            }

            // Because this compares against "" with areEqual, a null value counts as non-empty and
            // selects the filled background.
            if (Intrinsics.areEqual(value, "")) {
                TextView emptyTarget = this.textView;
                if (emptyTarget == null) {
                    return;
                }
                emptyTarget.setBackgroundResource(this.emptyBackgroundRes);
            } else {
                TextView filledTarget = this.textView;
                if (filledTarget == null) {
                    return;
                }
                filledTarget.setBackgroundResource(this.filledBackgroundRes);
            }
        }

    }

    // States: -1 none, 0 low, 1 mid, 2 high; any other value is ignored.
    public final void setViewState(int state) {
        int stateBackground;
        switch (state) {
            case 2:
                if (this.divider != null) {
                    this.divider.setBackgroundColor(this.colorHigh);
                }
                stateBackground = this.drawableHigh;
                break;
            case 1:
                if (this.divider != null) {
                    this.divider.setBackgroundColor(this.colorMid);
                }
                stateBackground = this.drawableMid;
                break;
            case 0:
                if (this.divider != null) {
                    this.divider.setBackgroundColor(this.colorLow);
                }
                stateBackground = this.drawableLow;
                break;
            case -1:
                if (this.divider != null) {
                    this.divider.setBackgroundColor(this.colorNone);
                }
                stateBackground = this.drawableNone;
                break;
            default:
                return;
        }

        // The divider is recolored only when addDivider created it. The frame background changes
        // for each of the four listed states.
        this.setBackgroundResource(stateBackground);
    }


    public static final Defaults DEFAULTS = new Defaults(null);

    /**
     * Divider colors for each state, set once in applyStyle.
     */
    private int colorHigh;

    private int colorMid;

    private int colorLow;

    private int colorNone;

    /**
     * Frame backgrounds that setViewState applies for each state. Each one defaults to
     * viewBackgroundRes.
     */
    private int drawableHigh;

    private int drawableMid;

    private int drawableLow;

    private int drawableNone;

    /**
     * TextView backgrounds that setText uses in background mode for non-empty and empty text.
     */
    private int filledBackgroundRes;

    private int emptyBackgroundRes;

    private boolean useBackgroundMode;

    private TextView textView;

    /**
     * Stays null unless addDivider was set, which is why every use checks it first.
     */
    private View divider;
}
