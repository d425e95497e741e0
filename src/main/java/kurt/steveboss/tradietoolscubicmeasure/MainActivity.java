/*
 * Walks the user from a shape choice through unit choices to that shape's calculator screen,
 * passing each step's result through the "MyPref" SharedPreferences file rather than through
 * intent extras. A shape button stores the shape name and opens the input-unit dialog. That
 * dialog's OK opens a metric or imperial output dialog, depending on the stored input unit. The
 * output dialog's OK copies its choice into the output key and starts the activity for the stored
 * shape, which reads the input and output keys back, so the item strings here must match the
 * strings it compares against.
 */
package kurt.steveboss.tradietoolscubicmeasure;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

public class MainActivity extends Activity {
	/**
	 * Reassigned from getSharedPreferences before each use, so every handler reads the same file
	 * whichever one ran first.
	 */
	private SharedPreferences prefs;
	/**
	 * These key strings and prefName are repeated literally in cone, which reads INPUT_KEY and
	 * OUTPUT_KEY; renaming one side alone makes the reader fall back to its empty default.
	 */
	private static final String SHAPE_KEY="shape selected";
	private static final String INPUT_KEY="input";
	private static final String OUTPUT_KEY="output";
	/**
	 * OUTPUT_KEY1 holds the pending metric choice and OUTPUT_KEY2 the imperial one; the shape
	 * screens read only OUTPUT_KEY, which is written when an output dialog's OK is pressed.
	 */
	private static final String OUTPUT_KEY1="output1";
	private static final String OUTPUT_KEY2="output2";
	
	/**
	 * The dialogs store these strings verbatim, so their spellings must match the comparisons in
	 * callOutputDialog and cone; "mm", "cm" and "metres" lead to the metric output dialog and the
	 * rest to the imperial one.
	 */
	String[] itemsInput={"mm","cm","metres","inches","feet","yards"};
	String[] itemsOutput1={"cubic mm","cubic cm","cubic metres"};
	String[] itemsOutput2={"cubic inches","cubic feet","cubic yards"};
	
	private String prefName = "MyPref";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		// Nav buttons
		ImageButton ibCone = (ImageButton) findViewById(R.id.ImageButtonCone);
		ImageButton ibCube = (ImageButton) findViewById(R.id.ImageButtonCube);
		ImageButton ibCylinder=(ImageButton) findViewById(R.id.ImageButtonCylinder);
		ImageButton ibTrapezoidalPrism=(ImageButton) findViewById(R.id.ImageButtonTrapezoidalprism);
		ImageButton ibSphere=(ImageButton) findViewById(R.id.ImageButtonSphere);
		ImageButton ibTriangularPrism1=(ImageButton) findViewById(R.id.ImageButtonTriangularPrism1);
		ImageButton ibPyramid=(ImageButton) findViewById(R.id.ImageButtonPyramid);
		ImageButton ibTriangularPrism2=(ImageButton) findViewById(R.id.ImageButtonTriangularPrism2);
		
		//set default settings for input and output options. A recreated activity (a rotation)
		// restores its dialogs with their checked items, so it keeps the stored units too.
		if (savedInstanceState == null) {
			setDefaultPrefs();
		}

		
		// AlertDialog buttons (imagebuttons) & input device dialog
		ibCone.setOnClickListener(new View.OnClickListener() {
			// The eight listeners differ only in the shape name they store, and each name must
			// equal one tested in callShapeActivity or the final OK starts nothing.
			public void onClick(View v) {
				// commit writes synchronously, so the shape is stored
				// before any dialog can finish.
				prefs = getSharedPreferences(prefName, MODE_PRIVATE);
				
				SharedPreferences.Editor editor=prefs.edit();
				editor.putString(SHAPE_KEY, "Cone");
				editor.commit();
				// Id 0 is the input-unit dialog; showDialog builds it through onCreateDialog only
				// the first time and reuses it afterwards, keeping its last checked item.
				showDialog(0);
			}
		});
		ibCube.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				prefs = getSharedPreferences(prefName, MODE_PRIVATE);
				
				SharedPreferences.Editor editor=prefs.edit();
				editor.putString(SHAPE_KEY, "Cube");
				editor.commit();
				showDialog(0);
			}
		});
		ibCylinder.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				prefs = getSharedPreferences(prefName, MODE_PRIVATE);
				
				SharedPreferences.Editor editor=prefs.edit();
				editor.putString(SHAPE_KEY, "Cylinder");
				editor.commit();
				showDialog(0);
			}
		});
		ibTrapezoidalPrism.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				prefs = getSharedPreferences(prefName, MODE_PRIVATE);
				
				SharedPreferences.Editor editor=prefs.edit();
				editor.putString(SHAPE_KEY, "Trapezoidal_Prism");
				editor.commit();
				showDialog(0);
			}
		});
		ibSphere.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				prefs = getSharedPreferences(prefName, MODE_PRIVATE);
				
				SharedPreferences.Editor editor=prefs.edit();
				editor.putString(SHAPE_KEY, "Sphere");
				editor.commit();
				showDialog(0);
			}
		});
		ibTriangularPrism1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				prefs = getSharedPreferences(prefName, MODE_PRIVATE);
				
				SharedPreferences.Editor editor=prefs.edit();
				editor.putString(SHAPE_KEY, "Triangular Prism 1");
				editor.commit();
				showDialog(0);
			}
		});
		ibPyramid.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				prefs = getSharedPreferences(prefName, MODE_PRIVATE);
				
				SharedPreferences.Editor editor=prefs.edit();
				editor.putString(SHAPE_KEY, "Pyramid");
				editor.commit();
				showDialog(0);
			}
		});
		ibTriangularPrism2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				prefs = getSharedPreferences(prefName, MODE_PRIVATE);
				
				SharedPreferences.Editor editor=prefs.edit();
				editor.putString(SHAPE_KEY, "Triangular Prism 2");
				editor.commit();
				showDialog(0);
			}
		});
	}
	
	/**
	 * Runs on a fresh onCreate, so choices from an earlier run are reset. Each value must equal
	 * index 0 of its item array, because each dialog preselects index 0 and its OK button reads
	 * the stored key even if no item was tapped. OUTPUT_KEY is not set here; only an output
	 * dialog's OK writes it.
	 */
	public void setDefaultPrefs(){
		prefs = getSharedPreferences(prefName, MODE_PRIVATE);
		
		SharedPreferences.Editor editor=prefs.edit();
		editor.putString(INPUT_KEY, "mm");
		editor.putString(OUTPUT_KEY1, "cubic mm");
		editor.putString(OUTPUT_KEY2, "cubic inches");
		editor.commit();
	}
	// create Alertdialog

	protected Dialog onCreateDialog(int id) {
		// Builds one of three single-choice dialogs by id: 0 asks for the input unit, 1 offers
		// metric volumes and 2 imperial volumes. Each list's tap handler writes the chosen string
		// straight to preferences, so the OK handlers read the stored value, not the dialog's
		// state.
		Dialog dialog1;
		Bitmap bitmapOrg = BitmapFactory.decodeResource(getResources(),
				R.drawable.measuring_tape_icon_bmp);

		int width = bitmapOrg.getWidth();

		int height = bitmapOrg.getHeight();
		// Scaling each axis separately forces the icon to 200 by 200 pixels whatever its
		// proportions: a 400 by 100 bitmap gives scaleWidth 0.5 and scaleHeight 2.0.
		int newWidth = 200;
		int newHeight = 200;

		// calculate the scale
		float scaleWidth = ((float) newWidth) / width;
		float scaleHeight = ((float) newHeight) / height;

		// createa matrix for the manipulation
		Matrix matrix = new Matrix();
		// resize the bit map
		matrix.postScale(scaleWidth, scaleHeight);
		// rotate the Bitmap
		matrix.postRotate(0);

		// recreate the new Bitmap
		Bitmap resizedBitmap = Bitmap
				.createBitmap(bitmapOrg, 0, 0, width, height, matrix, true);

		// make a Drawable from Bitmap to allow to set the BitMap
		// to the ImageView, ImageButton or what ever
		BitmapDrawable bmd = new BitmapDrawable(resizedBitmap);
		// The icon is decoded and scaled before the switch, so all three dialogs share the same
		// image.
		switch (id) {
		case 0:
			dialog1 = new AlertDialog.Builder(this)
					// Set icon
					.setIcon(bmd)

					// Set title
					.setTitle("What are you measuring in?")

					.setPositiveButton("OK",
							new DialogInterface.OnClickListener() {

								public void onClick(DialogInterface dialog,
										int which) {
									// Picks the output dialog from INPUT_KEY as stored by the list
									// below, or by setDefaultPrefs if no item was tapped.
									callOutputDialog();
								}
							})
					.setSingleChoiceItems(itemsInput, 0,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									prefs = getSharedPreferences(prefName, MODE_PRIVATE);
									SharedPreferences.Editor editor=prefs.edit();
									
									// set the correct output options for radio buttons on next dialog depending on choice made here
									editor.putString(INPUT_KEY, itemsInput[which]);
									editor.commit();
								}
							})

					// Create
					.create();
			break;

		case 1: // output dialog
			dialog1 = new AlertDialog.Builder(this)
					// Set icon
					.setIcon(bmd)

					// Set title
					.setTitle("What do you want the output to be?")
					// Set the "ok" button
					.setPositiveButton("OK",
							new DialogInterface.OnClickListener() {

								public void onClick(DialogInterface dialog,
										int which) {
									prefs = getSharedPreferences(prefName, MODE_PRIVATE);
									SharedPreferences.Editor editor=prefs.edit();
									// Copies the pending metric choice into OUTPUT_KEY, the only
									// key the shape screen reads; with no tap it is "cubic mm"
									// from setDefaultPrefs.
									editor.putString(OUTPUT_KEY, prefs.getString(OUTPUT_KEY1, ""));
									editor.commit();
									
									// commit has already written OUTPUT_KEY synchronously, so the
									// new activity's onCreate reads the fresh value.
									callShapeActivity();

								}

							})

					.setSingleChoiceItems(itemsOutput1, 0,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									prefs = getSharedPreferences(prefName, MODE_PRIVATE);
									SharedPreferences.Editor editor=prefs.edit();
									
									editor.putString(OUTPUT_KEY1, itemsOutput1[which]);
									editor.commit();
									

								}
							})
					// Create
					.create();
			break;

		case 2: // output 2 dialog
			dialog1 = new AlertDialog.Builder(this)
					// Set icon
					.setIcon(bmd)

					// Set title
					.setTitle("What do you want the output to be in?")
					// Set the "ok" button
					.setPositiveButton("OK",
							new DialogInterface.OnClickListener() {

								public void onClick(DialogInterface dialog,
										int which) {
									prefs = getSharedPreferences(prefName, MODE_PRIVATE);
									
									SharedPreferences.Editor editor=prefs.edit();
									
									// Same hand-off as the metric dialog but with the imperial
									// choice, which defaults to "cubic inches".
									editor.putString(OUTPUT_KEY, prefs.getString(OUTPUT_KEY2, ""));
									editor.commit();
									
									callShapeActivity();

								}

							})

					.setSingleChoiceItems(itemsOutput2, 0,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									prefs = getSharedPreferences(prefName, MODE_PRIVATE);
									SharedPreferences.Editor editor=prefs.edit();
								
									editor.putString(OUTPUT_KEY2, itemsOutput2[which]);
									editor.commit();


								}
							})
					// Create
					.create();
			break;

		default:
			// Ids other than 0, 1 and 2 produce no dialog.
			dialog1 = null;
		}

		return dialog1;
	}

	/**
	 * Maps the stored shape name to an intent action and starts that activity. The names are
	 * distinct, so at most one branch matches, and an unknown or missing shape (empty default)
	 * starts nothing.
	 */
	protected void callShapeActivity() {
		prefs = getSharedPreferences(prefName, MODE_PRIVATE);
		String shape=prefs.getString(SHAPE_KEY, "");
		 
		// call appropriate activity
		if (shape.equals("Cone")) {
			Intent i = new Intent("kurt.steveboss.cone");
			startActivity(i);
		}
		if (shape.equals("Cube")) {
			Intent i = new Intent("kurt.steveboss.cube");
			startActivity(i);
		}
		if (shape.equals("Cylinder")) {
			Intent i = new Intent("kurt.steveboss.cylinder");
			startActivity(i);
		}
		if (shape.equals("Trapezoidal_Prism")) {
			Intent i = new Intent("kurt.steveboss.trapezoidalprism");
			startActivity(i);
		}
		if (shape.equals("Sphere")) {
			Intent i = new Intent("kurt.steveboss.sphere");
			startActivity(i);
		}
		if (shape.equals("Triangular Prism 1")) {
			Intent i = new Intent("kurt.steveboss.triangularprism1");
			startActivity(i);
		}
		if (shape.equals("Pyramid")) {
			Intent i = new Intent("kurt.steveboss.pyramid");
			startActivity(i);
		}
		if (shape.equals("Triangular Prism 2")) {
			Intent i = new Intent("kurt.steveboss.triangularprism2");
			startActivity(i);
		}

	}

	/**
	 * Sends "mm", "cm" and "metres" to dialog 1 and "inches", "feet" and "yards" to dialog 2, so
	 * the output unit stays in the input's measuring system; any other stored value opens no
	 * dialog.
	 */
	protected void callOutputDialog() {
		prefs = getSharedPreferences(prefName, MODE_PRIVATE);
		String inputPref=prefs.getString(INPUT_KEY, "");
		
		if (inputPref.equals("mm")) {
			showDialog(1);
		}
		if (inputPref.equals("metres")) {
			showDialog(1);
		}
		if (inputPref.equals("cm")) {
			showDialog(1);
		}
		if (inputPref.equals("inches")) {
			showDialog(2);
		}
		if (inputPref.equals("feet")) {
			showDialog(2);
		}
		if (inputPref.equals("yards")) {
			showDialog(2);
		}
	}
}
