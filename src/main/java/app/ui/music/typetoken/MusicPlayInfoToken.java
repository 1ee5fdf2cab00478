/*
 * Gson TypeToken for MusicArgsValBean.MusicPlayInfo, used to describe the target type when
 * parsing. The token never uses the MusicPlayAc it stores.
 */
package app.ui.music.typetoken;

import com.priralia.onlink.bean.music.MusicArgsValBean;
import com.priralia.onlink.view.activity.music.MusicPlayAc;
import com.google.gson.reflect.TypeToken;

public class MusicPlayInfoToken extends TypeToken<MusicArgsValBean.MusicPlayInfo> {
    public final MusicPlayAc activity;

    public MusicPlayInfoToken(MusicPlayAc activity) { this.activity = activity; }
}
