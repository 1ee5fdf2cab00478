/*
 * Gson TypeToken subclass recording MusicArgsValBean.MusicPlayInfo, used for play info in the
 * liked-songs fragment.
 */
package app.ui.music.tokens;

import com.priralia.onlink.bean.music.MusicArgsValBean;
import com.priralia.onlink.view.fragment.music.LikeSongListFg;
import com.google.gson.reflect.TypeToken;

public class LikeSongPlayInfoTypeToken extends TypeToken<MusicArgsValBean.MusicPlayInfo> {
    public LikeSongPlayInfoTypeToken(LikeSongListFg fg) {

        super();
    }

}
