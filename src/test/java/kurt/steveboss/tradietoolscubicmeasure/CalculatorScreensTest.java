/*
 * Checks each shape screen of the volume calculator from the user's side: every test opens a
 * screen through UserFlow, picking an input unit and an output unit in the two dialogs, then types
 * values and reads the answer label. SCREENS pairs each shape button with the field ids in the
 * order calculate fills them, so the loop tests can cover all eight screens. Each expected string
 * is the volume in the input unit, scaled by the cube of the unit ratio and shown with comma
 * grouping.
 */
package kurt.steveboss.tradietoolscubicmeasure;

import static kurt.steveboss.tradietoolscubicmeasure.UserFlow.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CalculatorScreensTest {
	/**
	 * Typing order matters: calculate puts values[i] into fields[i], so the first value is the
	 * radius and the second is the height.
	 */
	private static final int[] RADIUS_HEIGHT = { R.id.txtRadius, R.id.txtHeight };
	private static final int[] HEIGHT_LENGTH_WIDTH = { R.id.txtHeight, R.id.txtLength, R.id.txtWidth };
	private static final int[] A_B_HEIGHT_LENGTH = { R.id.txtA, R.id.txtB, R.id.txtHeight, R.id.txtLength };
	private static final int[] RADIUS = { R.id.txtRadius };
	private static final Object[][] SCREENS = { { R.id.ImageButtonCone, RADIUS_HEIGHT },
			{ R.id.ImageButtonCube, HEIGHT_LENGTH_WIDTH }, { R.id.ImageButtonCylinder, RADIUS_HEIGHT },
			{ R.id.ImageButtonPyramid, HEIGHT_LENGTH_WIDTH }, { R.id.ImageButtonSphere, RADIUS },
			{ R.id.ImageButtonTrapezoidalprism, A_B_HEIGHT_LENGTH },
			{ R.id.ImageButtonTriangularPrism1, HEIGHT_LENGTH_WIDTH },
			{ R.id.ImageButtonTriangularPrism2, HEIGHT_LENGTH_WIDTH } };

	/**
	 * A fresh UserFlow builds a new MainActivity each time, so dialogs and started intents from
	 * earlier opens do not leak into this one.
	 */
	private static Activity open(int buttonId, int input, int output) throws Exception {
		return new UserFlow().open(buttonId, input, output);
	}

	/**
	 * The hint shows the chosen input unit, for example "enter in cm" after picking CM.
	 */
	private static String hint(Activity screen, int fieldId) {
		return ((EditText) screen.findViewById(fieldId)).getHint().toString();
	}

	@Test
	public void cone() throws Exception {
		Activity screen = open(R.id.ImageButtonCone, CM, CUBIC_MIDDLE);
		assertEquals("enter in cm", hint(screen, R.id.txtHeight));
		// pi * 10 * 10 * 30 / 3
		assertEquals("3,141.593 cubic cm", calculate(screen, RADIUS_HEIGHT, "10", "30"));
	}

	@Test
	public void cube() throws Exception {
		Activity screen = open(R.id.ImageButtonCube, MM, CUBIC_LARGE);
		// 2000 × 1000 × 500 gives 1,000,000,000 cubic mm, which is 1 cubic metre.
		assertEquals("1 cubic metres", calculate(screen, HEIGHT_LENGTH_WIDTH, "2000", "1000", "500"));
	}

	@Test
	public void cylinder() throws Exception {
		// 20π m³ ≈ 62.832 m³, times 1,000,000 cm³ per m³.
		Activity screen = open(R.id.ImageButtonCylinder, METRES, CUBIC_MIDDLE);
		// pi * 2 * 2 * 5 cubic metres
		assertEquals("62,831,853.072 cubic cm", calculate(screen, RADIUS_HEIGHT, "2", "5"));
	}

	@Test
	public void pyramid() throws Exception {
		Activity screen = open(R.id.ImageButtonPyramid, FEET, CUBIC_SMALL);
		assertEquals("enter in feet", hint(screen, R.id.txtWidth));
		// 3 * 4 * 5 / 3 = 20 cubic feet
		assertEquals("34,560 cubic inches", calculate(screen, HEIGHT_LENGTH_WIDTH, "3", "4", "5"));
	}

	@Test
	public void sphere() throws Exception {
		Activity screen = open(R.id.ImageButtonSphere, YARDS, CUBIC_MIDDLE);
		// 4 * pi * 27 / 3 = 113.1 cubic yards
		assertEquals("3,053.628 cubic feet", calculate(screen, RADIUS, "3"));
	}

	@Test
	public void trapezoidalPrism() throws Exception {
		Activity screen = open(R.id.ImageButtonTrapezoidalprism, YARDS, CUBIC_SMALL);
		assertEquals("enter in yards", hint(screen, R.id.txtB));
		// (3 + 5) * 4 * 10 / 2 = 160 cubic yards
		assertEquals("7,464,960 cubic inches", calculate(screen, A_B_HEIGHT_LENGTH, "3", "5", "4", "10"));
	}

	@Test
	public void triangularPrism1() throws Exception {
		Activity screen = open(R.id.ImageButtonTriangularPrism1, CM, CUBIC_SMALL);
		// 3 * 5 / 2 * 4 = 30 cubic cm
		assertEquals("30,000 cubic mm", calculate(screen, HEIGHT_LENGTH_WIDTH, "3", "5", "4"));
	}

	@Test
	public void triangularPrism2() throws Exception {
		Activity screen = open(R.id.ImageButtonTriangularPrism2, FEET, CUBIC_LARGE);
		// 6 * 9 * 2 / 2 = 54 cubic feet
		assertEquals("2 cubic yards", calculate(screen, HEIGHT_LENGTH_WIDTH, "6", "9", "2"));
	}

	@Test
	public void unitConversionsScaleByTheCubeAndTheDefaultPairKeepsTheValue() throws Exception {
		assertEquals("1 cubic metres", calculate(open(R.id.ImageButtonCube, CM, CUBIC_LARGE),
				HEIGHT_LENGTH_WIDTH, "100", "100", "100"));
		assertEquals("1 cubic feet", calculate(open(R.id.ImageButtonCube, INCHES, CUBIC_MIDDLE),
				HEIGHT_LENGTH_WIDTH, "12", "12", "12"));
		// OK pressed in both dialogs without a tap: mm in, cubic mm out.
		Activity screen = open(R.id.ImageButtonCube, NONE, NONE);
		assertEquals("enter in mm", hint(screen, R.id.txtHeight));
		// 2 × 617 × 1 = 1,234, so a value of 1 in both units shows up unchanged.
		assertEquals("1,234 cubic mm", calculate(screen, HEIGHT_LENGTH_WIDTH, "2", "617", "1"));
	}

	@Test
	public void anEmptyFieldShowsTheToastOnEveryScreen() throws Exception {
		for (Object[] s : SCREENS) {
			int[] fields = (int[]) s[1];
			String[] values = new String[fields.length];
			java.util.Arrays.fill(values, "7");
			// The last field is left empty.
			values[fields.length - 1] = "";
			// Clearing old toasts means the assertion below sees only the toast from this screen.
			ShadowToast.reset();
			// With a field empty, no answer is written and the label stays blank.
			assertEquals("", calculate(open((Integer) s[0], MM, CUBIC_SMALL), fields, values));
			assertEquals("Please enter measurements for all fields", ShadowToast.getTextOfLatestToast());
		}
	}

	@Test
	public void decimalMeasurementsAndAnswersBelowOneShowOnEveryScreen() throws Exception {
		// Every field holds 0.6 metres; the answers in SCREENS order, in cubic metres.
		String[] answers = { "0.226", "0.216", "0.679", "0.072", "0.905", "0.216", "0.108", "0.108" };
		for (int i = 0; i < SCREENS.length; i++) {
			int[] fields = (int[]) SCREENS[i][1];
			String[] values = new String[fields.length];
			java.util.Arrays.fill(values, "0.6");
			assertEquals(answers[i] + " cubic metres",
					calculate(open((Integer) SCREENS[i][0], METRES, CUBIC_LARGE), fields, values));
		}
	}

	@Test
	public void enterHidesTheKeyboardAndTheMenuHasSettings() throws Exception {
		Activity screen = open(R.id.ImageButtonSphere, MM, CUBIC_SMALL);
		EditText radius = (EditText) screen.findViewById(R.id.txtRadius);
		InputMethodManager imm = (InputMethodManager) screen.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(radius, 0);
		assertTrue(shadowOf(imm).isSoftInputVisible());
		// True means the field consumed Enter; the next check shows the keyboard is then hidden.
		assertTrue(radius.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER)));
		assertFalse(shadowOf(imm).isSoftInputVisible());

		// The PopupMenu only supplies an empty Menu for the activity to inflate its options into.
		Menu menu = new PopupMenu(screen, radius).getMenu();
		assertTrue(screen.onCreateOptionsMenu(menu));
		assertEquals("Settings", menu.findItem(R.id.menu_settings).getTitle());
	}
}
