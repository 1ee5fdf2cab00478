/*
 * Gson TypeToken subclass that records MusicArgsValBean.MusicPlayInfo for parsing play info in the
 * all-songs fragment.
 */
package app.ui.music.tokens;

import com.priralia.onlink.bean.music.MusicArgsValBean;
import com.priralia.onlink.view.fragment.music.AllSongListFg;
import com.google.gson.reflect.TypeToken;

public class AllSongPlayInfoTypeToken extends TypeToken<MusicArgsValBean.MusicPlayInfo> {
    public AllSongPlayInfoTypeToken(AllSongListFg fg) {

        super();
    }

}
