/*
 * Computes the volume of a prism with a trapezium cross-section from four typed measurements, in
 * the unit pair saved in the "MyPref" preferences file. onCreate reads the saved input and output
 * unit strings once and shows the input unit in every field's hint. It also makes Enter in any
 * field hide the soft keyboard. The Calculate listener checks that all four fields are filled and
 * parses them. It then computes the volume in cubed input units, converts it if the saved unit
 * pair has a rule, and writes the formatted result with the output unit to the answer label.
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

public class trapezoidalprism extends Activity {
	/**
	 * Handle to the "MyPref" file, opened with MODE_PRIVATE in onCreate and read only there.
	 */
	private SharedPreferences prefs;
	private String prefName = "MyPref";
	private static final String SHAPE_KEY = "shape selected";
	private static final String OUTPUT_KEY = "output";
	private static final String INPUT_KEY = "input";
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before the findViewById calls below, or they find no views.
		setContentView(R.layout.trapezoidalprism);
				
		//declare activity variables
		
		final Button calculate = (Button) findViewById(R.id.btnCalculate);
		final EditText txtHeight = (EditText) findViewById(R.id.txtHeight); //input the trapezium height
		final EditText txtLength = (EditText) findViewById(R.id.txtLength);
		final EditText txtA = (EditText) findViewById(R.id.txtA);
		final EditText txtB = (EditText) findViewById(R.id.txtB);
		final TextView displayAnswer =(TextView) findViewById(R.id.lblAnswer);
		prefs = getSharedPreferences(prefName, MODE_PRIVATE);
		// Both unit strings are read once and captured by the click listener, so a unit change
		// saved elsewhere only takes effect when onCreate runs again.
		final String inputPref = prefs.getString(INPUT_KEY, "");
		final String outputPref = prefs.getString(OUTPUT_KEY, "");
		// All four fields share this hint, for example "enter in cm" when the saved input unit is
		// cm.
		String hint = "enter in " + inputPref;
		txtHeight.setHint(hint);
		txtLength.setHint(hint);
		txtA.setHint(hint);
		txtB.setHint(hint);
		// Enter on key-down is consumed and closes the soft keyboard. The same handler is repeated
		// for the other three fields.
		txtHeight.setOnKeyListener(new View.OnKeyListener() {
			public boolean onKey(View arg0, int arg1, KeyEvent arg2) {
				if ((arg2.getAction() == KeyEvent.ACTION_DOWN) &&
						(arg1 == KeyEvent.KEYCODE_ENTER)) {
					InputMethodManager imm = (InputMethodManager)getBaseContext().getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(txtHeight.getWindowToken(),0);
					return true;
				}
				// Other keys, and the key-up of Enter, are passed on so normal typing still
				// reaches the field.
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
		txtA.setOnKeyListener(new View.OnKeyListener() {
			public boolean onKey(View arg0, int arg1, KeyEvent arg2) {
				if ((arg2.getAction() == KeyEvent.ACTION_DOWN) &&
						(arg1 == KeyEvent.KEYCODE_ENTER)) {
					InputMethodManager imm = (InputMethodManager)getBaseContext().getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(txtA.getWindowToken(),0);
					return true;
				}
				return false;
			}
		});
		txtB.setOnKeyListener(new View.OnKeyListener() {
			public boolean onKey(View arg0, int arg1, KeyEvent arg2) {
				if ((arg2.getAction() == KeyEvent.ACTION_DOWN) &&
						(arg1 == KeyEvent.KEYCODE_ENTER)) {
					InputMethodManager imm = (InputMethodManager)getBaseContext().getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(txtB.getWindowToken(),0);
					return true;
				}
				return false;
			}
		});
		
		calculate.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Only empty fields are stopped here. Any other text goes straight to
				// Double.parseDouble.
				if (txtHeight.getText().toString().length()==0 || txtLength.getText().toString().length()==0 || txtA.getText().toString().length()==0 || txtB.getText().toString().length()==0){
					// Nothing is calculated in this case, and the answer label keeps whatever it
					// showed before.
					Toast toast = Toast.makeText(getBaseContext(), "Please enter measurements for all fields", Toast.LENGTH_LONG);
					toast.show();
				}
				else {
				String heightString = txtHeight.getText().toString();
				String lengthString = txtLength.getText().toString();
				String AString = txtA.getText().toString();
				String BString = txtB.getText().toString();
				
				// Double.parseDouble reads whole or decimal numbers such as "2.5". Text such as a
				// lone "." throws NumberFormatException out of onClick.
				double height = Double.parseDouble(heightString);
				double length = Double.parseDouble(lengthString);
				double a = Double.parseDouble(AString);
				double b = Double.parseDouble(BString);
				
				// Adds a and b, multiplies by height and length, then halves. With a = 2, b = 4,
				// height = 3 and length = 5: (2 + 4) × 3 × 5 / 2 = 45 cubic input units.
				double VOLUME = (a + b) * height * length / 2;
				
				
				
				//If the METRIC input option is selected...
				if (inputPref.equals("mm") && outputPref.equals("cubic cm")){
					// Each factor is the linear ratio cubed. There are 10 mm in a cm, so 10³ =
					// 1000, and 45000 cubic mm becomes 45 cubic cm. Only the twelve pairs below
					// change the value. A same-unit pair such as cm with cubic cm passes through
					// unchanged.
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
					// There are 12 inches in a foot and 12³ = 1728. The next branch uses 36³ =
					// 46656 for inches per yard. For example, 3456 cubic inches becomes 2 cubic
					// feet.
					VOLUME = VOLUME/1728;
				}
				
				else if (inputPref.equals("inches") && outputPref.equals("cubic yards")){
					VOLUME = VOLUME / 46656;
				}
				
				else if (inputPref.equals("feet") && outputPref.equals("cubic inches")){
					VOLUME = VOLUME * 1728;
				}
				
				else if (inputPref.equals("feet") && outputPref.equals("cubic yards")){
					// There are 3 feet in a yard and 3³ = 27, so 54 cubic feet becomes 2 cubic
					// yards.
					VOLUME = VOLUME/27;
				}
				
				else if (inputPref.equals("yards") && outputPref.equals("cubic inches")){
					VOLUME = VOLUME * 46656;
				}
				
				else if (inputPref.equals("yards") && outputPref.equals("cubic feet")){
					VOLUME = VOLUME * 27;
				}
				// If no branch matched, VOLUME is still in cubed input units. The format rounds to
				// three decimals with default-locale grouping, so 1234567.6 shows as 1,234,567.6 and
				// 0.4 shows as 0.4.
				String VOLUME_formatted = new DecimalFormat("#,##0.###").format(VOLUME);
				// The saved output string is appended as it is, giving text such as "45 cubic cm".
				displayAnswer.setText(VOLUME_formatted + " " + outputPref);
			}		
			
	}
			});
					
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_main, menu);
		// Returning true lets the inflated menu be shown.
		return true;
	}

}
