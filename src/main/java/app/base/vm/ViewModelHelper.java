/*
 * Fetches a ResultViewModel subclass scoped to a fragment or an activity through
 * ViewModelProviders, which returns the same instance for the same owner and class. It then calls
 * that model's observe with the owner before returning it.
 */
package app.base.vm;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

public class ViewModelHelper {

    public static <T extends ResultViewModel> T getViewModel(Fragment fragment, Class<T> clz) {
        T result = ViewModelProviders.of(fragment).get(clz);
        // This runs on every call, including when the provider hands back an existing instance.
        result.observe(fragment);
        return result;
    }

    public static <T extends ResultViewModel> T getActivityViewModel(FragmentActivity activity, Class<T> clz) {
        T result = ViewModelProviders.of(activity).get(clz);
        result.observe(activity);
        return result;
    }

}
