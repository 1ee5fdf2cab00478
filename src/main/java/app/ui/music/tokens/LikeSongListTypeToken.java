/*
 * Subclassing TypeToken keeps List<MusicArgsValBean.MusicSongInfoBean> at runtime, so Gson can
 * parse the liked-songs list.
 */
package app.ui.music.tokens;

import com.priralia.onlink.bean.music.MusicArgsValBean;
import com.priralia.onlink.view.fragment.music.LikeSongListFg;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class LikeSongListTypeToken extends TypeToken<List<MusicArgsValBean.MusicSongInfoBean>> {
    public LikeSongListTypeToken(LikeSongListFg fg) {

        super();
    }

}
