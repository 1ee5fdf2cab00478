/*
 * Attaches an EditSceneAc to its layout. The constructor first stores seven display-only views in
 * the activity's fields. It then finds twelve tappable views, keeps each in its own holder field,
 * and routes every click to the single OnClick with the tapped view. Four of those tappable views
 * are also stored in activity fields. unbind() nulls all eleven activity fields, removes all
 * twelve listeners, and throws on a second call.
 */
package com.priralia.onlink.view.activity.scene;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.priralia.onlink.R;

/**
 * Binds EditSceneAc's views and routes its taps to OnClick; unbind() releases them once.
 */
public class EditSceneAc_ViewBinding implements Unbinder {
    public EditSceneAc target;

    /**
     * One holder per clickable view, kept only so that unbind() can remove its listener. There are
     * twelve, matching the twelve clearings at the end of unbind().
     */
    public View arlBackIvView;

    public View sceneAddView;

    public View sceneRenameLlView;

    public View sceneDetailBgView;

    public View sceneNameView;

    public View scenePicGalleryView;

    public View placeLlView;

    public View sceneDeleteLlView;

    public View titleRightTvView;

    public View addActionTvView;

    public View typeLlView;

    public View sceneIconView;

    /**
     * source must contain every id bound below. The first one that is missing or of the wrong type
     * makes Butterknife throw, and any fields already assigned on target stay set.
     */
    public EditSceneAc_ViewBinding(final EditSceneAc target, View source) {
        this.target = target;

        View view;
        target.title_center_tv = Utils.findRequiredViewAsType(source, R.id.title_center_tv, "field 'title_center_tv'", TextView.class);
        target.edit_scene_rcy = Utils.findRequiredViewAsType(source, R.id.edit_scene_rcy, "field 'edit_scene_rcy'", RecyclerView.class);
        // scene_icon_iv is only displayed; taps on the icon arrive through the separate scene_icon
        // view bound at the end.
        target.scene_icon_iv = Utils.findRequiredViewAsType(source, R.id.scene_icon_iv, "field 'scene_icon_iv'", ImageView.class);
        // Bound as a field only, with no click listener attached here.
        target.time_switch = Utils.findRequiredViewAsType(source, R.id.time_switch, "field 'time_switch'", Switch.class);
        target.type_tv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'type_tv'", TextView.class);
        target.place_tv = Utils.findRequiredViewAsType(source, R.id.place_tv, "field 'place_tv'", TextView.class);
        target.action_ll = Utils.findRequiredViewAsType(source, R.id.action_ll, "field 'action_ll'", LinearLayout.class);
        // Every listener below is a DebouncingOnClickListener. In Butterknife these share one
        // enabled flag, so a fast second tap on any of these views, not just the same one, is
        // ignored until the main thread re-enables clicks.
        view = Utils.findRequiredView(source, R.id.arl_back_iv, "method 'OnClick'");
        arlBackIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.scene_add, "method 'OnClick'");
        sceneAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.scene_rename_ll, "method 'OnClick'");
        sceneRenameLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // The view is found once, cast to ImageView for the field, and kept as a plain View for
        // the listener; the cast throws if the layout uses another type.
        view = Utils.findRequiredView(source, R.id.scene_detail_bg, "field 'scene_detail_bg' and method 'OnClick'");
        target.scene_detail_bg = Utils.castView(view, R.id.scene_detail_bg, "field 'scene_detail_bg'", ImageView.class);
        sceneDetailBgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // Both scene_name and scene_rename_ll send their taps to OnClick, each as its own view.
        view = Utils.findRequiredView(source, R.id.scene_name, "field 'scene_name' and method 'OnClick'");
        target.scene_name = Utils.castView(view, R.id.scene_name, "field 'scene_name'", TextView.class);
        sceneNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.scene_pic_gallery, "method 'OnClick'");
        scenePicGalleryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.place_ll, "method 'OnClick'");
        placeLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.scene_delete_ll, "method 'OnClick'");
        sceneDeleteLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // title_right_tv is both a field and a click target, so the activity can change its text
        // while taps on it still reach OnClick.
        view = Utils.findRequiredView(source, R.id.title_right_tv, "field 'title_right_tv' and method 'OnClick'");
        target.title_right_tv = Utils.castView(view, R.id.title_right_tv, "field 'title_right_tv'", TextView.class);
        titleRightTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // add_action_tv and scene_add both lead to OnClick, each as its own view.
        view = Utils.findRequiredView(source, R.id.add_action_tv, "field 'add_action_tv' and method 'OnClick'");
        target.add_action_tv = Utils.castView(view, R.id.add_action_tv, "field 'add_action_tv'", TextView.class);
        addActionTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // type_ll takes the tap, while the type_tv text inside it is bound above as a display-only
        // field.
        view = Utils.findRequiredView(source, R.id.type_ll, "method 'OnClick'");
        typeLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // Registered last; its lookup runs only if every earlier id was found.
        view = Utils.findRequiredView(source, R.id.scene_icon, "method 'OnClick'");
        sceneIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        EditSceneAc target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before anything else, so a repeated unbind stops at the guard above.
        this.target = null;

        // Only the eleven views that were stored in the activity are nulled; holder-only views
        // such as scene_add were never assigned to the activity.
        target.title_center_tv = null;
        target.title_right_tv = null;
        target.edit_scene_rcy = null;
        target.scene_detail_bg = null;
        target.scene_name = null;
        target.scene_icon_iv = null;
        target.time_switch = null;
        target.type_tv = null;
        target.place_tv = null;
        target.add_action_tv = null;
        target.action_ll = null;

        // Each listener is removed before its holder is nulled; otherwise the view would keep a
        // listener that calls OnClick on a released activity.
        arlBackIvView.setOnClickListener(null);
        arlBackIvView = null;
        sceneAddView.setOnClickListener(null);
        sceneAddView = null;
        sceneRenameLlView.setOnClickListener(null);
        sceneRenameLlView = null;
        sceneDetailBgView.setOnClickListener(null);
        sceneDetailBgView = null;
        sceneNameView.setOnClickListener(null);
        sceneNameView = null;
        scenePicGalleryView.setOnClickListener(null);
        scenePicGalleryView = null;
        placeLlView.setOnClickListener(null);
        placeLlView = null;
        sceneDeleteLlView.setOnClickListener(null);
        sceneDeleteLlView = null;
        titleRightTvView.setOnClickListener(null);
        titleRightTvView = null;
        addActionTvView.setOnClickListener(null);
        addActionTvView = null;
        typeLlView.setOnClickListener(null);
        typeLlView = null;
        sceneIconView.setOnClickListener(null);
        sceneIconView = null;
    }
}
