/*
 * Gson TypeToken for a List of MusicArgsValBean.NodeListBean, so the element type survives erasure
 * when parsing. The token itself never uses the MusicCloudAc it holds.
 */
package app.ui.music.typetoken;

import com.priralia.onlink.bean.music.MusicArgsValBean;
import com.priralia.onlink.view.activity.music.MusicCloudAc;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class MusicCloudNodeListToken extends TypeToken<List<MusicArgsValBean.NodeListBean>> {
    public final MusicCloudAc activity;

    public MusicCloudNodeListToken(MusicCloudAc activity) { this.activity = activity; }
}
