package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import com.priralia.onlink.R;

/**
 * Centered loading dialog with no dimming that has a settable message.
 */
public class LoadingDialog extends Dialog {

    public TextView messageView;

    /**
     * setMessage returns this, not this field, so chained calls get the dialog whether or not chain
     * has been assigned.
     */
    public LoadingDialog chain;

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public LoadingDialog setMessage(String message) {
        // messageView is looked up in onCreate, so a message set before the dialog is created is
        // not shown.
        if (messageView != null) {
            messageView.setText(message);
        }
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);
        messageView = findViewById(R.id.loading_message_tv);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);//背景不变暗
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // The gravity is changed on the attributes object but never applied with setAttributes.
        params.gravity = Gravity.CENTER;
    }

    @Override
    public void show() {
        super.show();
    }
}
