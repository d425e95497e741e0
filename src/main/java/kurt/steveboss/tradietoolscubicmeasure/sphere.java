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
 * Screen for a sphere. The volume is four thirds of pi times radius cubed, then converted between
 * the stored units.
 */
public class sphere extends Activity {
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
	 * Standard method called when starting an activity
	 * @param savedInstanceState
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sphere);

		Button calculate = (Button) this.findViewById(R.id.btnCalculate);
		final EditText txtradius = (EditText) this.findViewById(R.id.txtRadius);
		String txtRadiusHint;
	
		prefs = getSharedPreferences(prefName, MODE_PRIVATE);
		// The units are read only once, when the screen is created. If they are empty, the hint
		// reads "enter in " and no conversion applies.
		final String inputPref = prefs.getString(INPUT_KEY, "");
		final String outputPref = prefs.getString(OUTPUT_KEY,"");
		txtRadiusHint = "enter in " + inputPref;
		
		
		txtradius.setHint(txtRadiusHint);
		final TextView displayAnswer = (TextView) this.findViewById(R.id.lblAnswer);



		txtradius.setOnKeyListener(new View.OnKeyListener() {
			// Only the Enter key-down is consumed, so the keyboard hides once per press. Other
			// keys return false.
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


		calculate.setOnClickListener(new View.OnClickListener() {
			double volume;
			String output;

			// The empty check guards the parse, because Double.parseDouble throws
			// NumberFormatException on an empty string. It reads decimals, but also throws on a
			// lone ".", and nothing catches it.
			public void onClick(View v) {
				// Perform action on click
		    	if(txtradius.getText().toString().length()!=0){
			          String radiusstring = txtradius.getText().toString();//gets entered radius (textbox)
			          
			          double radius = Double.parseDouble(radiusstring);
					double pi = Math.PI;
			          
			          // Multiplying by 4 before dividing by 3 keeps the double arithmetic. Written
			          // as 4/3 first, it would be integer division and give 1. Example: radius 3
			          // gives 36 x pi, about 113.1.
			          volume = 4*pi*radius*radius*radius/3;
			         
			          // Each factor is the length ratio cubed, for example 1000 for mm to cm and
			          // 27 for feet to yards. At most one branch fires. Unlisted pairs leave the
			          // volume unconverted.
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
				    	  volume= (volume/46656);
				      }
				      if ( (inputPref.equals("feet")) && (outputPref.equals("cubic inches"))){
				    	  volume= (volume*1728);
				      }
				      if ( (inputPref.equals("feet")) && (outputPref.equals("cubic yards"))){
				    	  volume= (volume/27);
				      }
				      if ( (inputPref.equals("yards")) && (outputPref.equals("cubic inches"))){
				    	  volume= (volume*46656);
				      }
				      if ( (inputPref.equals("yards")) && (outputPref.equals("cubic feet"))){
				    	  volume= (volume*27);
				      }
					   // This rounds to three decimals with grouping, so 113.0973 shows as "113.097".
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
