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
 * Screen for a rectangular box. The volume is length times width times height, then converted from
 * the stored length unit to the stored volume unit.
 */
public class cube extends Activity {
	private SharedPreferences prefs;
	/**
	 * All eight shape screens read this same preferences file and the same keys. The name and keys
	 * must match exactly wherever the unit choices are saved.
	 */
	private String prefName="MyPref";
	private static final String INPUT_KEY="input";
	private static final String OUTPUT_KEY="output";
	private static final String SHAPE_KEY="shape selected";
	 
	 
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		setContentView(R.layout.cube); 
		
		Button calculate = (Button) this.findViewById(R.id.btnCalculate); 
		final EditText txtHeight = (EditText) this.findViewById(R.id.txtHeight);
		final EditText txtLength = (EditText) this.findViewById(R.id.txtLength);
		final EditText txtWidth = (EditText) this.findViewById(R.id.txtWidth);
		prefs = getSharedPreferences(prefName, MODE_PRIVATE);
		// The unit choices are read only once, here. A change made while this screen is open shows
		// only after the screen is recreated. If nothing is stored, both values are empty: the
		// hints read "enter in " and no conversion branch matches.
		final String inputPref= prefs.getString(INPUT_KEY,"");
		final String outputPref= prefs.getString(OUTPUT_KEY,"");
		String txtHeightHint = "enter in "+inputPref;
		String txtLengthHint = "enter in "+inputPref;
		String txtWidthHint = "enter in "+inputPref;
		txtHeight.setHint(txtHeightHint);
		txtLength.setHint(txtLengthHint);
		txtWidth.setHint(txtWidthHint);
		
		final TextView displayAnswer = (TextView) this.findViewById(R.id.lblAnswer);
		
		
		txtHeight.setOnKeyListener(new View.OnKeyListener() { 
		    // Only the Enter key-down is consumed. The keyboard hides once per press and Enter
		    // never reaches the field. Every other key returns false and types normally.
		    public boolean onKey(View v, int keyCode, KeyEvent event) {
		        // If the event is a key-down event on the "enter" button
		        if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
		            (keyCode == KeyEvent.KEYCODE_ENTER)) {
		          //hide keyboard
		          InputMethodManager imm = (InputMethodManager)getBaseContext().getSystemService(Context.INPUT_METHOD_SERVICE);//hides keyboard. uses a reference to get a handle to the inputmethodservice
		          imm.hideSoftInputFromWindow(txtHeight.getWindowToken(), 0);
		          
		            
		          return true;
		        }
		        return false;
		    }
		});
		
		txtLength.setOnKeyListener(new View.OnKeyListener() { 
		    public boolean onKey(View v, int keyCode, KeyEvent event) {
		        // If the event is a key-down event on the "enter" button
		        if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
		            (keyCode == KeyEvent.KEYCODE_ENTER)) {
			  	  InputMethodManager imm = (InputMethodManager)getBaseContext().getSystemService(Context.INPUT_METHOD_SERVICE);//hides keyboard. uses a reference to get a handle to the inputmethodservice
		          imm.hideSoftInputFromWindow(txtLength.getWindowToken(), 0);
		            
		          return true;
		        }
		        return false;
		    }
		});
		
		txtWidth.setOnKeyListener(new View.OnKeyListener() { 
		    public boolean onKey(View v, int keyCode, KeyEvent event) {
		        // If the event is a key-down event on the "enter" button
		        if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
		            (keyCode == KeyEvent.KEYCODE_ENTER)) {
		          //hide keyboard	
		          InputMethodManager imm = (InputMethodManager)getBaseContext().getSystemService(Context.INPUT_METHOD_SERVICE);//hides keyboard. uses a reference to get a handle to the inputmethodservice
		          imm.hideSoftInputFromWindow(txtWidth.getWindowToken(), 0);
		            return true;
		        }
		        return false;
		    }
		});
		
		
		calculate.setOnClickListener(new View.OnClickListener() {
			double volume;
			String output;
			// The empty checks must come first, because Double.parseDouble throws
			// NumberFormatException on an empty string. It reads decimals such as 2.5, but throws
			// on a lone "." or a unit suffix, and nothing here catches it.
			public void onClick(View v) {
				 
		          // Perform action on click
		    	if(txtHeight.getText().toString().length()!=0&&txtLength .getText().toString().length()!=0&&txtWidth.getText().toString().length()!=0){

			          String heightstring = txtHeight.getText().toString();//gets entered height (textbox)
			          String lengthstring = txtLength.getText().toString();//gets entered length (textbox) 
			          String widthstring = txtWidth.getText().toString(); //gets entered width (textbox) 
			          
			          double height = Double.parseDouble(heightstring);
			          double width = Double.parseDouble(widthstring);
			          double length = Double.parseDouble(lengthstring);
			          
			          // Example: 2000 x 1000 x 500 entered in mm gives 1,000,000,000 cubic mm. The
			          // mm to cubic metres branch turns that into 1.
			          volume = (height * length * width);
				        
			          
			          
			          
				      // Each factor is the length ratio cubed: 10^3 = 1000 for mm to cm, 1000^3
				      // for mm to metres, 12^3 = 1728 for inches to feet, 36^3 = 46656 for inches
				      // to yards and 3^3 = 27 for feet to yards. Every pair is distinct, so at
				      // most one branch fires. Any pair not listed, such as mm with cubic mm,
				      // leaves the volume in cubed input units.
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
				      // This rounds to three decimals with locale grouping. For example, 1234.6
				      // shows as "1,234.6" and 0.0126 as "0.013".
				      String volumeratio = new DecimalFormat("#,##0.###").format(volume);
				      output = volumeratio+" "+outputPref;
			          displayAnswer.setText(output); 
		    	}else{
		    		Toast.makeText(getBaseContext(), "Please enter measurements for all fields", Toast.LENGTH_LONG).show();//user error message. toast message popup              
		    	}
		        }
			});
	        
	        
	       
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_main, menu);
		return true;
	}

}
