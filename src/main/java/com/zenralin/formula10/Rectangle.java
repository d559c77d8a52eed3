/*
 * Computes the area of a rectangle from two sides, and the side, diagonal and area of a square
 * from whichever of the first two it is given. Key events in the four inputs and the two buttons
 * feed calc_area_rectangle and calc_area_square, and the int argument marks the field that fired.
 * For the square, the computed value is written into the other field, and btnTag records the last
 * direction so the square button repeats it.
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

public class Rectangle extends Activity implements View.OnClickListener, View.OnKeyListener{

	EditText	edt_ap, edt_bp, edtSpr,
				edt_asquare, edt_csquare, edtSsquare;
	Button		btnSpr, btnSsquare; 
	/**
	 * A value of 1 means the side was the source and 2 means the diagonal was. It starts at 1 and
	 * is updated on each calc_area_square call.
	 */
	int 		btnTag = 1;
  
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.rectangle);
		setTitle(this.getString(R.string.app_name) + "  " + 
				this.getString(R.string.btnGeometry));
	
		edt_ap		= (EditText) findViewById(R.id.edt_ap);
    	edt_bp		= (EditText) findViewById(R.id.edt_bp);
    	edtSpr		= (EditText) findViewById(R.id.edtSpr);
    	
    	edt_asquare		= (EditText) findViewById(R.id.edt_asquare);
    	edt_csquare		= (EditText) findViewById(R.id.edt_csquare);
    	edtSsquare		= (EditText) findViewById(R.id.edtSsquare);
    
		btnSpr		= (Button) findViewById(R.id.btnSpr);
		btnSsquare	= (Button) findViewById(R.id.btnSsquare);
    
		btnSpr.setOnClickListener(this);
		btnSsquare.setOnClickListener(this);
    
		edt_ap.setOnKeyListener(this);
		edt_bp.setOnKeyListener(this);
		
		edt_asquare.setOnKeyListener(this);
		edt_csquare.setOnKeyListener(this);
	}
	
	public void onClick(View v) 
	{		
		switch (v.getId()) 
		{
		case R.id.btnSpr:
			calc_area_rectangle(1);
			break;
		case R.id.btnSsquare:
			calc_area_square(btnTag);
			break;
		}
	}
	
	/**
	 * Fires on every key event, whether key down or key up, and returns true only for an Enter
	 * key-down, which consumes it.
	 */
	@SuppressWarnings("static-access")
	public boolean onKey(View v, int keyCode, KeyEvent event) 
	{
		boolean key = true;
		switch (v.getId()) 
    	{    		
			case R.id.edt_ap: calc_area_rectangle(1);	break;
			case R.id.edt_bp: calc_area_rectangle(2);	break;
			
			case R.id.edt_asquare: calc_area_square(1);	break;
			case R.id.edt_csquare: calc_area_square(2);	break;
		}  			
		if(event.getAction()==KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER)
			key = true;
		else
			key = false;
		
        return key;
	}
	
	private void calc_area_rectangle(int i) 
	{
		String EtA 	= edt_ap.getText().toString();
		String EtB 	= edt_bp.getText().toString();		
		
		String S = "<font color=\"blue\">S<small><sub>прям.</sub></small> = </font>";		
		
		switch (i) 	
		{
		case 1:	
			if (MyActivity.strIsEmpty(EtA)) 
				edt_ap.setText("");
			break;
		case 2:
			if (MyActivity.strIsEmpty(EtB)) 
				edt_bp.setText("");
			break;	
		}	
		
		boolean key = ((!MyActivity.strIsEmpty(EtA))&(!MyActivity.strIsEmpty(EtB)));
		
		if (key)
		{
			
			double a = Double.parseDouble(EtA);
			double b = Double.parseDouble(EtB);					
		
			// Example: a = 4 and b = 2.5 give Spr = 10.
			double Spr = a * b;		
			
			Spanned S1 = Html.fromHtml(S +  MyActivity.numberFormat(Spr));						
			edtSpr.setText(S1);
		}
		else 
		{
			Spanned S1 = Html.fromHtml(S);			
			edtSpr.setText(S1);
		}
	}
	
	private void calc_area_square(int i) 
	{
		String EtA 	= edt_asquare.getText().toString();
		String Etd 	= edt_csquare.getText().toString();		
		double a = 0;
		double d = 0;
		
		String S = "<font color=\"blue\">S<small><sub>п</sub></small> = </font>";		
		
		// Stored before the switch so that the next press of the square button recomputes in the
		// same direction.
		btnTag = i;
		
		switch (i) 	
		{
		case 1:	
			if (MyActivity.strIsEmpty(EtA)){ 
				edt_csquare.setText("");
			}else{
				if (!MyActivity.strIsEmpty(Etd)){ 
					edt_csquare.setText("");
				}
				a = Double.parseDouble(EtA);		
				// From side to diagonal: a = 2 gives d = 2√2 ≈ 2.83.
				d = a * Math.sqrt(2);
				
				edt_csquare.setText(MyActivity.numberFormat(d));
			}
			break;
		case 2:
			if (MyActivity.strIsEmpty(Etd)){ 
				edt_asquare.setText("");
			}else{
				if (!MyActivity.strIsEmpty(EtA)){ 
					edt_asquare.setText("");
				}
				d = Double.parseDouble(Etd);					
			
				// From diagonal to side: d = 2 gives a = 2 * √2 / 2 ≈ 1.41, so the area below
				// comes out at about 2.
				a = d * Math.sqrt(2) / 2;	
				
				edt_asquare.setText(MyActivity.numberFormat(a));
			}
			break;	
		}			
		
		
		// a and d keep their starting value of 0 when the source field is empty or when 0 is
		// entered, so only the label is shown in those cases.
		if ((a != 0)&(d != 0))
		{					
			double Sq = a * a;					
			Spanned S1 = Html.fromHtml(S +  MyActivity.numberFormat(Sq));						
			edtSsquare.setText(S1);
		}
		else 
		{
			Spanned S1 = Html.fromHtml(S);			
			edtSsquare.setText(S1);
		}
	}
}
