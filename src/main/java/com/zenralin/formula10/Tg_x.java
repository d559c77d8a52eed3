package com.zenralin.formula10;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

/**
 * Activity solving tg x = a. Buttons 0–6 fill in fixed sample values of a with their stored
 * answers, and typing into the a field solves for a value the user enters.
 */
public class Tg_x extends Activity implements View.OnClickListener, View.OnKeyListener {
	
	EditText edt_Tga;
	EditText edt_Tgx;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {	
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tg_x);
		setTitle(getString(R.string.app_name) + "  " + getString(R.string.btnTrigonometry));
	
		// Get elements of layout file for further processing
		edt_Tga = (EditText) findViewById(R.id.edt_Tga);
		edt_Tgx = (EditText) findViewById(R.id.edt_Tgx);
		Button btn_0tg = (Button) findViewById(R.id.btn_0tg);
		Button btn_1tg = (Button) findViewById(R.id.btn_1tg);
		Button btn_2tg = (Button) findViewById(R.id.btn_2tg);
		Button btn_3tg = (Button) findViewById(R.id.btn_3tg);
		Button btn_4tg = (Button) findViewById(R.id.btn_4tg);
		Button btn_5tg = (Button) findViewById(R.id.btn_5tg);
		Button btn_6tg = (Button) findViewById(R.id.btn_6tg);
		Button btn_solution_tg = (Button) findViewById(R.id.btn_solution_tg);
		//Set click listener to all elements
		btn_0tg.setOnClickListener(this);
		btn_1tg.setOnClickListener(this);
		btn_2tg.setOnClickListener(this);
		btn_3tg.setOnClickListener(this);
		btn_4tg.setOnClickListener(this);
		btn_5tg.setOnClickListener(this);
		btn_6tg.setOnClickListener(this);
		btn_solution_tg.setOnClickListener(this);
		// Set listener in EditText
		edt_Tga.setOnKeyListener(this);
	}
	
	/* When User click on some element
	 * and perform some analysis call corresponding method
	 */
	public void onClick(View v){
		switch (v.getId()) {
			case R.id.btn_0tg:
				solve_equation_tg(0);
				break;
			case R.id.btn_1tg:
				solve_equation_tg(1);
				break;
			case R.id.btn_2tg:
				solve_equation_tg(2);
				break;
			case R.id.btn_3tg:
				solve_equation_tg(3);
				break;
			case R.id.btn_4tg:
				solve_equation_tg(4);
				break;
			case R.id.btn_5tg:
				solve_equation_tg(5);
				break;
			case R.id.btn_6tg:
				solve_equation_tg(6);
				break;
			case R.id.btn_solution_tg:
				// Solves the typed value, also after a preset: the on-screen keyboard sends no key
				// events to switch to variant 9.
				solve_equation_tg(9);
				break;
		}		                            
	}

	// Listener for key events
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		switch (v.getId()) {
		case R.id.edt_Tga:
			// Runs on every key event in the field, both down and up, and before the Enter check.
			// The result therefore follows each keystroke.
			solve_equation_tg(9);
			break;
		}
		// Enter is consumed so it cannot add a newline or move focus. Every other key passes on
		// and still edits the field.
		if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
			return true;
		}
		return false;
	}
	
	private void solve_equation_tg(int tag){

		String a_input;
		double a, x;
		
		switch (tag) {
		case 0: // Variant (1)      tg x = a
			edt_Tga.setText(getText(R.string.btn_0tg));
			edt_Tgx.setText(getText(R.string.x_0t));
			break;
		case 1: // Variant (2)      tg x = a
			edt_Tga.setText(getText(R.string.btn_1tg));
			edt_Tgx.setText(getText(R.string.x_1t));
			break;
		case 2: // Variant (3)      tg x = a
			edt_Tga.setText(getText(R.string.btn_2tg));
			edt_Tgx.setText(getText(R.string.x_2t));
			break;
		case 3: // Variant (4)      tg x = a
			// Presets 3 to 6 print a computed value of a rather than a stored string. For example,
			// sqrt(3) is about 1.732 and sqrt(3)/3 is about 0.577.
			edt_Tga.setText(MyActivity.numberFormat(Math.sqrt(3)));
			edt_Tgx.setText(getText(R.string.x_3t));
			break;
		case 4: // Variant (5)      tg x = a
			edt_Tga.setText(MyActivity.numberFormat(-Math.sqrt(3)));
			edt_Tgx.setText(getText(R.string.x_4t));
			break;
		case 5: // Variant (6)      tg x = a
			edt_Tga.setText(MyActivity.numberFormat(Math.sqrt(3)/3));
			edt_Tgx.setText(getText(R.string.x_5t));
			break;
		case 6: // Variant (7)      tg x = a
			edt_Tga.setText(MyActivity.numberFormat(-Math.sqrt(3)/3));
			edt_Tgx.setText(getText(R.string.x_6t));
			break;
		case 9: // Variant (user)      tg x = a
			a_input = edt_Tga.getText().toString();
			String pk = "<font color=\"blue\">πk</font>";
			String pi = "<font color=\"blue\">π · </font>";

    		if (MyActivity.strIsEmpty(a_input)) {
				edt_Tgx.setText("");
			}
    		else { 
    			// Past strIsEmpty, the field holds a number.
    			a = Double.parseDouble(a_input);
    			// Gives the principal solution as a multiple of π, in the range (-1/2, 1/2). For
    			// example, a = 1 gives atan(1)/π = 0.25, so x = π · 0.25 + πk.
    			x = Math.atan(a)/Math.PI;
    			Spanned x_res;
    			// For a = 0, x is 0 and takes the else branch, which shows a minus sign in front
    			// of π · 0.
    			if (x > 0) {
    				x_res = Html.fromHtml("x = "+pi+MyActivity.numberFormat(x)+" + "+pk);
    			}else{
    				// Negative results are shown as a leading minus with the absolute value. For
    				// example, a = -1 gives x = - π · 0.25 + πk.
    				x = x * -1;
    				x_res = Html.fromHtml("x =  - "+pi+MyActivity.numberFormat(x)+" + "+pk);
    			}
    			edt_Tgx.setText(x_res);
    		}
			
		}
	}
}
