/*
 * Underlines the whole current text of a TextView; converting the text to a String first drops any
 * spans it already had.
 */
package doit.com.salesky.general;

import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.widget.TextView;

public class ViewFunction {

    public static void AddBottomLine(TextView textView) {
        SpannableString spannableString = new SpannableString(textView.getText().toString());
        spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);
        textView.setText(spannableString);
    }
}
