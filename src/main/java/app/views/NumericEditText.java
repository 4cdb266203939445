/*
 * Digit-only edit field (input type 2) with a hidden cursor, no background and selection turned
 * off. It forces the caret to the end of its text whenever the selection moves.
 */
package app.views;

import android.content.Context;
import android.text.Editable;

import androidx.appcompat.widget.AppCompatEditText;

public final class NumericEditText extends AppCompatEditText {

    public NumericEditText(Context context) {
        super(context);
        this.configure(context);
    }

    private final void configure(Context context) {
        this.setCursorVisible(false);
        this.setTextColor(context.getResources().getColor(ColorResources.accentColor));
        this.setBackgroundDrawable(null);
        this.setInputType(2);
        this.setSelectAllOnFocus(false);
        this.setTextIsSelectable(false);
    }

    @Override
    public void onSelectionChanged(int selStart, int selEnd) {
        Editable text = this.getText();
        // Any selection other than a caret at the end, such as 1..3 in a five-character text, is
        // reset to 5..5. The resulting change comes back at the end position and reaches super.
        if (text != null && (selStart != text.length() || selEnd != text.length())) {
            this.setSelection(text.length(), text.length());
        } else {
            super.onSelectionChanged(selStart, selEnd);
        }

    }
}
