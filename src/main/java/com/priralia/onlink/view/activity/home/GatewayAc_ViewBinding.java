/*
 * Connects GatewayAc to its layout. The constructor looks up the three required views in source,
 * stores them in the activity's fields and wires the back button to a debouncing listener that
 * calls the activity's OnClick. unbind reverses this by nulling the fields and detaching the
 * listener, and calling it a second time throws IllegalStateException.
 */
package com.priralia.onlink.view.activity.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priralia.onlink.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class GatewayAc_ViewBinding implements Unbinder {

	public GatewayAc target;

	/**
	 * Held so that unbind can remove the click listener from the back button.
	 */
	public View view;

	public GatewayAc_ViewBinding(final GatewayAc target, View source) {
		this.target = target;

		View view;
		target.gateway_rcy = Utils.findRequiredViewAsType(source, R.id.gateway_rcy, "field 'gateway_rcy'", RecyclerView.class);
		target.gateway_refresh = Utils.findRequiredViewAsType(source, R.id.gateway_refresh, "field 'gateway_refresh'", SmartRefreshLayout.class);
		target.center_tv = Utils.findRequiredViewAsType(source, R.id.center_tv, "field 'center_tv'", TextView.class);

		view = Utils.findRequiredView(source, R.id.titlebar_back_iv, "method 'OnClick'");
		this.view = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.OnClick(p0);
			}
		});
	}

	@Override
	public void unbind() {
		GatewayAc target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.gateway_rcy = null;
		target.gateway_refresh = null;
		target.center_tv = null;
		this.view.setOnClickListener(null);
		this.view = null;
	}
}
