/*
 * Holds one LiveData of LabeledCounter that showEmpty, showDefault and showMessage replace with a
 * new value; setValue must be called on the main thread.
 */
package app.base.vm;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.model.LabeledCounter;

public class ResultViewModel extends ViewModel implements ResultSource {
    public MutableLiveData<LabeledCounter> liveResult = new MutableLiveData<>();

    @Override
    public MutableLiveData<LabeledCounter> getResult() {
        return liveResult;
    }

    public void observe(LifecycleOwner owner) {
    }

    public void showEmpty() {
        liveResult.setValue(new LabeledCounter(2));
    }

    public void showDefault() {
        showMessage(null);
    }

    public void showMessage(String message) {
        // A new LabeledCounter is built on each call, so observers get a fresh object rather than
        // a changed old one.
        LabeledCounter result = new LabeledCounter(1);
        result.setText(message);
        liveResult.setValue(result);
    }

}
