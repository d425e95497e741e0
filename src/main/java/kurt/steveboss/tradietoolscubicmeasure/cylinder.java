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

/**
 * Screen for a cylinder. The volume is pi times radius squared times height, then converted
 * between the stored length and volume units.
 */
public class cylinder extends Activity {
	private SharedPreferences prefs;
	/**
	 * All eight shape screens read this same preferences file and the same keys. They must match
	 * exactly wherever the unit choices are saved.
	 */
	private String prefName = "MyPref";
	private static final String INPUT_KEY = "input";
	private static final String OUTPUT_KEY = "output";
	private static final String SHAPE_KEY = "shape selected";
	
	/**
	 * These strings must match the stored preference values exactly. The conversion checks compare
	 * them with a case-sensitive equals.
	 */
	String[] itemsInput={"mm",
		    			"cm",
		    			"metres",
		    			"inches",
		    			"feet",
		    			"yards"};
	String[] itemsOutput1 ={"cubic mm",
			      "cubic cm",
			      "cubic metres",
			    };
	String[] itemsOutput2 ={"cubic inches",
			      "cubic feet",
			      "cubic yards", 
			      };

	/**
	 * Standard method called when starting an activity
	 * @param savedInstanceState
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cylinder);

		Button calculate = (Button) this.findViewById(R.id.btnCalculate);
		final EditText txtradius = (EditText) this.findViewById(R.id.txtRadius);
		final EditText txtheight = (EditText) this.findViewById(R.id.txtHeight);
		final TextView displayAnswer = (TextView) this.findViewById(R.id.lblAnswer);
		String txtRadiusHint;
		String txtHeightHint;
	
		prefs = getSharedPreferences(prefName, MODE_PRIVATE);
		// The unit choices are read only once, when the screen is created. If nothing is stored,
		// both are empty: the hints read "enter in " and the volume is left unconverted.
		final String inputPref = prefs.getString(INPUT_KEY, "");
		final String outputPref = prefs.getString(OUTPUT_KEY,"");
		txtRadiusHint = "enter in " + inputPref;
		txtHeightHint = "enter in " + inputPref;
		
		txtradius.setHint(txtRadiusHint);
		txtheight.setHint(txtHeightHint);

		txtradius.setOnKeyListener(new View.OnKeyListener() {
			// Only the Enter key-down is consumed, so the keyboard hides once per press. Other
			// keys return false and reach the field as usual.
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// If the event is a key-down event on the "enter" button
				if ((event.getAction() == KeyEvent.ACTION_DOWN)
						&& (keyCode == KeyEvent.KEYCODE_ENTER)) {
					// hide keyboard
					InputMethodManager imm = (InputMethodManager) getBaseContext()
							.getSystemService(Context.INPUT_METHOD_SERVICE);// hides
																			// keyboard.
																			// uses
																			// a
																			// reference
																			// to
																			// get
																			// a
																			// handle
																			// to
																			// the
																			// inputmethodservice
					imm.hideSoftInputFromWindow(txtradius.getWindowToken(), 0);

					return true;
				}
				return false;
			}
		});

		txtheight.setOnKeyListener(new View.OnKeyListener() {
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// If the event is a key-down event on the "enter" button
				if ((event.getAction() == KeyEvent.ACTION_DOWN)
						&& (keyCode == KeyEvent.KEYCODE_ENTER)) {
					InputMethodManager imm = (InputMethodManager) getBaseContext()
							.getSystemService(Context.INPUT_METHOD_SERVICE);// hides
																			// keyboard.
																			// uses
																			// a
																			// reference
																			// to
																			// get
																			// a
																			// handle
																			// to
																			// the
																			// inputmethodservice
					imm.hideSoftInputFromWindow(txtheight.getWindowToken(), 0);

					return true;
				}
				return false;
			}
		});

		calculate.setOnClickListener(new View.OnClickListener() {
			
			String output;

			// Both fields are checked before parsing, because Double.parseDouble throws
			// NumberFormatException on an empty string. It reads decimals, but throws as well on a
			// lone ".", and nothing catches it.
			public void onClick(View v) {
				// Perform action on click
		    	if(txtradius.getText().toString().length()!=0&&txtheight .getText().toString().length()!=0){
					double pi = Math.PI;
					double volume;
			          String radiusstring = txtradius.getText().toString();//gets entered radius (textbox)
			          String heightstring = txtheight.getText().toString();//gets entered height (textbox) 
			                      
			          double height = Double.parseDouble(heightstring);
			          double radius = Double.parseDouble(radiusstring);
			           
			          // Example: radius 2 and height 5 give pi x 4 x 5, about 62.83 in cubed input
			          // units.
			          volume = pi*radius*radius*height;
			          
			          // Each factor is the length ratio cubed, for example 1000 = 10^3 for mm to
			          // cm and 1728 = 12^3 for inches to feet. At most one branch fires. Unlisted
			          // pairs, including the same unit on both sides, leave the volume unchanged.
			          if ( (inputPref.equals("mm")) && (outputPref.equals("cubic cm"))){
				    	  volume = (volume/1000);
				      }
				      if ( (inputPref.equals("mm")) && (outputPref.equals("cubic metres"))){
				    	  volume = (volume/1000000000);
				      }
				      if ( (inputPref.equals("cm")) && (outputPref.equals("cubic mm"))){
				    	  volume = (volume*1000);
				      }
				      if ( (inputPref.equals("cm")) && (outputPref.equals("cubic metres"))){
				    	  volume = (volume/1000000);
				      }
				      if ( (inputPref.equals("metres")) && (outputPref.equals("cubic mm"))){
				    	  volume = (volume*1000000000);
				      }
				      if ( (inputPref.equals("metres")) && (outputPref.equals("cubic cm"))){
				    	  volume = (volume*1000000);
				      }
				      if ( (inputPref.equals("inches")) && (outputPref.equals("cubic feet"))){
				    	  volume = (volume/1728);
				      }
				      if ( (inputPref.equals("inches")) && (outputPref.equals("cubic yards"))){
				    	  volume = (volume/46656);
				      }
				      if ( (inputPref.equals("feet")) && (outputPref.equals("cubic inches"))){
				    	  volume = (volume*1728);
				      }
				      if ( (inputPref.equals("feet")) && (outputPref.equals("cubic yards"))){
				    	  volume= (volume/27);
				      }
				      if ( (inputPref.equals("yards")) && (outputPref.equals("cubic inches"))){
				    	  volume = (volume*46656);
				      }
				      if ( (inputPref.equals("yards")) && (outputPref.equals("cubic feet"))){
				    	  volume = (volume*27);
				      }
			          
				       // This rounds to three decimals with grouping separators, so 62.8319 shows
				       // as "62.832" and 0.0004 as "0".
				       String volumeratio = new DecimalFormat("#,##0.###").format(volume);
				      output = volumeratio+" "+outputPref;
			          
			          displayAnswer.setText(output);
			          	
		    	}else{
		    		Toast.makeText(getBaseContext(), "Please enter measurements for all fields", Toast.LENGTH_LONG).show();//user error message. toast message popup              
		    	}
			}
		});

	}

	/**
	 * Standard method used for creating a menu
	 * @param menu
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_main, menu);
		return true;
	}
}
