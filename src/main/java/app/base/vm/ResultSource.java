/*
 * Exposes a mutable LiveData of LabeledCounter for observers to read.
 */
package app.base.vm;

import androidx.lifecycle.MutableLiveData;

import app.model.LabeledCounter;

public interface ResultSource {
    MutableLiveData<LabeledCounter> getResult();
}
