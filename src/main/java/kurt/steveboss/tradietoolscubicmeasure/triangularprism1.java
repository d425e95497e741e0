/*
 * Computes a prism volume from height, length and width fields: half the product of height and
 * length, times width. onCreate reads the input and output unit strings from the "MyPref"
 * preferences file once, puts the input unit into each field's hint, and makes Enter in a field
 * hide the soft keyboard. On Calculate, empty fields produce a toast. Otherwise the three values
 * are parsed, multiplied and converted to the output unit when the saved pair matches a rule, then
 * shown in the answer label.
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

public class triangularprism1 extends Activity {
	/**
	 * Opened in onCreate. Nothing else in this activity reads or writes the preferences.
	 */
	private SharedPreferences prefs;
	private String prefName = "MyPref";
	private static final String SHAPE_KEY = "shape selected";
	private static final String OUTPUT_KEY = "output";
	private static final String INPUT_KEY = "input";
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before findViewById so the lookups below resolve against this layout.
		setContentView(R.layout.triangularprism1);
		
		//declare activity variables
		final Button calculate = (Button) findViewById(R.id.btnCalculate);
		final EditText txtHeight = (EditText) findViewById(R.id.txtHeight);
		final EditText txtLength = (EditText) findViewById(R.id.txtLength);
		final EditText txtWidth = (EditText) findViewById(R.id.txtWidth);
		prefs = getSharedPreferences(prefName, MODE_PRIVATE);
		// The saved unit strings are captured once. Editing the preferences while this screen
		// stays open does not change the conversion.
		final String inputPref = prefs.getString(INPUT_KEY, "");
		final String outputPref = prefs.getString(OUTPUT_KEY, "");
		// Every field gets the same hint, such as "enter in feet".
		String hint = "enter in " + inputPref;
		txtHeight.setHint(hint);
		txtLength.setHint(hint);
		txtWidth.setHint(hint);
		final TextView displayAnswer =(TextView) findViewById(R.id.lblAnswer);
		
		// Consumes only the key-down of Enter and hides the keyboard for this field's window. The
		// same logic repeats for length and width.
		txtHeight.setOnKeyListener(new View.OnKeyListener() {
			public boolean onKey(View arg0, int arg1, KeyEvent arg2) {
				if ((arg2.getAction() == KeyEvent.ACTION_DOWN) &&
						(arg1 == KeyEvent.KEYCODE_ENTER)) {
					InputMethodManager imm = (InputMethodManager)getBaseContext().getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(txtHeight.getWindowToken(),0);
					return true;
				}
				// Returning false for other keys lets the field handle them normally.
				return false;
			}
		});
		txtLength.setOnKeyListener(new View.OnKeyListener() {
			public boolean onKey(View arg0, int arg1, KeyEvent arg2) {
				if ((arg2.getAction() == KeyEvent.ACTION_DOWN) &&
						(arg1 == KeyEvent.KEYCODE_ENTER)) {
					InputMethodManager imm = (InputMethodManager)getBaseContext().getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(txtLength.getWindowToken(),0);
					return true;
				}
				return false;
			}
		});
		txtWidth.setOnKeyListener(new View.OnKeyListener() {
			public boolean onKey(View arg0, int arg1, KeyEvent arg2) {
				if ((arg2.getAction() == KeyEvent.ACTION_DOWN) &&
						(arg1 == KeyEvent.KEYCODE_ENTER)) {
					InputMethodManager imm = (InputMethodManager)getBaseContext().getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(txtWidth.getWindowToken(),0);
					return true;
				}
				return false;
			}
		});
		
		
		
		// Reads the fields on each click, so edits made after a previous calculation are used.
		calculate.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Only an empty field is caught here. Any non-empty text goes on to
				// Double.parseDouble.
				if (txtHeight.getText().toString().length()==0 || txtLength.getText().toString().length()==0 || txtWidth.getText().toString().length()==0) {
					// Calculation stops here, leaving the answer label unchanged.
					Toast toast = Toast.makeText(getBaseContext(), "Please enter measurements for all fields", Toast.LENGTH_LONG);
					toast.show();
				}
				else {
				String heightString = txtHeight.getText().toString();
				String lengthString = txtLength.getText().toString();
				String widthString = txtWidth.getText().toString();
				
				// Each field must hold a whole or decimal number that Double.parseDouble can read.
				// Otherwise NumberFormatException is thrown from onClick.
				double height = Double.parseDouble(heightString);
				double width = Double.parseDouble(widthString);
				double length = Double.parseDouble(lengthString);
				
				
				// Evaluated left to right in doubles: height × length, then halved, then times
				// width. With height = 3, length = 4 and width = 5: 12 / 2 × 5 = 30 cubic input
				// units.
				double VOLUME = height * length/2 * width; 
				
				//If the METRIC input option is selected...
				if (inputPref.equals("mm") && outputPref.equals("cubic cm")){
					// Metric factors are cubes of 10, 100 or 1000. For mm to cubic metres, 1000³ =
					// 1,000,000,000, so 2,000,000,000 cubic mm shows as 2 cubic metres.
					VOLUME = VOLUME/1000;
				}
				
				else if (inputPref.equals("mm") && outputPref.equals("cubic metres")){
					VOLUME = VOLUME/1000000000;
				}
				
				else if (inputPref.equals("cm") && outputPref.equals("cubic mm")){
					VOLUME = VOLUME * 1000;
				}
				
				else if (inputPref.equals("cm") && outputPref.equals("cubic metres")){
					VOLUME = VOLUME/1000000;
				}
				
				else if (inputPref.equals("metres") && outputPref.equals("cubic mm")){
					VOLUME = VOLUME * 1000000000;
				}
				
				else if (inputPref.equals("metres") && outputPref.equals("cubic cm")){
					VOLUME = VOLUME * 1000000;
				}
				
				//If the IMPERIAL input option is selected...
				else if (inputPref.equals("inches") && outputPref.equals("cubic feet")){
					// Imperial factors are also cubes: 12³ = 1728 cubic inches per cubic foot, 36³
					// = 46656 per cubic yard, and 3³ = 27 cubic feet per cubic yard.
					VOLUME = VOLUME/1728;
				}
				
				else if (inputPref.equals("inches") && outputPref.equals("cubic yards")){
					VOLUME = VOLUME / 46656;
				}
				
				else if (inputPref.equals("feet") && outputPref.equals("cubic inches")){
					VOLUME = VOLUME * 1728;
				}
				
				else if (inputPref.equals("feet") && outputPref.equals("cubic yards")){
					// For example, 81 cubic feet divided by 27 is 3 cubic yards.
					VOLUME = VOLUME/27;
				}
				
				else if (inputPref.equals("yards") && outputPref.equals("cubic inches")){
					VOLUME = VOLUME * 46656;
				}
				
				else if (inputPref.equals("yards") && outputPref.equals("cubic feet")){
					VOLUME = VOLUME * 27;
				}
				// Unmatched unit pairs leave VOLUME in cubed input units. The format rounds to
				// three decimals with locale grouping, for example 1234567.6 becomes 1,234,567.6.
				String VOLUME_formatted = new DecimalFormat("#,##0.###").format(VOLUME);
				// The label shows the number followed by the saved output unit, for example "30
				// cubic feet".
				displayAnswer.setText(VOLUME_formatted + " " + outputPref);
			}		
			
	}
			});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_main, menu);
		// True tells the framework to show the menu inflated above.
		return true;
	}

}
