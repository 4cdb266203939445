/*
 * Callback pair: one method receives a text string, the other a clear signal with no data.
 */
package app.views;

public interface OtpListener {

    void onTextChanged(String text);

    void onClear();

}
