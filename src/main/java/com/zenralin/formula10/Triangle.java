/*
 * Holds three separate triangle area calculators: one from a side and its height, one for an
 * equilateral triangle, and one for a right triangle from its two legs. Key events in an input
 * field and the matching button click both go to the same calc method, with an initiator that
 * names the edited field. The equilateral calculator also fills the height from the side, or the
 * side from the height. It records the direction of the last edit in btnTag so that a button click
 * repeats it.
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

public class Triangle extends Activity implements View.OnClickListener, View.OnKeyListener {
	/**
	 * Last initiator passed to calc_area_triangle_equilateral: 1 means the side was the source, 2
	 * the height. It starts at 1, so a click before any typing derives the height from the side.
	 */
	int btnTag = 1;
	// Input fields
	EditText edt_ah;
	EditText edt_ha;
	EditText edt_сtriangle;
	EditText edt_htriangle;
	EditText edt_atrec;
	EditText edt_btrec;
	// Output fields
	EditText edtStriangle;
	EditText edtStriangle_eq;
	EditText edtStrec;
	// Buttons
	Button btnStriangle;
	Button btnStriangle_eq;
	Button btnStrec;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {	
		super.onCreate(savedInstanceState);
		setContentView(R.layout.triangle);
		setTitle(getString(R.string.app_name) + "  " + getString(R.string.btnGeometry));
		
		// Get elements of layout file for further processing
		edt_ah = (EditText) findViewById(R.id.edt_ah);
		edt_ha = (EditText) findViewById(R.id.edt_ha);
		edtStriangle = (EditText) findViewById(R.id.edtStriangle);
		edt_сtriangle = (EditText) findViewById(R.id.edt_сtriangle);
		edt_htriangle = (EditText) findViewById(R.id.edt_htriangle);
		edtStriangle_eq = (EditText) findViewById(R.id.edtStriangle_eq);
		edt_atrec = (EditText) findViewById(R.id.edt_atrec);
		edt_btrec = (EditText) findViewById(R.id.edt_btrec);
		edtStrec = (EditText) findViewById(R.id.edtStrec);
		btnStriangle = (Button) findViewById(R.id.btnStriangle);
		btnStriangle_eq = (Button) findViewById(R.id.btnStriangle_eq);
		btnStrec = (Button) findViewById(R.id.btnStrec);
		//Set click listener to all elements 
		btnStriangle.setOnClickListener(this);
		btnStriangle_eq.setOnClickListener(this);
		btnStrec.setOnClickListener(this);
		// Set listener in EditText
		edt_ah.setOnKeyListener(this);
		edt_ha.setOnKeyListener(this);
		edt_сtriangle.setOnKeyListener(this);
		edt_htriangle.setOnKeyListener(this);
		edt_atrec.setOnKeyListener(this);
		edt_btrec.setOnKeyListener(this);
	}
	
	/* When User click on some element
	 * and perform some analysis call corresponding method
	 */
	public void onClick(View view) {
		
		switch (view.getId()) {
		case R.id.btnStriangle:
			// Triangle by side and height
			calc_area_triangle(1);
			break;
		case R.id.btnStriangle_eq:
			// Equilateral triangle
			calc_area_triangle_equilateral(btnTag);
			break;
		case R.id.btnStrec:
			// Rectangular triangle
			calc_area_triangle_rectangular(1);
			break;
		}
		}


	// Listener for key events
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		switch (v.getId()) {
		case R.id.edt_ah:
			calc_area_triangle(1);
			break;
		case R.id.edt_ha:
			calc_area_triangle(2);
			break;
		case R.id.edt_сtriangle:
			calc_area_triangle_equilateral(1);
			break;
		case R.id.edt_htriangle:
			calc_area_triangle_equilateral(2);
			break;
		case R.id.edt_atrec:
			calc_area_triangle_rectangular(1);
			break;
		case R.id.edt_btrec:
			calc_area_triangle_rectangular(2);
			break;
		}
		if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
			return true;
		}
		return false;
	}	
	
	/**
	 * Area from base a and height h as a*h/2, e.g. a=6, h=4 gives 12. The initiator only picks
	 * which field may be reset; if either field is reported empty, only the label is shown.
	 */
	private void calc_area_triangle(int initiator){
		
		String etA = edt_ah.getText().toString();
		String etH = edt_ha.getText().toString();
		String S = "<font color=\"blue\">S<small><sub>∆</sub></small> = </font>";

		switch (initiator) {
		case 1:
			if(MyActivity.strIsEmpty(etA)) {
				edt_ah.setText("");
			} 
			break;
		case 2:
			if(MyActivity.strIsEmpty(etH)) {
				edt_ha.setText("");
			} 
			break;
		}
		
		if (MyActivity.strIsEmpty(etA) || MyActivity.strIsEmpty(etH)) {
			Spanned S1 = Html.fromHtml(S);
			edtStriangle.setText(S1);		
		}
		else{
			double a = Double.parseDouble(etA);
			double h = Double.parseDouble(etH);
			double Str = (a * h)/2;

			Spanned S1 = Html.fromHtml(S+MyActivity.numberFormat(Str));
			edtStriangle.setText(S1);	
		}
	}

	
	private void calc_area_triangle_equilateral(int initiator){
		
		// c and h stay 0 when the source field is reported empty, and the check below uses that to
		// show only the label.
		double c = 0;
		double h = 0;
		String etC = edt_сtriangle.getText().toString();
		String etH = edt_htriangle.getText().toString();
		String S = "<font color=\"blue\">S<small><sub>∆</sub></small> = </font>";
		// Stored before the switch so the button later recomputes in the same direction as the
		// last edit.
		btnTag = initiator;
		
		switch (initiator) {
		case 1:
			if(MyActivity.strIsEmpty(etC)) {
				edt_сtriangle.setText("");
				edt_htriangle.setText("");
			}
			else
			{c = Double.parseDouble(etC);
			// The height of an equilateral triangle is √3/2 times its side: c=2 gives h≈1.732,
			// which is written into the height field.
			h = (Math.sqrt(3)/2) * c;
			edt_htriangle.setText(MyActivity.numberFormat(h));
			} 
			break;
		case 2:
			if(MyActivity.strIsEmpty(etH)) {
				edt_сtriangle.setText("");
				edt_htriangle.setText("");
			}
			else
			{h = Double.parseDouble(etH);
			// Inverse of the height formula, c = 2h/√3: h=√3 gives c=2.
			c = Math.sqrt(3)*h/3*2;
			edt_сtriangle.setText(MyActivity.numberFormat(c));
			} 
			break;
		}			
		
		// Also true when the typed value is 0, so a zero side or height shows no area.
		if (c == 0 || h == 0) {
		Spanned S1 = Html.fromHtml(S);
		edtStriangle_eq.setText(S1);		
		}
		else{
		// The area depends on the side alone, √3·c²/4: c=2 gives about 1.732. When the height was
		// edited, the derived c is used.
		double Strq = (Math.sqrt(3)*c*c)/4; 
		Spanned S1 = Html.fromHtml(S+MyActivity.numberFormat(Strq));
		edtStriangle_eq.setText(S1);	
		}
	}

	
	/**
	 * Right-triangle area from the two legs as a*b/2, e.g. legs 3 and 4 give 6. The reset of an
	 * empty field follows calc_area_triangle.
	 */
	private void calc_area_triangle_rectangular(int initiator){
		String etA = edt_atrec.getText().toString();
		String etB = edt_btrec.getText().toString();
		String S = "<font color=\"blue\">S<small><sub>∆</sub></small> = </font>";

		switch (initiator) {
		case 1:
			if(MyActivity.strIsEmpty(etA)) {
				edt_atrec.setText("");
			}
			break;
		case 2:
			if(MyActivity.strIsEmpty(etB)) {
				edt_btrec.setText("");
			} 
			break;
		}

		if (MyActivity.strIsEmpty(etA) || MyActivity.strIsEmpty(etB)) {
			Spanned S1 = Html.fromHtml(S);
			edtStrec.setText(S1);		
		}
		else{
		double a = Double.parseDouble(etA);
		double b = Double.parseDouble(etB);
		double Spr = (a * b)/2;
		Spanned S1 = Html.fromHtml(S+MyActivity.numberFormat(Spr));
		edtStrec.setText(S1);		
		}
	}
}
