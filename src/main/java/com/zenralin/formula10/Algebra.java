/*
 * Lists algebra topics as rows of text and an icon, and opens the matching screen when a row is
 * tapped. Row texts come from the R.array.algebra string array and icons from mThumbIds at the
 * same index, so the array may have at most twelve entries. The click listener maps positions 0 to
 * 11 onto activity classes in a fixed order, which must follow the order of that array for each
 * row to open its own topic.
 */
package com.zenralin.formula10;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class Algebra extends ListActivity {
	 /**
	  * Keys of each row map and of the from array, so the adapter finds each row's text and icon
	  * under them.
	  */
	 final String ATTRIBUTE_NAME_TEXT = "text";
	    final String ATTRIBUTE_NAME_IMAGE = "image";
	    
	    @Override
	    public void onCreate(Bundle savedInstanceState) {
	      super.onCreate(savedInstanceState);
	      setTitle(getString(R.string.app_name)+ "  "+getString(R.string.btnAlgebra)); 
	 
	      String[] from = { ATTRIBUTE_NAME_TEXT, ATTRIBUTE_NAME_IMAGE };

			// from and to pair by index: the text key fills tvAbilityNameA and the image key fills
			// ivImgA in each R.layout.algebra row.
			int[] to = { R.id.tvAbilityNameA, R.id.ivImgA };

			String[] list = getResources().getStringArray(R.array.algebra);

			// Read by row position alongside list; a string array longer than these twelve ids
			// would throw ArrayIndexOutOfBoundsException in the loop below.
			Integer[] mThumbIds = { R.drawable.nf, R.drawable.x2,
					R.drawable.log, R.drawable.xy,
					R.drawable.nod, R.drawable.friction,
					R.drawable.fx, R.drawable.fx2,
					R.drawable.mult, R.drawable.dr,
					R.drawable.log_n, R.drawable.graph};
			  
		      // Sized to the row count; each row gets its own HashMap holding its text and its
		      // drawable id.
		      ArrayList<Map<String, Object>> data = new ArrayList<Map<String, Object>>(  list.length);
		      Map<String, Object> m;
		      for (int i = 0; i <list.length ; i++)
		    	 {
		          m = new HashMap<String, Object>();
		          m.put(ATTRIBUTE_NAME_TEXT, list[i]);
		          m.put(ATTRIBUTE_NAME_IMAGE, mThumbIds[i]);
		          data.add(m);
		        }
			  
			  
			  // SimpleAdapter sets an Integer value bound to an ImageView as that view's image
			  // resource, which is how the drawable ids become icons.
			  SimpleAdapter sa = new SimpleAdapter(this, data, R.layout.algebra, from,  to);
		      setListAdapter(sa);  
		      ListView lv = getListView();
		      lv.setFadingEdgeLength(3);
		      lv.setScrollbarFadingEnabled(true);
		      lv.setTextFilterEnabled(true);
		      lv.setOnItemClickListener(itemClickListener);
		      lv.setOnItemSelectedListener(itemSelectedListener);
		      
		}
	    
	  	 
	    
	    /**
	     * Selecting a row does nothing; only clicks open a screen.
	     */
	    AdapterView.OnItemSelectedListener itemSelectedListener = new AdapterView.OnItemSelectedListener(){
	         public void onItemSelected(AdapterView<?> parent, View view, int position, long id) 
	         {
	        	 
	        	
	         }
	         public void onNothingSelected(AdapterView<?> parent) { }
	    };
	    
	    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener(){
	         public void onItemClick(AdapterView<?> parent, View view, int position, long id) 
	         {
	             // position is the row index in data and so in R.array.algebra; a position outside
	             // 0 to 11 starts no activity.
	             switch ( position ) {
		            
	        	 case 0 : Intent intentF = new Intent(Algebra.this, Factorial.class);
	        	           startActivity(intentF); break;
	        	           
	        	 case 1 : Intent intentQ = new Intent(Algebra.this, Quadratic.class);
	        	           startActivity(intentQ); break;
	        	           
	        	 case 2 : Intent intentL = new Intent(Algebra.this, Logarithm.class);
	        	           startActivity(intentL); break;
	        	           
	        	 case 3 : Intent intentSs = new Intent(Algebra.this, Solution_system.class);
	        	           startActivity(intentSs); break;   
				 
				 case 4 : Intent intentNd = new Intent(Algebra.this, NOD.class);
			               startActivity(intentNd); break;   
			               
				 case 5 : Intent intentAf = new Intent(Algebra.this, Actions_on_fractions.class);
			                 startActivity(intentAf); break;
			                 
		         case 6 : Intent intentD = new Intent(Algebra.this, Derivative.class);
				             startActivity(intentD); break;
				               
	             case 7 : Intent intentAd = new Intent(Algebra.this, Antiderivative.class);
			                startActivity(intentAd); break;
			                
	             case 8 : Intent intentMf = new Intent(Algebra.this, Multiplication_formula.class);
	                     startActivity(intentMf); break;
	             
	             case 9 : Intent intentAwd = new Intent(Algebra.this, Action_with_degrees.class);
	                     startActivity(intentAwd); break;
	                     
	             case 10 : Intent intentRl = new Intent(Algebra.this, Rules_logarithms.class);
	                      startActivity(intentRl); break;
	             
	             case 11 : Intent intentG = new Intent(Algebra.this, Graphics.class);
	                      startActivity(intentG); break;
	             
				 }
	          }
	    };
	    
	    
	  	  
	  }
