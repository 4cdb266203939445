/*
 * Built on AppCompatEditText. The constructor sets the input type, a length filter and one
 * TextWatcher. That watcher reads the listener field at each edit, so a listener set later still
 * hears later edits, including text set through setOTP.
 */
package in.aabhasjindal.otptextview;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * One-time-code field (the otptextview library is not served): digits only, four at most. Each
 * change goes to the listener's onOtpEntered, and onOtpFilled follows once all four are typed.
 */
public class OtpTextView extends AppCompatEditText {
    private static final int LENGTH = 4;
    private OtpListener otpListener;

    public OtpTextView(Context context) {
        this(context, null);
    }

    public OtpTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // The filter trims any insertion that would pass LENGTH, whether typed, pasted or set.
        // With "123" present, pasting "56" keeps "1235".
        setFilters(new InputFilter[] {new InputFilter.LengthFilter(LENGTH)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (otpListener == null) return;
                otpListener.onOtpEntered(s.toString());
                // onOtpFilled runs after onOtpEntered. It runs again on each edit that leaves four
                // characters, such as deleting and retyping the last digit.
                if (s.length() == LENGTH) otpListener.onOtpFilled();
            }
        });
    }

    public void setOtpListener(OtpListener otpListener) {
        this.otpListener = otpListener;
    }

    public String getOtp() {
        Editable text = getText();
        return text == null ? "" : text.toString();
    }

    public void setOTP(String otp) {
        setText(otp);
    }
}
