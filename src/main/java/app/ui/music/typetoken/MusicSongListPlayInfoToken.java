/*
 * Gson TypeToken for MusicArgsValBean.MusicPlayInfo, used to describe the target type when
 * parsing. The token itself never uses the MusicSongListAc it stores.
 */
package app.ui.music.typetoken;

import com.priralia.onlink.bean.music.MusicArgsValBean;
import com.priralia.onlink.view.activity.music.MusicSongListAc;
import com.google.gson.reflect.TypeToken;

public class MusicSongListPlayInfoToken extends TypeToken<MusicArgsValBean.MusicPlayInfo> {
    public final MusicSongListAc activity;

    public MusicSongListPlayInfoToken(MusicSongListAc activity) { this.activity = activity; }
}
