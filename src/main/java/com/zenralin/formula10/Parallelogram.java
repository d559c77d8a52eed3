/*
 * Computes the area of a parallelogram from its side and height, and the area of a rhombus from
 * its two diagonals. Each result is shown as a blue HTML label followed by the formatted number.
 * Buttons and key events in the four input fields lead to the same two calc methods. The int
 * argument tells which input fired, 1 for the first field and 2 for the second, and the buttons
 * always pass 1.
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

public class Parallelogram extends Activity implements View.OnClickListener, View.OnKeyListener{

	EditText	edt_a, edt_h, edtSp,
				edt_d, edt_D, edtSrhomb;
	Button		btnSp, btnSrhomb; 
  
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.parallelogram);
		setTitle(this.getString(R.string.app_name) + "  " + 
				this.getString(R.string.btnGeometry));
	
		edt_a		= (EditText) findViewById(R.id.edt_a);
    	edt_h		= (EditText) findViewById(R.id.edt_h);
    	edtSp		= (EditText) findViewById(R.id.edtSp);
    	
    	edt_d		= (EditText) findViewById(R.id.edt_d);
    	edt_D		= (EditText) findViewById(R.id.edt_D);
    	edtSrhomb	= (EditText) findViewById(R.id.edtSrhomb);
    
		btnSp		= (Button) findViewById(R.id.btnSp);
		btnSrhomb	= (Button) findViewById(R.id.btnSrhomb);
    
		btnSp.setOnClickListener(this);
		btnSrhomb.setOnClickListener(this);
    
		edt_a.setOnKeyListener(this);
		edt_h.setOnKeyListener(this);
		edt_d.setOnKeyListener(this);
		edt_D.setOnKeyListener(this);
	}
	
	public void onClick(View v) 
	{		
		switch (v.getId()) 
		{
		case R.id.btnSp:
			calc_area_parallelogramm(1);
			break;
		case R.id.btnSrhomb:
			calc_area_rhomb(1);
			break;
		}
	}
	
	/**
	 * Runs on every key event, whether key down or key up, so the areas track typing. It returns
	 * true only for an Enter key-down, which consumes that press.
	 */
	@SuppressWarnings("static-access")
	public boolean onKey(View v, int keyCode, KeyEvent event) 
	{
		boolean key = true;
		switch (v.getId()) 
    	{    		
			case R.id.edt_a: calc_area_parallelogramm(1);	break;
			case R.id.edt_h: calc_area_parallelogramm(2);	break;			
			case R.id.edt_d: calc_area_rhomb(1); break;
			case R.id.edt_D: calc_area_rhomb(2); break;
		}  	
		
		if(event.getAction()==KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER)
			key = true;
		else
			key = false;
		
        return key;
	}
	
	private void calc_area_parallelogramm(int i) 
	{
		String EtA 	= edt_a.getText().toString();
		String EtH 	= edt_h.getText().toString();		
		
		String S = "<font color=\"blue\">S<small><sub>п</sub></small> = </font>";		
		
		// The field that fired is reset to empty text when strIsEmpty reports it empty, so
		// whatever it held is cleared before the label is rebuilt.
		switch (i) 	
		{
		case 1:	
			if (MyActivity.strIsEmpty(EtA)) 
				edt_a.setText("");
			break;
		case 2:
			if (MyActivity.strIsEmpty(EtH)) 
				edt_h.setText("");
			break;	
		}	
		
		boolean key = ((!MyActivity.strIsEmpty(EtA))&(!MyActivity.strIsEmpty(EtH)));
		
		if (key)
		{
			
			double a = Double.parseDouble(EtA);
			double h 		= Double.parseDouble(EtH);					
		
			// Example: a = 5 and h = 3 give Sp = 15.
			double Sp = a * h;		
			
			Spanned S1 = Html.fromHtml(S +  MyActivity.numberFormat(Sp));						
			edtSp.setText(S1);
		}
		else 
		{
			// When either input is empty, only the label is shown, so an old area does not remain.
			Spanned S1 = Html.fromHtml(S);			
			edtSp.setText(S1);
		}
	}
	
	private void calc_area_rhomb(int i) 
	{
		String Etd 	= edt_d.getText().toString();
		String EtD 	= edt_D.getText().toString();		
		
		String S = "<font color=\"blue\">S<small><sub>ромба</sub></small> = </font>";		
		
		switch (i) 	
		{
		case 1:	
			if (MyActivity.strIsEmpty(Etd)) 
				edt_d.setText("");
			break;
		case 2:
			if (MyActivity.strIsEmpty(EtD)) 
				edt_D.setText("");
			break;	
		}	
		
		boolean key = ((!MyActivity.strIsEmpty(Etd))&(!MyActivity.strIsEmpty(EtD)));
		
		if (key)
		{
			
			double d = Double.parseDouble(Etd);
			double D = Double.parseDouble(EtD);				
		
			// The area of a rhombus is half the product of its diagonals: d = 6 and D = 4 give 12.
			double Sr = d * D / 2;		
			
			Spanned S1 = Html.fromHtml(S +  MyActivity.numberFormat(Sr));						
			edtSrhomb.setText(S1);
		}
		else 
		{
			Spanned S1 = Html.fromHtml(S);			
			edtSrhomb.setText(S1);
		}
	}
}
