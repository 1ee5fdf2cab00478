/*
 * Wires the views of the HomeAddRoomAc layout to that activity's fields and click handling, then
 * releases them again. The constructor looks up each view under the given root, stores fourteen of
 * them on the activity and attaches a debouncing click listener to fourteen, all of which forward
 * to the single target.OnClick(View). Each clicked view is also kept in a field of this object so
 * that unbind() can detach its listener later. Construct once per layout inflation and call
 * unbind() exactly once afterwards; a second call fails.
 */
package com.priralia.onlink.view.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.priralia.onlink.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HomeAddRoomAc_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind() runs; null afterwards, which is what the guard in
     * unbind() tests.
     */
    public HomeAddRoomAc target;

    /**
     * Each of these fields holds one view that received a click listener, so that unbind() can
     * clear that listener. They are assigned only in the constructor and reset to null in
     * unbind().
     */
    public View view2131297336;
    public View view2131296707;
    public View view2131297349;
    public View view2131296703;
    public View view2131296511;
    public View view2131296612;
    public View view2131296415;
    public View view2131296363;
    public View view2131296706;
    public View view2131296362;
    public View view2131296347;
    public View view2131297656;
    public View view2131297501;
    public View view2131296430;

    /**
     * Every lookup is a required one: a missing id, or a view of the wrong class, throws during
     * construction with the quoted description in the message. Binding therefore either completes
     * fully or fails before the activity can use half-set fields.
     */
    public HomeAddRoomAc_ViewBinding(final HomeAddRoomAc target, View source) {
        this.target = target;

        View view;
        target.center_tv = Utils.findRequiredViewAsType(source, R.id.center_tv, "field 'center_tv'", TextView.class);
        // One view serves here as both a field and a click source, so it is looked up untyped,
        // cast for the field, and then used for the listener. The same three steps repeat for the
        // other views that have both roles.
        view = Utils.findRequiredView(source, R.id.right_tv, "field 'right_tv' and method 'OnClick'");
        target.right_tv = Utils.castView(view, R.id.right_tv, "field 'right_tv'", TextView.class);
        view2131297336 = view;
        // The debouncing listener drops repeated taps that arrive in quick succession before it
        // calls doClick. Every listener in this constructor calls the same OnClick, so the
        // activity must tell sources apart from v, for example by its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.edit_room_name_tv, "field 'edit_room_name_tv' and method 'OnClick'");
        target.edit_room_name_tv = Utils.castView(view, R.id.edit_room_name_tv, "field 'edit_room_name_tv'", TextView.class);
        view2131296707 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.room_bg, "field 'room_bg' and method 'OnClick'");
        target.room_bg = Utils.castView(view, R.id.room_bg, "field 'room_bg'", ImageView.class);
        view2131297349 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        // Views bound only as fields get a typed lookup and no listener, so none of them is kept
        // in a field of this object.
        target.edit_room_icon_iv = Utils.findRequiredViewAsType(source, R.id.edit_room_icon_iv, "field 'edit_room_icon_iv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.edit_name_iv, "field 'edit_name_iv' and method 'OnClick'");
        target.edit_name_iv = Utils.castView(view, R.id.edit_name_iv, "field 'edit_name_iv'", ImageView.class);
        view2131296703 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.choose_bg, "field 'choose_bg' and method 'OnClick'");
        target.choose_bg = Utils.castView(view, R.id.choose_bg, "field 'choose_bg'", ImageView.class);
        view2131296511 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        // The edit_ and add_ layouts and labels are both bound here regardless of which is shown.
        target.edit_floor_name_tv = Utils.findRequiredViewAsType(source, R.id.edit_floor_name_tv, "field 'edit_floor_name_tv'", TextView.class);
        target.add_floor_name_tv = Utils.findRequiredViewAsType(source, R.id.add_floor_name_tv, "field 'add_floor_name_tv'", TextView.class);
        target.add_room_name_tv = Utils.findRequiredViewAsType(source, R.id.add_room_name_tv, "field 'add_room_name_tv'", TextView.class);
        target.add_room_icon_iv = Utils.findRequiredViewAsType(source, R.id.add_room_icon_iv, "field 'add_room_icon_iv'", ImageView.class);
        target.edit_ll = Utils.findRequiredViewAsType(source, R.id.edit_ll, "field 'edit_ll'", LinearLayout.class);
        target.add_ll = Utils.findRequiredViewAsType(source, R.id.add_ll, "field 'add_ll'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.delete_btn, "field 'delete_btn' and method 'OnClick'");
        target.delete_btn = Utils.castView(view, R.id.delete_btn, "field 'delete_btn'", TextView.class);
        view2131296612 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        // From here on, views take part only in click handling: no activity field receives them,
        // and the description names only the method.
        view = Utils.findRequiredView(source, R.id.titlebar_back_iv, "method 'OnClick'");
        view2131296415 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_room_name_ll, "method 'OnClick'");
        view2131296363 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.edit_room_name_ll, "method 'OnClick'");
        view2131296706 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_room_icon_ll, "method 'OnClick'");
        view2131296362 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_room_bg, "method 'OnClick'");
        view2131296347 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.view_one, "method 'OnClick'");
        view2131297656 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.view_seven, "method 'OnClick'");
        view2131297501 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        // This is the last of the fourteen listeners. Each listener captures target, so each must
        // be cleared in unbind() to stop the views from referencing the activity.
        view = Utils.findRequiredView(source, R.id.click_bg, "method 'OnClick'");
        view2131296430 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied to a local and the field cleared before any other work, so a
        // repeated call hits the guard rather than nulling fields a second time.
        HomeAddRoomAc target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity's fields are nulled first, so it no longer reaches the views. Afterwards,
        // code that touches these fields in the activity sees null.
        target.center_tv = null;
        target.right_tv = null;
        target.edit_room_name_tv = null;
        target.room_bg = null;
        target.edit_room_icon_iv = null;
        target.edit_name_iv = null;
        target.choose_bg = null;
        target.edit_floor_name_tv = null;
        target.add_floor_name_tv = null;
        target.add_room_name_tv = null;
        target.add_room_icon_iv = null;
        target.edit_ll = null;
        target.add_ll = null;
        target.delete_btn = null;

        // Each stored view's listener is replaced with null and then the reference is dropped. The
        // fourteen pairs match the fourteen listeners set in the constructor one-to-one, and a
        // field missed here would leave a listener pointing at the activity.
        view2131297336.setOnClickListener(null);
        view2131297336 = null;
        view2131296707.setOnClickListener(null);
        view2131296707 = null;
        view2131297349.setOnClickListener(null);
        view2131297349 = null;
        view2131296703.setOnClickListener(null);
        view2131296703 = null;
        view2131296511.setOnClickListener(null);
        view2131296511 = null;
        view2131296612.setOnClickListener(null);
        view2131296612 = null;
        view2131296415.setOnClickListener(null);
        view2131296415 = null;
        view2131296363.setOnClickListener(null);
        view2131296363 = null;
        view2131296706.setOnClickListener(null);
        view2131296706 = null;
        view2131296362.setOnClickListener(null);
        view2131296362 = null;
        view2131296347.setOnClickListener(null);
        view2131296347 = null;
        view2131297656.setOnClickListener(null);
        view2131297656 = null;
        view2131297501.setOnClickListener(null);
        view2131297501 = null;
        // After this last pair, no object in this binding refers to the views or the activity.
        view2131296430.setOnClickListener(null);
        view2131296430 = null;
    }
}
