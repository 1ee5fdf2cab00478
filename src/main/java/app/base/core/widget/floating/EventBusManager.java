package app.base.core.widget.floating;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.base.util.ActivityTracker;

/**
 * Holds the one floating music-player bar of the Music* screens. The bar is inflated once from
 * the layout set with setLayout (again after the screen it was made on closes) and laid over the
 * content of the screen on top, so every screen that looks up its buttons finds the same views.
 */
public class EventBusManager {
    public static volatile EventBusManager instance;

    private int layoutId;
    private FrameLayout.LayoutParams layoutParams;
    private View view;

    public static EventBusManager getInstance() {
        if (instance == null) {
            synchronized (EventBusManager.class) {
                if (instance == null) {
                    instance = new EventBusManager();
                }
            }
        }
        return instance;
    }

    /**
     * A different layout drops the bar inflated before, so the next attach builds the new one.
     */
    public void setLayout(int layoutId) {
        if (this.layoutId != layoutId) {
            detach();
            view = null;
        }
        this.layoutId = layoutId;
    }

    public void setLayoutParams(FrameLayout.LayoutParams layoutParams) {
        this.layoutParams = layoutParams;
    }

    /**
     * Lays the bar over the content of the activity on top, taking it off the screen it was on.
     */
    public void attach() {
        Activity activity = ActivityTracker.getInstance().getCurrentActivity();
        if (activity == null || layoutId == 0) {
            return;
        }
        FrameLayout content = activity.findViewById(android.R.id.content);
        if (view == null) {
            View made = view = LayoutInflater.from(activity).inflate(layoutId, null);
            // The bar is let go with the screen it was made on (unless it now sits on another
            // screen), so no closed screen stays held and the next attach makes a new one.
            ((LifecycleOwner) activity).getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY && view == made && made.getParent() == content) {
                    view = null;
                }
            });
        }
        if (content == null || view.getParent() == content) {
            return;
        }
        detach();
        FrameLayout.LayoutParams params = layoutParams != null ? layoutParams
                : new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        content.addView(view, params);
    }

    /**
     * The bar's root view, brought to the screen on top (the one looking up its buttons); null
     * before the first attach.
     */
    public View getView() {
        refresh();
        return view;
    }

    /**
     * Brings the bar to the screen now on top, e.g. when a music screen resumes.
     */
    public void refresh() {
        if (view != null) {
            attach();
        }
    }

    private void detach() {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
