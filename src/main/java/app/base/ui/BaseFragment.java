/*
 * Provides an abstract base for screens: onCreateView inflates the layout from getLayoutId only
 * once and keeps it in rootView, binds views with ButterKnife, reads the saved house id from
 * UserSession, then calls initViewModels, initData and initView in that order. Each ViewModel that
 * is a ResultSource has its result observed, so its loading, finished and failed states drive a
 * shared LoadingDialog and toasts. While the fragment is resumed, values posted on the
 * "scene_refresh" event bus channel replace the house id. View bindings are released in
 * onDestroyView, and any dialog still open is dismissed in onDestroy.
 */
package app.base.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.priralia.onlink.R;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.base.util.UserSession;
import app.base.vm.ResultSource;
import app.dialog.LoadingDialog;
import app.ui.keyboard.KeyboardHelper;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseFragment extends Fragment implements KeyboardHelper {
    /**
     * Created by the first showLoading call and reused for every later loading state; null until
     * then.
     */
    public LoadingDialog mLoadingDialog;       //progress dialog
    public Unbinder unbinder;                  //Controls view injection
    public View rootView;                      //the root view of this fragment
    public Context context;                    //The context of this fragment
    /**
     * Filled from UserSession on each onCreateView and overwritten by scene_refresh events once
     * onResume has run, so it can change while the view is alive.
     */
    public String houseId;    

    public String pageTitle;                   //title of this page


    /**
     * Does nothing when the dialog was never created or is already hidden, so it can be called
     * from any result state and from onDestroy.
     */
    public void dismissLoading() {
        //dismiss progressbar dialog
        if (null != mLoadingDialog && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * 获取所在page的名字
     */
    public String getPageTitle() {
        return pageTitle;
    }

    /**
     * init view for Resid
     */
    public abstract int getLayoutId();

    /**
     * init data
     */
    public abstract void initData();
    /**
     * init view
     */
    public abstract void initView();

    /**
     * Create viewModels for this Fragment
     */
    public abstract ViewModel createViewModel();

    /**
     * Overwrite this method if a multi-ViewModels needs to be created
     */
    public List<ViewModel> getViewModels() {
        // Null by default, which makes initViewModels fall back to createViewModel.
        return null;
    }

    /**
     * A non-empty list from getViewModels wins, and createViewModel is then not called; a null or
     * empty list falls back to createViewModel, and if that returns null nothing is observed.
     * Because the method is final, subclasses change the set of models only through those two
     * methods.
     */
    public final void initViewModels() {
        List<ViewModel> viewModels = getViewModels();
        if (viewModels != null && viewModels.size() > 0) {
            observeViewModels(viewModels);
        } else {
            ViewModel viewModel = createViewModel();
            if (viewModel != null) {
                viewModels = new ArrayList<>();
                viewModels.add(viewModel);
                observeViewModels(viewModels);
            }
        }
    }

    @Override
    public View getView() {
        // Returns the cached rootView, so the value is non-null once onCreateView has run, even
        // after onDestroyView.
        return rootView;
    }

    public final void observeViewModels(List<ViewModel> viewModels) {
        for (ViewModel viewModel : viewModels) {
            if (viewModel instanceof ResultSource) {
                ResultSource resultSource = (ResultSource) viewModel;
                // Bound to the view lifecycle owner, so the observer is removed when the view is
                // destroyed and a new one is added on each onCreateView; models that are not a
                // ResultSource are skipped.
                resultSource.getResult().observe(getViewLifecycleOwner(), result -> {
                    // Null results are ignored, and counts other than 1, 2 and 3 match no case and
                    // change nothing.
                    if (result != null) {
                        // 1: loading, 2: finished, 3: failed
                        switch (result.getCount()) {
                            case 1: {
                                showLoading(result.getText());
                                break;
                            }
                            case 2: {
                                dismissLoading();
                                break;
                            }
                            case 3: {
                                // Failure shows the text as a toast and leaves the loading dialog
                                // as it is; only count 2 dismisses it.
                                showToast(result.getText());
                                break;
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Needs the fragment to be attached, because it reads and writes the host activity's window.
     * FLAG_DIM_BEHIND is added on every call and is not cleared here; for example, 0.5f makes the
     * window half transparent.
     */
    public void setWindowAlpha(float alphaValue) {
        WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
        params.alpha = alphaValue;
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getActivity().getWindow().setAttributes(params);
    }

    public void setPageTitle(String title) {
        pageTitle = title;
    }

    public void showToast(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * The dialog is built only once and cannot be closed by back press or by touching outside it.
     * Its title is always the loading string from resources.
     */
    public void showLoading(String message) {
        if (null == mLoadingDialog) {
            mLoadingDialog = new LoadingDialog(getContext(), R.style.DialogStyleLoading);
            mLoadingDialog.setCancelable(false);
            mLoadingDialog.setCanceledOnTouchOutside(false);
        }
        mLoadingDialog.setTitle(getResources().getString(R.string.loading));
        mLoadingDialog.show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When the view is created again after onDestroyView, the earlier rootView is returned
        // instead of a new inflation, and the ButterKnife binding below is redone because
        // onDestroyView unbound it.
        if (rootView == null) {
            // 如果是第一次调用，那么就new,其他情况只调用一次
            rootView = inflater.inflate(getLayoutId(), container, false);
        }
        //view/layout -> Fragment
        unbinder = ButterKnife.bind(this, rootView);
        context = getContext();
        // The "houseId" key is read on every view creation, replacing any value that came from the
        // event bus before.
        houseId= UserSession.getInstance().getString("houseId");
        // Order matters for subclasses: view models are wired first, then initData runs, then
        // initView, all with views already bound.
        initViewModels();
        initData();
        initView();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Hides any dialog still showing so that it does not outlive the fragment.
        dismissLoading();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null when onCreateView never ran.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new observer tied to the fragment's own lifecycle is added on every resume, and each
        // string it receives replaces houseId.
        LiveEventBus
                .get("scene_refresh" , String.class)
                .observe(this, hid -> {
                    houseId = hid;
                });
    }
}
