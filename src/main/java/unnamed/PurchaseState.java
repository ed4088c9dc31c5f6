/*
 * Bindable screen state. setShowFailImage notifies data binding observers, while setState changes
 * the code under the object's lock and wakes any thread waiting on it.
 */
package unnamed;

import android.databinding.BaseObservable;

public final class PurchaseState extends BaseObservable {
    public int     state;
    public String  sku;
    public boolean showFailImage;

    public final void setShowFailImage(boolean showFailImage) {
        this.showFailImage = showFailImage;
        // 24 is the change id passed to notifyPropertyChanged for this property.
        this.notifyPropertyChanged(24);
    }

    public final void setState(int state) {
        synchronized(this) {
            this.state = state;
            // notifyAll needs the monitor held, hence the synchronized block; it does not notify
            // data binding observers.
            this.notifyAll();
        }
    }
}
