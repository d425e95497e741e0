package kurt.steveboss.tradietoolscubicmeasure;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Walks the app as a user does: MainActivity, a shape button, both unit dialogs, the screen. */
final class UserFlow {
	static final int MM = 0, CM = 1, METRES = 2, INCHES = 3, FEET = 4, YARDS = 5;
	/** Output items: index 0, 1, 2 of the metric or the imperial list. */
	static final int CUBIC_SMALL = 0, CUBIC_MIDDLE = 1, CUBIC_LARGE = 2;
	/** Passed as an item to press OK without tapping any item. */
	static final int NONE = -1;

	final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

	/** Taps a shape button; returns the input dialog it shows. */
	AlertDialog tapShape(int buttonId) {
		main.findViewById(buttonId).performClick();
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	/** Taps an item (unless NONE), presses OK and returns the dialog shown next, if any. */
	static AlertDialog choose(AlertDialog dialog, int item) {
		if (item != NONE) {
			ListView list = dialog.getListView();
			list.performItemClick(list.getAdapter().getView(item, null, list), item, item);
		}
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	/** The intent that MainActivity started after both dialogs. */
	Intent chooseUnits(int buttonId, int input, int output) {
		choose(choose(tapShape(buttonId), input), output);
		return shadowOf(main).getNextStartedActivity();
	}

	/** Starts the activity that the intent resolves to, as Android would. */
	Activity open(int buttonId, int input, int output) throws ClassNotFoundException {
		Intent intent = chooseUnits(buttonId, input, output);
		ResolveInfo info = main.getPackageManager().resolveActivity(intent, 0);
		Class<? extends Activity> screen = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** Types the values into the fields in order, presses Calculate and returns the answer. */
	static String calculate(Activity screen, int[] fieldIds, String... values) {
		for (int i = 0; i < fieldIds.length; i++) {
			((EditText) screen.findViewById(fieldIds[i])).setText(values[i]);
		}
		screen.findViewById(R.id.btnCalculate).performClick();
		return ((TextView) screen.findViewById(R.id.lblAnswer)).getText().toString();
	}
}
