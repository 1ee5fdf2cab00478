/*
 * Captures the generic type List<MusicArgsValBean.MusicSongInfoBean> as a Gson TypeToken subclass,
 * for the all-songs list fragment.
 */
package app.ui.music.tokens;

import com.priralia.onlink.bean.music.MusicArgsValBean;
import com.priralia.onlink.view.fragment.music.AllSongListFg;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class AllSongListTypeToken extends TypeToken<List<MusicArgsValBean.MusicSongInfoBean>> {
    public AllSongListTypeToken(AllSongListFg fg) {

        super();
    }

}
