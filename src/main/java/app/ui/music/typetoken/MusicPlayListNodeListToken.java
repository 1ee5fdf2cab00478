/*
 * Gson TypeToken for a List of MusicArgsValBean.NodeListBean, so the element type survives erasure
 * when parsing. The token itself never uses the MusicPlayListAc it holds.
 */
package app.ui.music.typetoken;

import com.priralia.onlink.bean.music.MusicArgsValBean;
import com.priralia.onlink.view.activity.music.MusicPlayListAc;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class MusicPlayListNodeListToken extends TypeToken<List<MusicArgsValBean.NodeListBean>> {
    public final MusicPlayListAc activity;

    public MusicPlayListNodeListToken(MusicPlayListAc activity) { this.activity = activity; }
}
