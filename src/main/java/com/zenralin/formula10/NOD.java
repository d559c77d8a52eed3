/*
 * Computes the greatest common divisor and least common multiple of the numbers in edtM and edtN
 * through Nod_Nok, and shows both rounded. Button clicks and key events in either input all run
 * calc_nod_nok, so the results follow typing.
 */
package com.zenralin.formula10;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

public class NOD extends Activity implements View.OnClickListener, View.OnKeyListener{
	EditText edtM, edtN, edtNod_res, edtNok_res;
  
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.nod);
		setTitle(this.getString(R.string.app_name) + "  " + 
				this.getString(R.string.btnAlgebra));
	
		edtM = (EditText) findViewById(R.id.edtM);
    	edtN = (EditText) findViewById(R.id.edtN);
		
		edtNod_res = (EditText) findViewById(R.id.edtNod_res);
		edtNok_res = (EditText) findViewById(R.id.edtNok_res);
    
		Button btnNodRes = (Button) findViewById(R.id.btnNodRes);
		Button btnNokRes = (Button) findViewById(R.id.btnNokRes);
    
		btnNodRes.setOnClickListener(this);
		btnNokRes.setOnClickListener(this);
    
    	edtM.setOnKeyListener(this);
        edtN.setOnKeyListener(this);
	}
	
	public void onClick(View v) 
	{		
		switch (v.getId()) 
		{
		case R.id.btnNodRes:
			calc_nod_nok();
			break;
		case R.id.btnNokRes:
			calc_nod_nok();
			break;
		}
	}
	
	/**
	 * Recalculates on each key event from either input, whether key down or key up, and returns
	 * true only for an Enter key-down, which consumes that press.
	 */
	@SuppressWarnings("static-access")
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		boolean key = true;
    	switch (v.getId()) 
    	{    		
    		case R.id.edtN:	calc_nod_nok(); break;
    		case R.id.edtM:	calc_nod_nok(); break;
    	}  	
		if(event.getAction()==KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER)
			key = true;
		else
			key = false;
        return key;
	}
	
	private void calc_nod_nok() 
	{
		String EtM = edtM.getText().toString();
		String EtN = edtN.getText().toString();

		// When either field is empty, the else branch clears both results, so no stale values
		// remain.
		boolean key = ((!MyActivity.strIsEmpty(EtM))&(!MyActivity.strIsEmpty(EtN)));
		if (key)
		{
			double m = Double.parseDouble(EtM);
			double n = Double.parseDouble(EtN);
			
			// Only the case where both are zero is refused, since NOK would divide 0 by NOD(0, 0)
			// = 0. With m = 0 and n = 5, NOD is 5 and NOK is 0.
			if ((n == 0)&(m == 0)){
				
				Toast.makeText(this, getText(R.string.res_undefined), Toast.LENGTH_LONG).show();
				
			}else{
				// Example: m = 12 and n = 18 give a NOD of 6 and a NOK of 216 / 6 = 36.
				double nod = Nod_Nok.NOD(m, n);
				double nok = Nod_Nok.NOK(m, n);
		    
				edtNod_res.setText(String.valueOf(Math.round(nod)));
		    	edtNok_res.setText(String.valueOf(Math.round(nok)));
			}
		}
		else 
		{
			edtNod_res.setText("");
			edtNok_res.setText("");
		}
	}
	
	
}
