package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.NumberPicker;

/**
 * A dialog that asks for a number of minutes (1 to 120) and hands the one picked to its listener.
 */
public final class NumberPickerDialog extends AlertDialog {
    final NumberPicker picker;

    public NumberPickerDialog(Context context, String title, final OnNumberSelectedListener listener) {
        super(context);
        this.picker = new NumberPicker(context);
        this.picker.setMinValue(1);
        this.picker.setMaxValue(120);
        this.picker.setValue(15);
        setTitle(title);
        setView(this.picker);
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.onNumberSelected(NumberPickerDialog.this.picker.getValue());
            }
        });
    }

    public interface OnNumberSelectedListener {
        void onNumberSelected(int value);
    }
}
