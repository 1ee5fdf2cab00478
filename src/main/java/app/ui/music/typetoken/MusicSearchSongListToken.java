/*
 * Gson TypeToken for a List of MusicArgsValBean.SongSearchBean, so the element type survives
 * erasure when parsing. The token never uses the MusicSearchAc it holds.
 */
package app.ui.music.typetoken;

import com.priralia.onlink.bean.music.MusicArgsValBean;
import com.priralia.onlink.view.activity.music.MusicSearchAc;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class MusicSearchSongListToken extends TypeToken<List<MusicArgsValBean.SongSearchBean>> {
    public final MusicSearchAc activity;

    public MusicSearchSongListToken(MusicSearchAc activity) { this.activity = activity; }
}
