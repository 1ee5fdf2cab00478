/*
 * Binds only the confirm button of AddFamilySuccessAc, sending its clicks to Onclick through a
 * debouncing listener and keeping the view so unbind can detach it.
 */
package com.priralia.onlink.view.activity.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priralia.onlink.R;

public class AddFamilySuccessAc_ViewBinding implements Unbinder {
    public AddFamilySuccessAc target;

    public View view2131296815;

    public AddFamilySuccessAc_ViewBinding(final AddFamilySuccessAc target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.confirm_btn, "method 'Onclick'");
        view2131296815 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Onclick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // With no view fields to clear, unbind only checks that it has not run before and removes
        // the click listener, which holds the activity.
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        view2131296815.setOnClickListener(null);
        view2131296815 = null;
    }
}
