package app.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import com.priralia.onlink.R;
import com.priralia.onlink.view.fragment.music.AllSongListFg;
import com.priralia.onlink.view.fragment.music.LikeSongListFg;
import com.priralia.onlink.widget.tablayout.TabLayout;

import app.base.recycler.TabPagerAdapter;
import app.base.ui.BaseFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Bottom sheet of MusicPlayAc with the player's current playlist and its liked songs, one tab
 * each, for the music device deviceId.
 */
public class PlaylistDialog extends DialogFragment {

    public String deviceId;
    public TabLayout playlist_tab;
    public ViewPager playlist_vp;
    public TabPagerAdapter pagerAdapter;
    public List<BaseFragment> fragments = new ArrayList<>();

    public PlaylistDialog() {
    }

    public PlaylistDialog(String deviceId) {
        this.deviceId = deviceId;
        Bundle args = new Bundle();
        args.putString("deviceId", deviceId);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A sheet the system makes again (after a rotation or a restart) has only its arguments.
        deviceId = requireArguments().getString("deviceId");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_playlist, container, false);
        playlist_tab = view.findViewById(R.id.playlist_tab);
        playlist_vp = view.findViewById(R.id.playlist_vp);
        view.findViewById(R.id.close).setOnClickListener(v -> dismiss());
        List<String> titles = Arrays.asList(getString(R.string.music_play_list), getString(R.string.music_like_list));
        fragments.add(new AllSongListFg(deviceId));
        fragments.add(new LikeSongListFg(deviceId));
        // The pages live in this dialog, so they go through the child fragment manager.
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager());
        for (int i = 0; i < titles.size(); i++) {
            fragments.get(i).setPageTitle(titles.get(i));
            TabLayout.Tab tab = playlist_tab.newTab();
            tab.setText(titles.get(i));
            playlist_tab.addTab(tab);
        }
        playlist_tab.setupWithViewPager(playlist_vp);
        pagerAdapter.replaceTabs(fragments);
        playlist_vp.setAdapter(pagerAdapter);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Full width at the bottom of the screen, 60% of its height.
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = getResources().getDisplayMetrics().heightPixels * 3 / 5;
        window.setAttributes(params);
    }
}
