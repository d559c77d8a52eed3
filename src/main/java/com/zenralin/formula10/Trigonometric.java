/*
 * Shows the sine, cosine, tangent and cotangent of an angle entered either in degrees or as a
 * multiple of π. Calc_Angle_Rad copies the edited angle field into the other one in the other unit
 * and returns the angle in degrees. Calc then fills the four result fields from that value. Preset
 * buttons write their degrees into the degree field first. The function buttons recompute from
 * whichever angle field holds text.
 */
package com.zenralin.formula10;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

public class Trigonometric extends Activity implements View.OnClickListener, View.OnKeyListener {

	// Our elements on the screen
	EditText edtAngle;
	EditText edtSin;
	EditText edtCos;
	EditText edtTn;
	EditText edtCtg;
	EditText edtAngleRad_1;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {

	super.onCreate(savedInstanceState);
	setContentView(R.layout.trigonometric);
	setTitle(getString(R.string.app_name) + "  " + getString(R.string.btnTrigonometry));

	// Get elements of layout file for further processing
	Button btn0 = (Button) findViewById(R.id.btn0);
	//Set click listener to all elements 
	btn0.setOnClickListener(this);
	Button btn30 = (Button) findViewById(R.id.btn30);
	btn30.setOnClickListener(this);
	Button btn45 = (Button) findViewById(R.id.btn45);
	btn45.setOnClickListener(this);
	Button btn60 = (Button) findViewById(R.id.btn60);
	btn60.setOnClickListener(this);
	Button btn90 = (Button) findViewById(R.id.btn90);
	btn90.setOnClickListener(this);
	Button btn135 = (Button) findViewById(R.id.btn135);
	btn135.setOnClickListener(this);
	Button btn180 = (Button) findViewById(R.id.btn180);
	btn180.setOnClickListener(this);
	Button btn225 = (Button) findViewById(R.id.btn225);
	btn225.setOnClickListener(this);
	Button btn270 = (Button) findViewById(R.id.btn270);
	btn270.setOnClickListener(this);
	Button btn360 = (Button) findViewById(R.id.btn360);
	btn360.setOnClickListener(this);
	Button btnSin = (Button) findViewById(R.id.btnSin);
	btnSin.setOnClickListener(this);
	Button btnCos = (Button) findViewById(R.id.btnCos);
	btnCos.setOnClickListener(this);
	Button btnTn = (Button) findViewById(R.id.btnTn);
	btnTn.setOnClickListener(this);
	Button btnCtg = (Button) findViewById(R.id.btnCtg);
	btnCtg.setOnClickListener(this);
	edtAngle = (EditText) findViewById(R.id.edtAngle);
	edtSin = (EditText) findViewById(R.id.edtSin);
	edtCos = (EditText) findViewById(R.id.edtCos);
	edtTn = (EditText) findViewById(R.id.edtTn);
	edtCtg = (EditText) findViewById(R.id.edtCtg);
	edtAngleRad_1 = (EditText) findViewById(R.id.edtAngleRad_1);
	// Set listener on EditText
	edtAngle.setOnKeyListener(this);
	edtAngleRad_1.setOnKeyListener(this);
	}
	
	/* Method to define which button was clicked
	 * and trigger calculation method to fill
	 * the EditText with Angle filed
	 */
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn0:
		case R.id.btn30:
		case R.id.btn45:
		case R.id.btn60:
		case R.id.btn90:
		case R.id.btn135:
		case R.id.btn180:
		case R.id.btn225:
		case R.id.btn270:
		case R.id.btn360:
			// Each preset button carries its angle in degrees as its view tag. The tag text
			// becomes the degree input, and mode 1 derives the π multiple from it.
			String strTag = v.getTag().toString();
			edtAngle.setText(strTag);
			Calc(Calc_Angle_Rad(1));
			break;
		}	
		switch (v.getId()) {
		case R.id.btnSin:
		case R.id.btnCos:
		case R.id.btnTn:
		case R.id.btnCtg:
			String strAngle = edtAngle.getText().toString();
			String strAngleRad = edtAngleRad_1.getText().toString();
			// The degree field wins when both hold text. When both are empty nothing is computed
			// and the results stay as they were.
			if (strAngle.length() != 0) {
				Calc(Calc_Angle_Rad(1));
			} else {
				if (strAngleRad.length() != 0) {
					Calc(Calc_Angle_Rad(2));
			}}
			break; 		     
		}            
		                            
	}

	// Key press listener
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		switch (v.getId()) {
		case R.id.edtAngle:
			Calc(Calc_Angle_Rad(1));
			break;
		case R.id.edtAngleRad_1:
			Calc(Calc_Angle_Rad(2));
			break;
		}

		// Consume the "Enter" key press
		if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
			return true;
		}
		return false;
	}
	
	/**
	 * Mode 1 reads degrees and writes degrees/180 into the π field, e.g. 90 gives 0.5. Mode 2
	 * reads the π multiple and writes it times 180 into the degree field, e.g. 0.25 gives 45. If
	 * the source field is reported empty, the other field is cleared and 0 is returned, so Calc
	 * then shows the values for 0 degrees.
	 */
	private double Calc_Angle_Rad(int mode){
		double alpha = 0;
		
		String Angle = edtAngle.getText().toString();
		String pi_1 = edtAngleRad_1.getText().toString();
		
		switch (mode) {
        case 1: // Convert degrees to rad
        	if (MyActivity.strIsEmpty(Angle)) {
        		edtAngleRad_1.setText("");
        		return alpha;
			}
        	else{
        		double angle_rad = Double.parseDouble(Angle)/180;
        		edtAngleRad_1.setText(MyActivity.numberFormat(angle_rad));
        	}
            break;
        case 2:  // Convert rad to degrees
        	if (MyActivity.strIsEmpty(pi_1)) {
        		edtAngle.setText("");
        		return alpha;
			}
        	else {
        		double angle_rad = Double.parseDouble(pi_1);
        		double alpha1 = angle_rad * 180;        		
        		edtAngle.setText(MyActivity.numberFormat(alpha1));
        	}
    	}
		// The degrees are parsed back from the field text, so in mode 2 the result is the text
		// numberFormat wrote rather than alpha1 itself.
		alpha = Double.parseDouble(edtAngle.getText().toString());
		return alpha;

		}

	
	/* This method takes as argument angle in degrees
	 * perform Sin Cos tangent cotangent
	 */
	private void Calc(double angle) {
		// Converts degrees to radians for Math's functions: 60 gives π/3.
		double beta = Math.PI * angle / 180;
		double sin = Math.sin(beta);
		edtSin.setText(MyActivity.numberFormat(sin));
		double cos = Math.cos(beta);
		edtCos.setText(MyActivity.numberFormat(cos));
		double tn = Math.tan(beta);
		edtTn.setText(MyActivity.numberFormat(tn));
		// At 0 degrees tn is 0 and this division gives infinity; the check below replaces that
		// text.
		double ctg = 1 / tn;
		edtCtg.setText(MyActivity.numberFormat(ctg));
		// Tangent doesn't exist at 90 + 180k degrees, cotangent at 180k degrees
		String no_solution = getString(R.string.no_solution);
		// Math.tan near π/2 returns a very large finite value rather than infinity, so undefined
		// points are matched on the degree value instead. For 270 and -90, |angle|-90 is a
		// multiple of 180.
		if (angle == 90 || (Math.abs(angle) - 90) % 180 == 0) {
			edtTn.setText(no_solution);
		}
		else {
			// Reached only when the tangent exists. Multiples of 180 such as 0, 180 and 360 get
			// the no-solution text for the cotangent.
			if (angle == 0 || Math.abs(angle) % 180 == 0) {
				edtCtg.setText(no_solution);
        	}
    	}
	}	
}
