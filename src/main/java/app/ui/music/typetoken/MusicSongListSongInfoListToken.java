/*
 * Gson TypeToken for a List of MusicArgsValBean.MusicSongInfoBean, so the element type survives
 * erasure when parsing. The token never uses the MusicSongListAc it holds.
 */
package app.ui.music.typetoken;

import com.priralia.onlink.bean.music.MusicArgsValBean;
import com.priralia.onlink.view.activity.music.MusicSongListAc;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class MusicSongListSongInfoListToken extends TypeToken<List<MusicArgsValBean.MusicSongInfoBean>> {
    public final MusicSongListAc activity;

    public MusicSongListSongInfoListToken(MusicSongListAc activity) { this.activity = activity; }
}
