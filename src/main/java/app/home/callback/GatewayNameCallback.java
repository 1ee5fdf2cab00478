/*
 * Copies the typed gateway name from the dialog's EditText into the activity's device_name view
 * once the request succeeds.
 */
package app.home.callback;

import android.widget.EditText;

import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.view.activity.home.AddGatewayAc;

import app.base.http.Callback;

public class GatewayNameCallback implements Callback<BaseDataBean<String>> {
    public final AddGatewayAc activity;
    public final EditText input;

    public GatewayNameCallback(AddGatewayAc activity, EditText input) {
        this.activity = activity;
        this.input = input;
    }

    @Override
    public void onSuccess(BaseDataBean<String> baseDataBean) {
        // There is no code check here, so any reply that reaches onSuccess updates the label,
        // including one with a non-200 code.
        activity.device_name.setText(input.getText().toString());
    }

    @Override
    public void onError(Throwable th) {

    }
}
