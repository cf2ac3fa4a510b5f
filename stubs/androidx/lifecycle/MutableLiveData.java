package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for androidx.lifecycle.MutableLiveData: a value set on, or posted to, the main thread. */
public class MutableLiveData<T> {
    private volatile T value;

    public void setValue(T value) {
        this.value = value;
    }

    public void postValue(T value) {
        new Handler(Looper.getMainLooper()).post(() -> setValue(value));
    }
}
