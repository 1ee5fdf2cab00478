/*
 * Gson TypeToken for MusicArgsValBean.MusicPlayInfo, used to describe the target type when
 * parsing. The token itself never uses the MusicCloudAc it stores.
 */
package app.ui.music.typetoken;

import com.priralia.onlink.bean.music.MusicArgsValBean;
import com.priralia.onlink.view.activity.music.MusicCloudAc;
import com.google.gson.reflect.TypeToken;

public class MusicCloudPlayInfoToken extends TypeToken<MusicArgsValBean.MusicPlayInfo> {
    public final MusicCloudAc activity;

    public MusicCloudPlayInfoToken(MusicCloudAc activity) { this.activity = activity; }
}
