/*
 * Shows a caller-built ViewGroup as a focusable, wrap-content popup and turns each of its direct
 * children into a menu item. A child's touch listener tints it pressedColor on press. On release
 * it restores normalColor, dismisses the popup and passes the child to the listener. Colours and
 * listener are read at touch time, so setters take effect on later touches.
 */
package popup;

import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class MenuPopupWindow extends PopupWindow {

    public ViewGroup container;
    public int normalColor = 0xFFFFFFFF;  //未选中的背景颜色
    public int pressedColor = 0xFFEDECED; //选中的背景颜色


    public MenuPopupWindow(ViewGroup container) {
        super(container, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.container = container;
        attachTouchListeners();
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    public final void attachTouchListeners() {


        // Only children present at construction get listeners; children added later do not.
        for (int i = 0; i < container.getChildCount(); i++) {
            container.getChildAt(i).setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            v.setBackgroundColor(pressedColor);
                            break;
                        case MotionEvent.ACTION_UP:
                            v.setBackgroundColor(normalColor);
                            // Dismissed before the callback, so isShowing is already false when
                            // the listener runs.
                            dismiss();
                            if (listener != null) {
                                listener.onItemSelected(v);
                            }
                            break;

                    }
                    // Returning true consumes every event, so the children's own click handling
                    // does not run.
                    return true;
                }
            });
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
    }

    public void setPressedColor(int pressedColor) {
        this.pressedColor = pressedColor;
    }

    /**
     * x and y offset the popup from the anchor's bottom-left corner, as with showAsDropDown.
     */
    public void showAt(View v, int x, int y) {
        super.showAsDropDown(v, x, y);
    }

    @Override
    public boolean isShowing() {
        return super.isShowing();
    }


    public OnMenuItemSelectedListener listener;

    public void setOnMenuItemSelectedListener(OnMenuItemSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnMenuItemSelectedListener {
        void onItemSelected(View v);
    }
}
