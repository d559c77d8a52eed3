/*
 * Computes the area of a trapezoid from its two bases and height and shows it after an HTML label
 * in a separate output field. Key events in any of the three input fields, and clicks on the
 * button, all call calc_area_trapeze, so the result is refreshed while typing. The initiator
 * number passed in tells that method which field the event came from.
 */
package com.zenralin.formula10;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

public class Trapeze extends Activity implements View.OnClickListener, View.OnKeyListener {
	EditText edtA;
	EditText edtB;
	EditText edtH;
	EditText edtStrap;
	Button btnStrap;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {	
		super.onCreate(savedInstanceState);
		setContentView(R.layout.trapeze);
		setTitle(getString(R.string.app_name) + "  " + getString(R.string.btnGeometry));
		
		// Get elements of layout file for further processing
		edtA = (EditText) findViewById(R.id.edtA);
		edtB = (EditText) findViewById(R.id.edtB);
		edtH = (EditText) findViewById(R.id.edtH);
		edtStrap = (EditText) findViewById(R.id.edtStrap);
		btnStrap = (Button) findViewById(R.id.btnStrap);
		//Set click listener to all elements 
		btnStrap.setOnClickListener(this);
		// Set listener in EditText
		edtA.setOnKeyListener(this);
		edtB.setOnKeyListener(this);
		edtH.setOnKeyListener(this);
	}
	
	/* When User click on some element
	 * and perform some analysis call corresponding method
	 */
	public void onClick(View view) {
		calc_area_trapeze(1);
		}

	/**
	 * The initiator (1 for edtA and for the button, 2 for edtB, 3 for edtH) only picks which field
	 * may be reset when strIsEmpty reports it. The area always uses all three fields, so any field
	 * reported empty leaves just the label. Example: a=3, b=5, h=4 gives ((3+5)*4)/2 = 16.
	 */
	private void calc_area_trapeze(int initiator){
		
		String etA = edtA.getText().toString();
		String etB = edtB.getText().toString();
		String etH = edtH.getText().toString();
		
		String S = "<font color=\"blue\">S<small><sub>тра"+
				"п</sub></small> = </font>";

		switch (initiator) {
		case 1:
			if(MyActivity.strIsEmpty(etA)) {
				edtA.setText("");
			} 
			break;
		case 2:
			if(MyActivity.strIsEmpty(etB)) {
				edtB.setText("");
			} 
			break;
		case 3:
			if(MyActivity.strIsEmpty(etH)) {
				edtH.setText("");
			} 
			break;
		}
		
		
		if (MyActivity.strIsEmpty(etA) || MyActivity.strIsEmpty(etB) || MyActivity.strIsEmpty(etH)) {
			Spanned S1 = Html.fromHtml(S);
			edtStrap.setText(S1);		
		}
		else{
			// Past strIsEmpty, each field holds a number.
			double a = Double.parseDouble(etA);
			double b = Double.parseDouble(etB);
			double h = Double.parseDouble(etH);
			double Str = ((a + b) * h) / 2;

			Spanned S1 = Html.fromHtml(S+MyActivity.numberFormat(Str));
			edtStrap.setText(S1);	
		}
	}

	
	// Listener for key events
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		// Runs on every key event, press and release alike, so the area is recomputed as the user
		// types.
		switch (v.getId()) {
		case R.id.edtA:
			calc_area_trapeze(1);
			break;
		case R.id.edtB:
			calc_area_trapeze(2);
			break;
		case R.id.edtH:
			calc_area_trapeze(3);
			break;
		}
		// Consuming only an Enter press keeps it from reaching the field, so it adds no new line;
		// other keys are passed on and still edit the text.
		if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
			return true;
		}
		return false;
	}	
}
