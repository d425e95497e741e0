/*
 * Checks MainActivity's path from a shape button through the input-unit and output-unit dialogs to
 * the intent for that shape's screen. BUTTONS and SCREENS are parallel arrays: index i pairs a
 * button with the action suffix and activity class name it must lead to. Further tests check that
 * the output list follows the input unit's system, and that a tick in the input dialog survives
 * recreating the activity.
 */
package kurt.steveboss.tradietoolscubicmeasure;

import static kurt.steveboss.tradietoolscubicmeasure.UserFlow.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ImageButton;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private static final int[] BUTTONS = { R.id.ImageButtonCone, R.id.ImageButtonCube,
			R.id.ImageButtonCylinder, R.id.ImageButtonTrapezoidalprism, R.id.ImageButtonSphere,
			R.id.ImageButtonTriangularPrism1, R.id.ImageButtonPyramid, R.id.ImageButtonTriangularPrism2 };
	private static final String[] SCREENS = { "cone", "cube", "cylinder", "trapezoidalprism", "sphere",
			"triangularprism1", "pyramid", "triangularprism2" };

	@Test
	public void everyShapeButtonLeadsThroughBothDialogsToItsScreen() {
		for (int i = 0; i < BUTTONS.length; i++) {
			UserFlow flow = new UserFlow();
			assertNotNull(((ImageButton) flow.main.findViewById(BUTTONS[i])).getDrawable());
			// Alternate a metric and an imperial choice.
			Intent intent = flow.chooseUnits(BUTTONS[i], i % 2 == 0 ? CM : FEET, CUBIC_LARGE);
			assertEquals("kurt.steveboss." + SCREENS[i], intent.getAction());
			assertEquals("kurt.steveboss.tradietoolscubicmeasure." + SCREENS[i],
					flow.main.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
		}
	}

	@Test
	public void metricInputOffersMetricOutputsAndImperialInputOffersImperialOnes() {
		UserFlow flow = new UserFlow();
		// Choosing METRES returns the output dialog, whose list indexes 0 to 2 run from small to
		// large cubic units.
		AlertDialog output = choose(flow.tapShape(R.id.ImageButtonCube), METRES);
		assertEquals("cubic mm", output.getListView().getAdapter().getItem(0));
		assertEquals("cubic metres", output.getListView().getAdapter().getItem(2));

		flow = new UserFlow();
		output = choose(flow.tapShape(R.id.ImageButtonCube), YARDS);
		assertEquals("cubic inches", output.getListView().getAdapter().getItem(0));
		assertEquals("cubic yards", output.getListView().getAdapter().getItem(2));
	}

	@Test
	public void aUnitTickedBeforeTheScreenIsRecreatedIsTheOneOkUses() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		controller.get().findViewById(R.id.ImageButtonCube).performClick();
		ListView units = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
		// Position and id are both INCHES (3), the same way UserFlow.choose taps an item.
		units.performItemClick(units.getAdapter().getView(INCHES, null, units), INCHES, INCHES);
		controller.recreate();
		AlertDialog restored = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals(INCHES, restored.getListView().getCheckedItemPosition());
		// NONE presses OK without a new tap, so the imperial output list proves the restored
		// INCHES tick was used.
		assertEquals("cubic inches", choose(restored, NONE).getListView().getAdapter().getItem(0));
	}
}
