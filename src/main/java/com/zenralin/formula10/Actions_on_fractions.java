/*
 * Reads two fractions a/b and c/d from four fields, applies the chosen operation and writes the
 * reduced numerator and denominator into two result fields. An operator button calls
 * insert_action, which stores the operator in the shared operator field, shows that operation's
 * rule and clears the result, and then calc_fraction runs at once. The Calc button and key events
 * on the four input fields rerun calc_fraction with whatever operator is stored. Until an operator
 * button is pressed, operator is empty and calc_fraction writes no result.
 */
package com.zenralin.formula10;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

public class Actions_on_fractions extends Activity implements View.OnClickListener,
		View.OnKeyListener 
		{

	EditText edtNumerator_1; // числитель 1 
    EditText edtDenominator_1; // знаменатель 1 
    EditText edtNumerator_2; // числитель 2 
    EditText edtDenominator_2; // знаменатель 2 
    EditText edtNumerator_res; // числитель рез 
    EditText edtDenominator_res; // знаменатель рез 
	Button btn_plus;
	Button btn_minus;
	Button btn_multiply;
	Button btn_division;
	Button btn_Calc;
	Button btnAction; 
	TextView tv_theory;
	
	/**
	 * Empty until an operator button is pressed, then one of "+", "-", "*" or "/"; every
	 * calc_fraction call reads it.
	 */
	String operator = "";
	

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.actions_on_fractions);
		setTitle(getString(R.string.app_name)+ "  "+getString(R.string.btnAlgebra)); 

		edtNumerator_1 = (EditText) findViewById(R.id.edtNumerator_1);
		edtDenominator_1 = (EditText) findViewById(R.id.edtDenominator_1);
		edtNumerator_2 = (EditText) findViewById(R.id.edtNumerator_2);
		edtDenominator_2 = (EditText) findViewById(R.id.edtDenominator_2);
		edtNumerator_res  = (EditText) findViewById(R.id.edtNumerator_res);
		edtDenominator_res  = (EditText) findViewById(R.id.edtDenominator_res);
		tv_theory = (TextView) findViewById(R.id.tv_theory);
		btn_plus = (Button) findViewById(R.id.btn_plus);
		btn_minus = (Button) findViewById(R.id.btn_minus);
		btn_multiply = 	(Button) findViewById(R.id.btn_multiply);
		btn_division = 	(Button) findViewById(R.id.btn_division);
		btn_Calc  = (Button) findViewById(R.id.btn_Calc);
		btnAction  = (Button) findViewById(R.id.btnAction);
		
		// Each operator button both sets the operator and computes; btn_Calc only recomputes with
		// the stored one.
		btn_plus.setOnClickListener(this);
		btn_minus.setOnClickListener(this);
		btn_multiply.setOnClickListener(this);
		btn_division.setOnClickListener(this);
		btn_Calc.setOnClickListener(this);
		// Any key event in an input field, key down and key up alike, reruns the calculation, so
		// the result follows typing.
		edtNumerator_1.setOnKeyListener(this);
		edtDenominator_1.setOnKeyListener(this);
		edtNumerator_2.setOnKeyListener(this);
		edtDenominator_2.setOnKeyListener(this);
		// The operator buttons get key listeners too, but onKey matches none of their ids, so for
		// them it only consumes Enter.
		btn_plus.setOnKeyListener(this);
		btn_minus.setOnKeyListener(this);
		btn_multiply.setOnKeyListener(this);
		btn_division.setOnKeyListener(this);

	}

	protected void onResume() 
	  {
	    super.onResume();
	     }

	protected void onPause() 
	  {
	    super.onPause();
	     }

	public void onClick(View view) {

		switch (view.getId()) {

		case R.id.btn_Calc:
			calc_fraction(operator);
			break;
		
		case R.id.btn_plus:
	         insert_action(1);		 
		     calc_fraction(operator);	 
			break;
			
		case R.id.btn_minus:
	         insert_action(2);
	         calc_fraction(operator);
			break;
			
		case R.id.btn_multiply:
	         insert_action(3);
	         calc_fraction(operator);
			break;
			
		case R.id.btn_division:
	         insert_action(4);
	         calc_fraction(operator);
			break;
			
		}
	}

	 
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		switch (v.getId()) {

		case R.id.edtNumerator_1:
			 calc_fraction(operator);
	    	break;
		
		case R.id.edtDenominator_1:
			 calc_fraction(operator);
	    	break;
	    	
	    case R.id.edtNumerator_2:
			 calc_fraction(operator);
	    	break;
	    	
	    case R.id.edtDenominator_2:
			 calc_fraction(operator);
	    	break;
	    	
		}

		// Consuming Enter on key down keeps the view from handling it; all other keys return false
		// and reach the view as usual.
		if ((event.getAction() == KeyEvent.ACTION_DOWN)
				&& (keyCode == KeyEvent.KEYCODE_ENTER)) {
		return true;
		}
		return false;
	
	}

	/**
	 * Maps 1 to 4 onto "+", "-", "*" and "/": sets the symbol on btnAction, shows the HTML rule
	 * for that operation in tv_theory and stores operator. Any other value changes only the result
	 * fields.
	 */
	private void insert_action(int  action) {
		String plus = "<font color=\"green\">Чтобы <b>сложить</b> две обыкновенные дроби, следует привести их к общему знаменателю. Затем сложить числители, а знаменатель оставить без изменений: <br><br><b><big>a / b + c / d = (a · d + c· b) / (b · d)</big></b></font>";
		String minus = "<font color=\"blue\">Чтобы <b>получить разность</b> дробей, их надо привести к общему знаменателю, а затем вычесть числители, знаменатель при этом оставить без изменений:<br><br><b><big>a / b - c / d = (a · d - c · b) / (b · d)</big></b></font>";
		String multiply = "<font color=\"green\">Чтобы <b>умножить</b> две обыкновенные дроби, нужно перемножить их числители и знаменатели:<br><br><b><big>a / b · c / d = (a · c) / (b · d)</big></b><br><br>В частности, чтобы умножить дробь на натуральное число, надо числитель умножить на число, а знаменатель оставить тем же.</font>";
		String division = "<font color=\"purple\">Чтобы <b>поделить</b> одну обыкновенную дробь на другую, нужно умножить первую на дробь, обратную второй:<br><br><b><big>a / b : c / d = (a / b) · (d / c)</b></big></font>";

		
     switch ( action ) {
		
		case 1: 
			
			btnAction.setText("+");
			tv_theory.setText(Html.fromHtml(plus));
			operator = "+";
			break;
			
			
		case 2: 
			
			btnAction.setText("-");
			tv_theory.setText(Html.fromHtml(minus));
			operator = "-";
			break;
			
		case 3: 
			
			btnAction.setText("*");
			tv_theory.setText(Html.fromHtml(multiply));
			operator = "*";
			break;
			 
		case 4: 
			
			btnAction.setText(getString(R.string.division2));
			tv_theory.setText(Html.fromHtml(division));
			operator = "/";
			break;	
		}	
     // Clearing here drops an answer computed with the previous operator; every caller recomputes
     // straight after.
     edtNumerator_res.setText("");
		edtDenominator_res.setText("");
}
	
	
	
	/**
	 * Parses the four fields only when all are filled, rejects zero denominators, then builds num
	 * and den with the cross-multiplication formulas and shows them reduced.
	 */
	private void calc_fraction(String operator) {
		
		double a = 0, b = 0, c = 0, d = 0;
		double num = 1;
		double den = 0;
		
		String etA = edtNumerator_1.getText().toString();
		String etB = edtDenominator_1.getText().toString();
		String etC = edtNumerator_2.getText().toString();
		String etD = edtDenominator_2.getText().toString();

		// The & chain makes fullFilled true only when all four fields pass MyActivity.strIsEmpty;
		// any empty field leads to the else branch, which clears the result.
		boolean filledA = (!MyActivity.strIsEmpty(etA));
		boolean filledBC = filledA & (!MyActivity.strIsEmpty(etB)) & (!MyActivity.strIsEmpty(etC));
		boolean fullFilled = filledBC & (!MyActivity.strIsEmpty(etD));
		

		if (fullFilled) {
			// Each field holds a number: strIsEmpty has turned away a sign or point alone.
			a = Double.parseDouble(etA);
			b = Double.parseDouble(etB);
			c = Double.parseDouble(etC);
			d = Double.parseDouble(etD);
	
		
		// A zero denominator in either fraction gives no result and shows a message, and so does
		// dividing by a zero fraction (c = 0), whose inverse has a zero denominator.
		if ( b == 0 || d == 0 || (c == 0 && operator.equals("/")) ) {
		   		Toast.makeText(this, getText(R.string.equals_null), Toast.LENGTH_LONG).show();
		   	      edtNumerator_res.setText("");
		   		  edtDenominator_res.setText("");
		}
		      
				else {
					// With an empty operator nothing is computed and the result fields keep their
					// contents. Example: 1/2 - 1/3 gives num = 1·3 - 2·1 = 1 and den = 2·3 = 6;
					// for division, 1/2 : 3/4 gives num = 1·4 = 4 and den = 2·3 = 6.
					if (!operator.equals("") ) {
					if ( operator.equals("+")) {
						num = (a * d + b * c);
						den = b * d;
					} else if  ( operator.equals("-")) {
						num = (a * d - b * c);
						den = b * d;
					} else if  ( operator.equals("*")) {
						num = a * c;
						den = b * d;
					} else if  ( operator.equals("/")) {
						num = a * d;
						den = b * c;
					}
					
					// Both parts are divided by what Nod_Nok.NOD returns for num and den.
					// Math.round then turns each into a long, so the fields show 5 rather than
					// 5.0, and fractional inputs give rounded parts.
					double nod = Nod_Nok.NOD(num, den);
					double resNum = num / nod;
					double resDen = den / nod;
					edtNumerator_res.setText(String.valueOf(Math.round(resNum)));
					edtDenominator_res.setText(String.valueOf(Math.round(resDen)));
					}

				}
		
			
		} else  {
			// Reached when any of the four inputs is empty, so a stale answer never stays beside
			// incomplete input.
			edtNumerator_res.setText("");
			edtDenominator_res.setText("");
		}

	}
	
}
