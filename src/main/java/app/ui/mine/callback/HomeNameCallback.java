/*
 * Once a reply for HomeDetailAc comes back with code 200, copies the text of the given name input
 * into home_name. Other codes and errors leave the shown name unchanged.
 */
package app.ui.mine.callback;

import android.widget.EditText;

import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.bean.ChangeHouseInfoBean;
import com.priralia.onlink.view.activity.mine.HomeDetailAc;

import app.base.http.Callback;

public class HomeNameCallback implements Callback<BaseDataBean<ChangeHouseInfoBean>> {
    public final HomeDetailAc activity;
    public final EditText nameInput;

    public HomeNameCallback(HomeDetailAc activity, EditText nameInput) {
        this.activity = activity;
        this.nameInput = nameInput;
    }

    @Override
    public void onSuccess(BaseDataBean<ChangeHouseInfoBean> h) {
        if (h.getCode() == 200) {
            // The input is read when the reply arrives, so the label shows whatever the field
            // holds at that moment.
            activity.home_name.setText(nameInput.getText().toString());
        }
    }

    @Override
    public void onError(Throwable th) { }
}
