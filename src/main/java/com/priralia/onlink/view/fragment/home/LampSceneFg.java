/*
 * Shows the scenes of one device target as a horizontal list and runs a scene when its row is
 * tapped. initView loads the scenes for targetId through the activity-scoped SmartHomeViewModel
 * and checks those whose onOff is 1. bindItems highlights checked rows and shows the checked
 * scene's picture in the large lamp_scene_iv. A tap calls executeDeviceScene and, on code 200,
 * shows a success toast and selects that row. createViewModel and initData must have run before
 * the scene reply arrives, since the callback uses sceneAdapter.
 */
package com.priralia.onlink.view.fragment.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.priralia.onlink.R;
import com.priralia.onlink.bean.BaseDataBean;
import com.priralia.onlink.bean.DeviceSceneBean;

import app.base.recycler.FooterLoadAdapter;
import app.base.recycler.ItemViewHolder;
import app.base.http.Callback;
import app.base.ui.BaseFragment;
import app.base.util.CustomToast;
import app.base.util.ImageLoader;
import app.viewmodel.SmartHomeViewModel;
import app.base.vm.ViewModelHelper;

import java.util.List;

public class LampSceneFg extends BaseFragment {
    @BindView(R.id.device_scene_rcy)
    public RecyclerView device_scene_rcy;
    /**
     * Obtained in createViewModel; both the scene load and the scene run go through it.
     */
    public SmartHomeViewModel sceneViewModel;
    public FooterLoadAdapter<DeviceSceneBean> sceneAdapter;
    /**
     * Id of the device target whose scenes are listed; read back from the arguments in onCreate.
     */
    public String targetId;
    @BindView(R.id.lamp_scene_iv)
    public ImageView lamp_scene_iv;

    public LampSceneFg() {
    }

    /**
     * Also saves targetId as an argument, so an instance re-created through the empty constructor
     * gets it back in onCreate; with no arguments, requireArguments throws.
     */
    public LampSceneFg(String targetId) {
        this.targetId = targetId;
        Bundle args = new Bundle();
        args.putString("targetId", targetId);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment the system makes again (after a rotation or a restart) has only its arguments.
        targetId = requireArguments().getString("targetId");
    }

    @Override
    public void initView() {
        // Sends houseId, a field not declared in this class, together with targetId.
        sceneViewModel.loadDeviceScenes(new Callback<BaseDataBean<List<DeviceSceneBean>>>() {
            @Override
            public void onSuccess(BaseDataBean<List<DeviceSceneBean>> response) {
                if (response.getCode() == 200) {
                    sceneAdapter.setItems(response.getData());
                    // Runs after setItems. Each scene with onOff 1 gets checkOnly and a full
                    // notifyDataSetChanged, so onOff values [0, 1, 0] check position 1. A code
                    // other than 200 leaves the list as it was.
                    for (int i = 0; i < sceneAdapter.getItems().size(); i++) {
                        DeviceSceneBean deviceSceneBean = sceneAdapter.getItems().get(i);
                        if (deviceSceneBean.getOnOff() == 1) {
                            sceneAdapter.checkOnly(i);//选中
                            sceneAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }
        },houseId,targetId);
    }

    @Override
    public ViewModel createViewModel() {
        sceneViewModel = ViewModelHelper.getActivityViewModel(getActivity(), SmartHomeViewModel.class);
        return sceneViewModel;
    }

    @Override
    public void initData() {
        sceneAdapter = new FooterLoadAdapter<DeviceSceneBean>(getContext(), R.layout.scene_display_tab) {
            @Override
            public void bindItems(ItemViewHolder holder, final int position, List<DeviceSceneBean> items) {
                DeviceSceneBean deviceSceneBean = items.get(position);
                TextView scene_name_tv = holder.getView(R.id.scene_name_tv);
                RelativeLayout scene_rly = holder.getView(R.id.scene_rly);
                ImageView scene_iv = holder.getView(R.id.scene_iv);
                scene_name_tv.setText(deviceSceneBean.getName());
                // A checked row also sets the large lamp picture, so that image changes whenever a
                // checked row is bound.
                if (isChecked(position)) {
                    ImageLoader.load(LampSceneFg.this.context,deviceSceneBean.getPic(),lamp_scene_iv);
                    scene_rly.setBackground(LampSceneFg.this.getContext().getDrawable(R.drawable.radius_10_theme_alpha));
                }else {
                    scene_rly.setBackground(null);
                }
                ImageLoader.load(LampSceneFg.this.context, deviceSceneBean.getPic(), scene_iv);
                // position is the value captured at bind time, and the scene id comes from the
                // item bound then.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sceneViewModel.executeDeviceScene(new Callback<BaseDataBean<DeviceSceneBean>>() {
                            @Override
                            public void onSuccess(BaseDataBean<DeviceSceneBean> response) {
                                if (response.getCode() == 200) {
                                    CustomToast.showText(LampSceneFg.this.context,getString(R.string.controlSuccess));
                                    // The selection moves only after a code-200 reply, so a failed
                                    // run keeps the old highlight.
                                    sceneAdapter.selectOnly(position);//选中
                                }
                            }

                            @Override
                            public void onError(Throwable throwable) {

                            }
                        },houseId,targetId,deviceSceneBean.getId());
                    }
                });
            }
        };
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        // Scene tiles scroll sideways.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        device_scene_rcy.setLayoutManager(linearLayoutManager);
        device_scene_rcy.setAdapter(sceneAdapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.lamp_sece_vfg;
    }

    @OnClick
    public void Onclick(View view) {
        switch (view.getId()) {
        }
    }
}
