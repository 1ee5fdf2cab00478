/*
 * Gives any class that implements it default methods to hide, show or toggle the soft keyboard for
 * a view. Each method returns at once for a null view or when the input method service is
 * unavailable.
 */
package app.ui.keyboard;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public interface KeyboardHelper {

    default void hideKeyboard(View focusView) {
        if (focusView == null) return;
        InputMethodManager inputMethodManager =
                (InputMethodManager) focusView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            // The window token tells the service which window's keyboard to hide. HIDE_NOT_ALWAYS
            // leaves the keyboard up if it was shown with SHOW_FORCED.
            inputMethodManager.hideSoftInputFromWindow(focusView.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    default void showKeyboard(View focusView) {
        if (focusView == null) return;
        InputMethodManager inputMethodManager =
                (InputMethodManager) focusView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            // Flags 0 ask for a plain show. The view should have focus and accept text input, or
            // the request has no effect.
            inputMethodManager.showSoftInput(focusView, 0);
        }
    }

    default void toggleSoftInput(View focusView) {
        if (focusView == null) return;
        InputMethodManager inputMethodManager =
                (InputMethodManager) focusView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            // This acts on the current input window, not on focusView; the view is used only to
            // reach the service. Flags 0 add no show or hide modifiers.
            inputMethodManager.toggleSoftInput(0, 0);
        }
    }
}
