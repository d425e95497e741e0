/*
 * Computes a cone's volume from a radius and height typed in the unit chosen on the previous
 * screen, and shows it in the chosen cubic unit. onCreate reads INPUT_KEY and OUTPUT_KEY once and
 * puts the input unit into both field hints. The Calculate button parses the fields, applies
 * πr²h/3, rescales by the unit pair and prints the result followed by the output unit.
 */
package kurt.steveboss.tradietoolscubicmeasure;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DecimalFormat;

public class cone extends Activity {
	private SharedPreferences prefs;
	/**
	 * These keys and prefName must match MainActivity's, or the unit choices read back as empty.
	 */
	private static final String SHAPE_KEY="shape selected";
	private static final String INPUT_KEY="input";
	private static final String OUTPUT_KEY="output";
	private String prefName = "MyPref";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cone);

		// get widgets
		Button calculate = (Button) findViewById(R.id.btnCalculate);
		final EditText txtradius = (EditText) findViewById(R.id.txtRadius);
		final EditText txtheight = (EditText) findViewById(R.id.txtHeight);
		final TextView displayAnswer = (TextView) findViewById(R.id.lblAnswer);
		
		prefs = getSharedPreferences(prefName, MODE_PRIVATE);
		// Read once and captured as finals by the listener, so choices made after this screen
		// opened are not seen until it is recreated; an empty default matches no conversion
		// branch.
		final String inputPref=prefs.getString(INPUT_KEY, "");
		final String outputPref=prefs.getString(OUTPUT_KEY, "");
		
		String hintText="enter in " + inputPref;
		txtradius.setHint(hintText);
		txtheight.setHint(hintText);

		// hide the soft keypad from view after getting last input
		txtradius.setOnKeyListener(new View.OnKeyListener() {

			// Only Enter on key-down hides the keyboard, and returning true consumes that key;
			// every other key returns false and types normally.
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				boolean handled = false;
				if (event.getAction() == KeyEvent.ACTION_DOWN
						&& keyCode == KeyEvent.KEYCODE_ENTER) {

					InputMethodManager imm = (InputMethodManager) getBaseContext()
							.getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(txtradius.getWindowToken(), 0);
					handled = true;

				}
				return handled;
			}

		});
		txtheight.setOnKeyListener(new View.OnKeyListener() {

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				boolean handled = false;
				if (event.getAction() == KeyEvent.ACTION_DOWN
						&& keyCode == KeyEvent.KEYCODE_ENTER) {

					InputMethodManager imm = (InputMethodManager) getBaseContext()
							.getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(txtheight.getWindowToken(), 0);
					handled = true;

				}
				return handled;
			}

		});

		calculate.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Only empty fields are caught here, by length, so any non-empty text goes on to
				// parsing.
				if (txtradius.getText().toString().length() == 0
						|| txtheight.getText().toString().length() == 0) {

					Toast.makeText(getBaseContext(),
							"Please enter measurements for all fields",
							Toast.LENGTH_LONG).show();
				} else {
					String rs = txtradius.getText().toString();
					String hs = txtheight.getText().toString();
					double pi = Math.PI;
					// Double.parseDouble reads whole or decimal numbers such as 2.5; other text, such
					// as a lone ".", throws NumberFormatException.
					double h = Double.parseDouble(hs);
					double r = Double.parseDouble(rs);

					// The volume is in cubic input units: r = 10 and h = 30 give 100 × π × 30 / 3
					// = 1000π ≈ 3141.593.
					double cubicAnswer = (r * r * pi * h) / 3;

					// Only pairs with differing units appear, so a same-unit pair such as mm with
					// cubic mm keeps the value unchanged. In the example above, mm to cubic cm
					// divides by 1000, giving about 3.142. The largest factor, 1000 × 1000 × 1000
					// = 10^9, still fits in an int before it is widened to double.
					if (inputPref.equals("mm") && outputPref.equals("cubic cm")) {
						cubicAnswer /= (100 * 10);
					} else if (inputPref.equals("mm") && outputPref.equals("cubic metres")) {
						cubicAnswer /= (1000 * 1000 * 1000);
					} else if (inputPref.equals("cm") && outputPref.equals("cubic mm")) {
						cubicAnswer *= (100 * 10);
					} else if (inputPref.equals("cm") && outputPref.equals("cubic metres")) {
						cubicAnswer /= (100 * 100 * 100);
					} else if (inputPref.equals("metres") && outputPref.equals("cubic mm")) {
						cubicAnswer *= (1000 * 1000 * 1000);
					} else if (inputPref.equals("metres") && outputPref.equals("cubic cm")) {
						cubicAnswer *= (100 * 100 * 100);
					} else if (inputPref.equals("inches") && outputPref.equals("cubic feet")) {
						cubicAnswer /= (12 * 12 * 12);
					} else if (inputPref.equals("inches") && outputPref.equals("cubic yards")) {
						cubicAnswer /= (36 * 36 * 36);
					} else if (inputPref.equals("feet") && outputPref.equals("cubic inches")) {
						cubicAnswer *= (12 * 12 * 12);
					} else if (inputPref.equals("feet") && outputPref.equals("cubic yards")) {
						cubicAnswer /= (3 * 3 * 3);
					} else if (inputPref.equals("yards") && outputPref.equals("cubic inches")) {
						cubicAnswer *= (36 * 36 * 36);
					} else if (inputPref.equals("yards") && outputPref.equals("cubic feet")) {
						cubicAnswer *= (3 * 3 * 3);
					} 
					
					// format number with commas
					String ca = new DecimalFormat("#,##0.###").format(cubicAnswer);
					// ca groups thousands and keeps at most three decimals, rounding the rest:
					// 3141.5927 shows as "3,141.593" and 5.0 as "5".
					displayAnswer.setText(ca+" "+outputPref);

				}

			}
		});
	}

	/**
	 * Inflates the menu resource named activity_main; returning true lets the menu be shown.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_main, menu);
		return true;
	}

}
