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
 * Screen for a rectangular pyramid. The volume is length times width times height divided by 3,
 * then converted between the stored units.
 */
public class pyramid extends Activity {
	private SharedPreferences prefs;
	/**
	 * All eight shape screens read this same preferences file and the same keys. They must match
	 * exactly wherever the unit choices are saved.
	 */
	private String prefName="MyPref";
	private static final String INPUT_KEY="input";
	private static final String OUTPUT_KEY="output";
	private static final String SHAPE_KEY="shape selected";
	
	/**
	 * Standard method called when starting an activity
	 * @param savedInstanceState
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pyramid);
		
		Button calculate = (Button) this.findViewById(R.id.btnCalculate); 
		final EditText txtHeight = (EditText) this.findViewById(R.id.txtHeight);
		final EditText txtLength = (EditText) this.findViewById(R.id.txtLength);
		final EditText txtWidth = (EditText) this.findViewById(R.id.txtWidth);
		
		prefs = getSharedPreferences(prefName, MODE_PRIVATE);
		// The units are read only once, when the screen is created. If nothing is stored, the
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
		    // Only the Enter key-down is consumed. This hides the keyboard once per press and
		    // keeps Enter out of the field. Other keys return false.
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
			
			
			// The empty checks guard the parse, because Double.parseDouble throws
			// NumberFormatException on an empty string. It reads decimals, but also throws on a
			// lone ".", and nothing catches it.
			public void onClick(View v) {
				 
		          // Perform action on click
		    	if(txtHeight.getText().toString().length()!=0&&txtLength .getText().toString().length()!=0&&txtWidth.getText().toString().length()!=0){
		    		 
		          String heightstring = txtHeight.getText().toString();//gets entered height (textbox)
		          String lengthstring = txtLength.getText().toString();//gets entered length (textbox) 
		          String widthstring = txtWidth.getText().toString(); //gets entered width (textbox) 
		          
		          double height = Double.parseDouble(heightstring);
		          double width = Double.parseDouble(widthstring);
		          double length = Double.parseDouble(lengthstring);
		          
		          // The operands are doubles, so the division by 3 keeps fractions. Example: 3 x 4
		          // x 5 = 60, divided by 3 gives 20. Example: 1 x 1 x 1 gives 0.333..., which
		          // displays as "0.333".
		          volume = ((height * length * width)/3);
			        
			      // Each factor is the length ratio cubed: 1000 for mm to cm, 1000000000 for mm to
			      // metres, 1728 for inches to feet, 46656 for inches to yards and 27 for feet to
			      // yards. At most one branch fires. Unlisted pairs leave the volume in cubed
			      // input units.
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
			      // This rounds to three decimals with locale grouping, so 1234.6 becomes "1,234.6".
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
