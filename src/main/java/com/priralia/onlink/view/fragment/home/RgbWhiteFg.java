/*
 * Shows a single seek bar whose label follows its progress as a percentage; nothing is stored or
 * sent when the bar moves, and createViewModel supplies no view model.
 */
package com.priralia.onlink.view.fragment.home;

import android.widget.SeekBar;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;

import butterknife.BindView;

import com.priralia.onlink.R;

import app.base.ui.BaseFragment;

/**
 * rgb灯光调节
 */
public class RgbWhiteFg extends BaseFragment {

    @BindView(R.id.seekBar)
    public SeekBar seekBar;
    @BindView(R.id.progress_tv)
    public TextView progress_tv;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_rgb_white;
    }

    @Override
    public void initView() {

    }

    @Override
    public ViewModel createViewModel() {
        return null;
    }

    @Override
    public void initData() {
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Runs for every progress change, so the label updates live during a drag.
                progress_tv.setText(progress + "%");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }
}
