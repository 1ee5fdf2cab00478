/*
 * Each constructor sets a password input type after the superclass has applied the layout's
 * attributes, so the field masks its text whatever inputType the layout gives.
 */
package com.priralia.onlink.widget.edittext;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A text field that hides what is typed, for passwords.
 */
public class PasswordEditText extends AppCompatEditText {

    public PasswordEditText(Context context) {
        super(context);
        hideInput();
    }

    public PasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        hideInput();
    }

    public PasswordEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        hideInput();
    }

    private void hideInput() {
        // The type replaces any earlier one rather than adding to it.
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }
}
