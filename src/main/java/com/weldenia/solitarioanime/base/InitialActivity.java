/*
 * Start screen that reads the saved score, measures the screen and lays every view out as a
 * percentage of its pixel width and height. In onCreate the ad SDK, fonts, score and screen size
 * come first; then iniciaPantalla binds the views and click handlers, and ajustaPantalla sizes
 * them. Both steps must finish before the score is shown. The play and gallery buttons open
 * MainActivity or GaleryActivity with a fade and close this screen.
 */
package com.weldenia.solitarioanime.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.startapp.android.publish.StartAppSDK;
import com.weldenia.solitarioanime.R;

public class InitialActivity extends Activity {
	
	//tipografias e items visuales del layout
	private Typeface typeFaceTitulo;
	private Typeface typeFaceTitulo2;
	private Button btnPlay;
	private Button btnGalery;
	private TextView txtTitulo;
	private TextView txtCopy;
	private TextView txtPoints;
	private TextView txtPointsUser;
	
	SharedPreferences prefs;
	/**
	 * Score read from the "puntuacion" key, or 0 when the key has never been written.
	 */
	private int puntuacion;
	
	//informaciones de la pantalla del usuario
	private int myWidth;
	/**
	 * Pixel size of the display, set in onCreate; every size in ajustaPantalla is a percentage of
	 * these, so they must be read before it runs.
	 */
	private int myHeight;
	
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//iniciamos la StartApp SDK
		StartAppSDK.init(this,"YOUR_DEVELOPER_ID","YOUR_APP_ID",true);
		
		setContentView(R.layout.activity_initial);
		
		
		//inicializamos tipografia
        typeFaceTitulo=Typeface.createFromAsset(getAssets(),"fonts/fuente1.ttf");
        typeFaceTitulo2=Typeface.createFromAsset(getAssets(),"fonts/fuente2.ttf");
        
      //recogemos la puntuacion
       prefs = getSharedPreferences("prefPuntuacion", Context.MODE_PRIVATE);
   		puntuacion = prefs.getInt("puntuacion", 0);
   		
   		
   		//sacamos datos sobre la pantalla
   		DisplayMetrics displayMetrics = new DisplayMetrics();
   		// The screen is measured before ajustaPantalla, otherwise both sizes stay 0 and every view
   		// gets zero size.
   		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
   		myHeight= displayMetrics.heightPixels;
   		myWidth= displayMetrics.widthPixels;
        
        
        //iniciamos los elementos de la pantalla
        iniciaPantalla();
        
        //ajustamos nuestro layout
        ajustaPantalla();
        
        // Must follow iniciaPantalla, since txtPointsUser is only assigned there; the empty string
        // concatenation turns the int into text.
        txtPointsUser.setText(""+puntuacion);
        
		
	}
	
	/**
	 * Must run before ajustaPantalla and before the score is written, because both use the views
	 * found here.
	 */
	private void iniciaPantalla() {
		
		btnGalery=findViewById(R.id.btnGalery);
		btnPlay=findViewById(R.id.btnPlay);
		txtTitulo=findViewById(R.id.txtTitulo);
		txtPoints=findViewById(R.id.txtPuntos);
		txtPointsUser=findViewById(R.id.txtPuntosUsuario);
		txtCopy=findViewById(R.id.txtCopyright);
		
		btnGalery.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				//le damos click a la galeria
	    		Intent i = new Intent(getApplicationContext(), GaleryActivity.class);
	    		startActivity(i);
	    		//animacion al cambiar de activity
	    		overridePendingTransition(R.drawable.fadein, R.drawable.fadeout);
	    		// finish closes this screen, so it is not left behind the gallery in the back
	    		// stack.
	    		finish();
				
			}
		});
		
		btnPlay.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				//le damos click a jugar
	    		Intent i = new Intent(getApplicationContext(), MainActivity.class);
	    		startActivity(i);
	    		//animacion al cambiar de activity
	    		overridePendingTransition(R.drawable.fadein, R.drawable.fadeout);
	    		finish();
				
			}
		});
		
	}

	/**
	 * The math is integer and multiplies before dividing. For a 1080 px wide screen the title is
	 * 85*1080/100 = 918 px wide, and its text is 19*1080/100 = 205 px (205.2 truncated).
	 */
	private void ajustaPantalla() {
		//ajustamos el titulo
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(85*myWidth/100, 30*myHeight/100);
        // The left margin of 12%, the width of 85% and the right margin of 3% add up to the full
        // width; CENTER_HORIZONTAL is also added.
        layoutParams.leftMargin = 12*myWidth/100;
        layoutParams.rightMargin = 3*myWidth/100;
        layoutParams.topMargin = 8*myHeight/100;
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        txtTitulo.setLayoutParams(layoutParams);
        txtTitulo.setTypeface(typeFaceTitulo);
        // COMPLEX_UNIT_PX sets raw pixels, so text scales with screen width instead of the user's
        // font scale.
        txtTitulo.setTextSize(TypedValue.COMPLEX_UNIT_PX, 19*myWidth/100);
        
        //ajustamos el boton de jugar
		RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(45*myWidth/100, 15*myHeight/100);
		layoutParams2.leftMargin = 5*myWidth/100;
		layoutParams2.topMargin = 45*myHeight/100;
		btnPlay.setLayoutParams(layoutParams2);
		btnPlay.setTypeface(typeFaceTitulo2);
		btnPlay.setTextSize(TypedValue.COMPLEX_UNIT_PX, 10*myWidth/100);
		
		RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(45*myWidth/100, 15*myHeight/100);
		// The play button spans 5% to 50% across and the gallery button spans 40% to 85%, so their
		// columns overlap; they stay apart only because they sit at different heights.
		layoutParams3.leftMargin = 40*myWidth/100;
		layoutParams3.topMargin = 70*myHeight/100;
		btnGalery.setLayoutParams(layoutParams3);
		btnGalery.setTypeface(typeFaceTitulo2);
		btnGalery.setTextSize(TypedValue.COMPLEX_UNIT_PX, 10*myWidth/100);
		
		RelativeLayout.LayoutParams layoutParams4 = new RelativeLayout.LayoutParams(40*myWidth/100, 13*myHeight/100);
		// The score value sits at 50% down, just above the label at 58%.
		layoutParams4.leftMargin = 58*myWidth/100;
		layoutParams4.topMargin = 50*myHeight/100;
		txtPointsUser.setLayoutParams(layoutParams4);
		txtPointsUser.setTypeface(typeFaceTitulo);
		txtPointsUser.setTextSize(TypedValue.COMPLEX_UNIT_PX, 12*myWidth/100);
		
		RelativeLayout.LayoutParams layoutParams5 = new RelativeLayout.LayoutParams(40*myWidth/100, 12*myHeight/100);
		layoutParams5.leftMargin = 63*myWidth/100;
		layoutParams5.topMargin = 58*myHeight/100;
		txtPoints.setLayoutParams(layoutParams5);
		txtPoints.setTypeface(typeFaceTitulo);
		txtPoints.setTextSize(TypedValue.COMPLEX_UNIT_PX, 10*myWidth/100);
		
		RelativeLayout.LayoutParams layoutParams6 = new RelativeLayout.LayoutParams(90*myWidth/100, 6*myHeight/100);
		layoutParams6.leftMargin = 10*myWidth/100;
		layoutParams6.topMargin = 94*myHeight/100;
		txtCopy.setLayoutParams(layoutParams6);
		txtCopy.setTypeface(typeFaceTitulo);
		txtCopy.setTextSize(TypedValue.COMPLEX_UNIT_PX, 3*myWidth/100);
		
		
	}

}
