/*
 * Solves a x² + b x + c = 0 from three input fields when the button is pressed. It shows the
 * discriminant and the real roots, or a message when there are none. Empty input gives a toast and
 * leaves the previous output unchanged.
 */
package com.zenralin.formula10;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Formatter;

public class Quadratic extends Activity implements View.OnClickListener{

	EditText	edtKonstA, edtKonstB, edtKonstC;
	TextView	txtKonstD, txvX1;
	Button btnResq; 
  
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.quadratic);
		setTitle(this.getString(R.string.app_name) + "  " + 
				this.getString(R.string.btnAlgebra));
	
		edtKonstA	= (EditText) findViewById(R.id.edtKonstA);
		edtKonstB	= (EditText) findViewById(R.id.edtKonstB);
		edtKonstC	= (EditText) findViewById(R.id.edtKonstC);
		
		txvX1	= (TextView) findViewById(R.id.txvX1);
		txtKonstD	= (TextView)findViewById(R.id.txtKonstD);
		
		btnResq		= (Button) findViewById(R.id.btnResq);
    
		btnResq.setOnClickListener(this);
		
	}
	
	public void onClick(View v) 
	{
		if (!MyActivity.strIsEmpty(edtKonstA.getText().toString()) &&
				!MyActivity.strIsEmpty(edtKonstB.getText().toString()) &&
				!MyActivity.strIsEmpty(edtKonstC.getText().toString()))
		{
			double a = Double.parseDouble(edtKonstA.getText().toString());
			double b = Double.parseDouble(edtKonstB.getText().toString());
			double c = Double.parseDouble(edtKonstC.getText().toString());
			// With a = 0 the equation is not quadratic, and the roots below would divide by zero.
			if (a == 0) {
				Toast.makeText(this, this.getString(R.string.wrong_value), Toast.LENGTH_LONG).show();
				return;
			}
			
			// Example: a = 1, b = -3, c = 2 give D = 9 - 8 = 1, so x1 = (3 + 1) / 2 = 2 and x2 =
			// (3 - 1) / 2 = 1.
			double D = b * b - 4 * a * c;
			txtKonstD.setText("D = " + numberFormat_2(D));
			
			if(D > 0){
				double x1 = (-b + Math.sqrt(D)) / (2 * a);
				double x2 = (-b - Math.sqrt(D)) / (2 * a);
			
				txvX1.setText("x1 = " + numberFormat_2(x1) + 
						"\n" + "x2 = " + numberFormat_2(x2));
			}else if (D == 0){
				// This is the single repeated root: a = 1, b = 2, c = 1 give D = 0 and x1 = -2 / 2
				// = -1.
				double x1 = -b / (2 * a);
				
				txvX1.setText("x1 = x2 = " + numberFormat_2(x1));
			}else{
				txvX1.setText(this.getString(R.string.can_not_be_calc));
			}
		}else{
			Toast.makeText(this, this.getString(R.string.need_input_value), 
					Toast.LENGTH_LONG).show();
		}
		
	}

	/**
	 * Formats the value with two decimals in the default locale, so the decimal separator may be a
	 * comma; for example, 2.0 becomes 2.00.
	 */
	public static String numberFormat_2(Double inputValue) {
	    Formatter fmt = new Formatter();
	    fmt.format("%.2f", inputValue);

	    return fmt.toString();
	}
}
