package welratec.trakzee.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A card's value, shown as its text. Java, so that callers may write both value = and setValue(). */
public class ValueView extends AppCompatTextView {
    public ValueView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getValue() {
        return getText().toString();
    }

    public void setValue(String value) {
        setText(value);
    }
}
