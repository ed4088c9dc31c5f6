/*
 * Contract between the labs presenter and its view. The view shows item lists, messages, text and
 * a time picker, and it dismisses dialogs.
 */
package unnamed;

import android.app.TimePickerDialog;

import java.util.List;

final class LabsContract {

  interface Presenter extends BasePresenter, BaseView {
  }

  interface View2 {

    void showItems(List<ListItem> items);

    void showMessage(int messageRes);

    void showText(CharSequence value);

    void showTimePicker(TimePickerDialog.OnTimeSetListener timeSetListener, int hour, int minute);

    void dismissDialog();
  }
}
