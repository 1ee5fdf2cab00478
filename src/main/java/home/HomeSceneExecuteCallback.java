/*
 * After a scene run request returns code 200, makes the run scene's position the only selected
 * item in the scene adapter and redraws the list. Other codes and errors change nothing.
 */
package home;

import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.bean.ExecuteSceneBean;
import com.priralia.onlink.view.fragment.home.HomePageHFg;

import app.base.http.Callback;

/**
 * 💫💫💫首页执行场景回调
 */
public class HomeSceneExecuteCallback implements Callback<BaseDataBean<ExecuteSceneBean>> {
    public final HomePageHFg.SceneItemHandler holder;
    public final int position;

    public HomeSceneExecuteCallback(HomePageHFg.SceneItemHandler holder, int position) {
        this.holder = holder;
        this.position = position;
    }


    @Override
    public void onSuccess(BaseDataBean<ExecuteSceneBean> bean) {
        if (bean.getCode() == 200) {
            // position is the adapter index passed in when this callback was built.
            HomePageHFg.getSceneAdapter(holder.outer).selectOnly(position);
            HomePageHFg.getSceneAdapter(holder.outer).notifyDataSetChanged();
        }
    }

    @Override
    public void onError(Throwable t) {
    }
}
