package com.priralia.onlink.view.activity.base;

import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModel;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.priralia.onlink.R;

import app.base.util.UserSession;
import app.base.vm.ResultSource;
import app.dialog.LoadingDialog;

/**
 * Base of every screen: sets the layout, binds the views, observes the screen's view model and
 * then runs initView and initData, the same life cycle as BaseFragment.
 */
public abstract class BaseAc extends AppCompatActivity {
    public LoadingDialog mLoadingDialog;
    public Unbinder unbinder;
    public Context context;
    public String houseId;

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initData();

    public abstract ViewModel initViewModel();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 0: a screen with no layout of its own (it only routes an intent)
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
        }
        // Bound after setContentView so the annotated views exist; the unbinder is released in
        // onDestroy.
        unbinder = ButterKnife.bind(this);
        context = this;
        // Read once per creation, so a house changed later is not seen by a screen that is already
        // open.
        houseId = UserSession.getInstance().getString("houseId");
        ViewModel viewModel = initViewModel();
        // Only view models that are a ResultSource drive the loading dialog and the error toast.
        if (viewModel instanceof ResultSource) {
            // 1: loading, 2: finished, 3: failed
            ((ResultSource) viewModel).getResult().observe(this, result -> {
                // A null result is ignored and leaves the dialog as it is.
                if (result == null) {
                    return;
                }
                switch (result.getCount()) {
                    case 1:
                        // Not showLoading(): a screen may have its own under that name (the music search).
                        showLoadingDialog();
                        break;
                    case 2:
                        dismissLoading();
                        break;
                    case 3:
                        dismissLoading();
                        Toast.makeText(this, result.getText(), Toast.LENGTH_SHORT).show();
                        break;
                }
            });
        }
        // Runs last so initView and initData can use the bound views, houseId and the observer.
        initView();
        initData();
    }

    public void showLoading() {
        showLoadingDialog();
    }

    private void showLoadingDialog() {
        // One dialog per screen, created on first use; the title is set again on every show.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this, R.style.DialogStyleLoading);
            mLoadingDialog.setCancelable(false);
            mLoadingDialog.setCanceledOnTouchOutside(false);
        }
        mLoadingDialog.setTitle(getString(R.string.loading));
        mLoadingDialog.show();
    }

    public void dismissLoading() {
        // Does nothing if no dialog was ever created or it is already hidden.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * Dims the window behind a dialog or popup; 1 restores it.
     */
    public void setBackgroundAlpha(float alpha) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = alpha;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(params);
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so the dialog does not outlive its window.
        dismissLoading();
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
