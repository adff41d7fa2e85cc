/*
 * Runs a six-column patience game inside one full-screen activity. Touch events lift a card from
 * the discard or from the top of a column, drag a floating copy under the finger, and on release
 * try an empty column, then a column whose top card is one value higher, then the matching
 * foundation pile. The board is a fixed grid of 60 slot views where column c owns slots c*10 to
 * c*10+9, and movColumna keeps the slot of each column's top card, with c*10-1 meaning empty. Card
 * identities live in a Cartas model as strings that double as drawable names, so the model and the
 * views are updated together on every move. When every column is empty the timer stops, a
 * time-banded score is shown and stored, and a gallery screen opens after three seconds; the back
 * key offers restart or exit through a dialog.
 */
package com.weldenia.solitarioanime.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.startapp.android.publish.StartAppSDK;
import com.weldenia.solitarioanime.R;
import com.weldenia.solitarioanime.log.Cartas;
import com.weldenia.solitarioanime.log.Partida;

/**
 * Sizes and margins are computed in pixels from the display and applied as RelativeLayout margins,
 * and nuevaPartida rebuilds all game state held in the instance fields.
 */
public class MainActivity extends Activity {
	
	/**
	 * Private preference file holding the best score under the key "puntuacion"; stopChronometer
	 * reads it and raises it.
	 */
	SharedPreferences prefs;
	
	/**
	 * Board slots indexed column*10+row, filled by iniciaAtrasPantalla; the touch code uses c*10-1
	 * as the empty marker for column c, so it never reads atrass at that index.
	 */
	private ImageView[] atrass;
	/**
	 * Top row: 0 is the stock, 1 the discard and 2 to 5 the four foundation piles, laid out left
	 * to right with the same step as the columns below.
	 */
	private ImageView[] cartasJ;
	/**
	 * Four stacks of nine views used by the victory animations; null until iniciaAnimacionPantalla
	 * fills it.
	 */
	private ImageView[][] animacion;
	private Typeface typeFaceTitulo;
	private Typeface typeFaceTitulo2;
	private Dialog dialog;
	/**
	 * Time from the chronometer base to the moment stopChronometer runs; it selects the score
	 * band.
	 */
	private long elapsedMillis; // ms. 1 segundo=1000 milisegundos.
	/**
	 * Display height in pixels from onCreate's DisplayMetrics; most sizes and margins below are
	 * fractions of it or of myWidth.
	 */
	private int myHeight;
	private int myWidth;
	/**
	 * Bounds of the first slot of each column, read on the first touch after layout. An empty
	 * column has no visible card to test, so drops onto it are hit-tested against these. Being
	 * static, they outlive nuevaPartida and the activity instance, and they match the slots only
	 * while the layout geometry stays the same.
	 */
	private static float carta0Right,carta0Left,carta0Top, carta0Down;
	private  static float carta1Right,carta1Left,carta1Top, carta1Down;
	private  static float carta2Right,carta2Left, carta2Top, carta2Down;
	private  static float carta3Right,carta3Left,carta3Top, carta3Down;
	private  static float carta4Right,carta4Left,carta4Top, carta4Down;
	private  static float carta5Right,carta5Left,carta5Top, carta5Down;
	/**
	 * Best score last read from prefs in stopChronometer.
	 */
	private int puntuacion; 
		
	//Casillas
	
	
	
	private ImageView atras0;
	/**
	 * Named slot views, each copied into atrass by iniciaAtrasPantalla; cargaCartasInicial also
	 * uses some of them directly.
	 */
	private ImageView atras1;
	private ImageView atras2;
	private ImageView atras3;
	private ImageView atras4;
	private ImageView atras5;
	private ImageView atras6;
	private ImageView atras7;
	private ImageView atras8;
	private ImageView atras9;
	private ImageView atras10;
	private ImageView atras11;
	private ImageView atras12;
	private ImageView atras13;
	private ImageView atras14;
	private ImageView atras15;
	private ImageView atras16;
	private ImageView atras17;
	private ImageView atras18;
	private ImageView atras19;
	private ImageView atras20;
	private ImageView atras21;
	private ImageView atras22;
	private ImageView atras23;
	private ImageView atras24;
	private ImageView atras25;
	private ImageView atras26;
	private ImageView atras27;
	private ImageView atras28;
	private ImageView atras29;
	private ImageView atras30;
	private ImageView atras31;
	private ImageView atras32;
	private ImageView atras33;
	private ImageView atras34;
	private ImageView atras35;
	private ImageView atras36;
	private ImageView atras37;
	private ImageView atras38;
	private ImageView atras39;
	private ImageView atras40;
	private ImageView atras41;
	private ImageView atras42;
	private ImageView atras43;
	private ImageView atras44;
	private ImageView atras45;
	private ImageView atras46;
	private ImageView atras47;
	private ImageView atras48;
	private ImageView atras49;
	private ImageView atras50;
	private ImageView atras51;
	private ImageView atras52;
	private ImageView atras53;
	private ImageView atras54;
	private ImageView atras55;
	private ImageView atras56;
	private ImageView atras57;
	private ImageView atras58;
	private ImageView atras59;
	

	/**
	 * Mapped by iniciaAnimacionPantalla so that each view lands in animacion[first digit][second
	 * digit]; each of the four stacks has steps 0 to 8.
	 */
	private ImageView animacion00;
	private ImageView animacion01;
	private ImageView animacion02;
	private ImageView animacion03;
	private ImageView animacion04;
	private ImageView animacion05;
	private ImageView animacion06;
	private ImageView animacion07;
	private ImageView animacion08;
	private ImageView animacion10;
	private ImageView animacion11;
	private ImageView animacion12;
	private ImageView animacion13;
	private ImageView animacion14;
	private ImageView animacion15;
	private ImageView animacion16;
	private ImageView animacion17;
	private ImageView animacion18;
	private ImageView animacion20;
	private ImageView animacion21;
	private ImageView animacion22;
	private ImageView animacion23;
	private ImageView animacion24;
	private ImageView animacion25;
	private ImageView animacion26;
	private ImageView animacion27;
	private ImageView animacion28;
	private ImageView animacion30;
	private ImageView animacion31;
	private ImageView animacion32;
	private ImageView animacion33;
	private ImageView animacion34;
	private ImageView animacion35;
	private ImageView animacion36;
	private ImageView animacion37;
	private ImageView animacion38;


	//cartas juego

	private ImageView cartaJ0;
	private ImageView cartaJ1;
	private ImageView cartaJ2;
	private ImageView cartaJ3;
	private ImageView cartaJ4;
	private ImageView cartaJ5;

	
	//Botones y tv
	private Chronometer crono;
	private Button botonSalir;
	private Button botonReiniciar;
	/**
	 * Shows the points text written by stopChronometer.
	 */
	private TextView tvPoints;
	
	
	/**
	 * Floating image that follows the finger while a card is lifted; the real slot view is hidden,
	 * or the discard view shows the card beneath, until the drop resolves.
	 */
	private ImageView cartaMov; //carta verdadera
	/**
	 * -9 means nothing is lifted and -1 means the discard's top card is lifted. Any value from 0
	 * up is the atrass index of the lifted column card. ACTION_UP always leaves it at -9.
	 */
	private int cartaMoviendo; //carta que mueve. Multipropósito
	/**
	 * Column the lifted card came from; only read while cartaMoviendo is 0 or more.
	 */
	private int colMoviendo; //columna de la carta que mueve
	private int cartaVista; //carta a la vista
	private int colVista; //columna de la carta que vemos
	private int filaVista; //fila de la carta que vemos
	private ImageView mesa; //table del fondo

	/**
	 * Slot index of the top card of each column: column i is empty at i*10-1 and full at i*10+9. A
	 * drop onto a column increments its entry, and a column card that leaves decrements its source
	 * entry.
	 */
	private int[] movColumna; //carta en pila (columna) actual
	/**
	 * Four counters set to zero when a game starts and read only by quedanCartas.
	 */
	private int[] pilas;

	/**
	 * Holds stock, discard, column and foundation contents as card-name strings; the code writes "
	 * " into a position when it takes a card out of it.
	 */
	private Cartas cartas; //carta lógica
	private Partida partida; //lógica geanral del juego

	/**
	 * Builds the first game. The title feature is dropped and the display size is read before
	 * setContentView; views are bound before they are resized; the model is set up before
	 * cargaCartasInicial draws it.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Initializes the StartApp ad SDK for this activity before any content is shown.
		StartAppSDK.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID", true);

		//Exclusivo Android
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		// Requesting no title has to happen before setContentView, and fullscreen lets the height
		// fractions below span the whole display.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		//Para Obtener el tamaño del dispositivo
		DisplayMetrics metrics=new DisplayMetrics();
		// Pixel size of the default display; on a 1080x1920 screen each column card comes out 154
		// by 213 px.
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		//Inicializamos Fuentes
        typeFaceTitulo = Typeface.createFromAsset(getAssets(),"fonts/fuente1.ttf");
		
		prefs = getSharedPreferences("prefPuntuacion",Context.MODE_PRIVATE);
        
		//Inicializamos variables propias
		myHeight=metrics.heightPixels;
		myWidth=metrics.widthPixels;
		
		//cargamos interfaz
		setContentView(R.layout.i_mesa_2);
	    
	    // Binding must precede the ajusta calls, which index atrass and cartasJ;
	    // ajustaBotonesPantalla also starts the chronometer, and it needs typeFaceTitulo already
	    // loaded.
	    iniciaAtrasPantalla();
	    iniciaCartasJuegoPantalla();
	 
	    iniciaBotonesPantalla();
		
	    ajustaAtrasPantalla();
	    ajustaCartasJuegoPantalla();
	    ajustaBotonesPantalla();
	    
	    //cartas de columnas
	    movColumna=new int[6];
	    // Column i starts with i+1 cards, so its top slot is i*10+i: 0, 11, 22, 33, 44 and 55.
	    movColumna[0]=0;
	    movColumna[1]=11;
	    movColumna[2]=22;
	    movColumna[3]=33;
	    movColumna[4]=44;
	    movColumna[5]=55;
	    
	    //pilas
	    pilas=new int[4];
	    pilas[0]=0;
	    pilas[1]=0;
	    pilas[2]=0;
	    pilas[3]=0;
	    
	    
	    // Foundation views start dimmed at alpha 100 of 255 and turn opaque when their first card
	    // lands.
	    cartasJ[2].setAlpha(100);
	    cartasJ[3].setAlpha(100);
	    cartasJ[4].setAlpha(100);
	    cartasJ[5].setAlpha(100);
	    
	    // Hide all 60 slots so that only the ones cargaCartasInicial shows again are visible.
	    for (int i=0; i<60; i++)
	    	atrass[i].setVisibility(View.GONE);
	    	    
	    
	    mesa=findViewById(R.id.fondo);	
		
		//asignacion cartas
		cartas=new Cartas();
		// The Cartas calls run in this order before cargaCartasInicial reads dameColumna for each
		// column.
		partida=new Partida();
		cartas.inicializar();
		cartas.barajaCartas();
		cartas.reparteCartas2();
		// Nothing is lifted at the start.
		cartaMoviendo=-9;

		cargaCartasInicial();
		
		
	}

    /**
     * Restarts on the same activity by inflating the layout again and repeating onCreate's board
     * and model setup; the inicia methods rebind every view field to the new layout. The static
     * drop bounds are not read again, so they depend on the unchanged myWidth and myHeight giving
     * the same slot positions.
     */
    public void nuevaPartida() {
    	// Acts on the Chronometer bound before the layout reload; iniciaBotonesPantalla then binds
    	// crono to the new view, and ajustaBotonesPantalla starts it.
    	crono.setBase(SystemClock.elapsedRealtime());
		setContentView(R.layout.i_mesa_2);
	    
	    iniciaAtrasPantalla();
	    iniciaCartasJuegoPantalla();
	 
	    iniciaBotonesPantalla();
		
	    ajustaAtrasPantalla();
	    ajustaCartasJuegoPantalla();
	    ajustaBotonesPantalla();
	    
	    //cartas de columnas
	    movColumna=new int[6];
	    movColumna[0]=0;
	    movColumna[1]=11;
	    movColumna[2]=22;
	    movColumna[3]=33;
	    movColumna[4]=44;
	    movColumna[5]=55;
	    
	    //pilas
	    pilas=new int[4];
	    pilas[0]=0;
	    pilas[1]=0;
	    pilas[2]=0;
	    pilas[3]=0;
	    
	    
	    cartasJ[2].setAlpha(100);
	    cartasJ[3].setAlpha(100);
	    cartasJ[4].setAlpha(100);
	    cartasJ[5].setAlpha(100);
	    
	    for (int i=0; i<60; i++)
	    	atrass[i].setVisibility(View.GONE);
	    	    
	    
	    mesa=findViewById(R.id.fondo);	
		
		//asignacion cartas
		cartas=new Cartas();
		partida=new Partida();
		cartas.inicializar();
		cartas.barajaCartas();
		cartas.reparteCartas2();
		cartaMoviendo=-9;

		cargaCartasInicial();
    }
    
    
	@Override
	public void onResume(){
	   super.onResume();
	}

	/**
	 * Handles the whole drag cycle. ACTION_DOWN picks what is lifted, ACTION_MOVE moves the
	 * floating copy, and ACTION_UP places the card or puts it back. Touch coordinates are compared
	 * directly with each view's getTop, getBottom, getLeft and getRight.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event){
		
		// carta0Top stays 0 until the first touch, by which time the views report real positions.
		// The first slot of each column (0, 10, 20, 30, 40, 50) is recorded as its empty-column
		// drop zone; on that first touch movColumna[0] is still 0, so column 0 also uses slot 0.
		if (carta0Top==0) {
			  carta0Top=atrass[movColumna[0]].getTop(); 
		      carta0Down=atrass[0].getBottom();
		      carta0Right=atrass[movColumna[0]].getRight();
		      carta0Left=atrass[movColumna[0]].getLeft();
	   		  Log.d("Carta0 medidas", carta0Top+"    "+ carta0Down +"   "+  carta0Left +"     "+ carta0Right);	
		      carta1Top=atrass[10].getTop();
	   		  carta1Down=atrass[10].getBottom();
			  carta1Right=atrass[10].getRight();
	   		  carta1Left=atrass[10].getLeft();
	   		  Log.d("Carta1 medidas", carta1Top+"    "+ carta1Down +"   "+  carta1Left +"     "+ carta1Right);
	   		  carta2Top=atrass[20].getTop();
	   		  carta2Down=atrass[20].getBottom();
	   		  carta2Right=atrass[20].getRight();
	   		  carta2Left=atrass[20].getLeft();
	   		  Log.d("Carta2 medidas", carta2Top+"    "+ carta2Down +"   "+  carta2Left +"     "+ carta2Right);
	   		  carta3Top=atrass[30].getTop();
	   		  carta3Down=atrass[30].getBottom();
	   		  carta3Right=atrass[30].getRight();
	   		  carta3Left=atrass[30].getLeft();
	   		  Log.d("Carta3 medidas", carta3Top+"    "+ carta3Down +"   "+  carta3Left +"     "+ carta3Right);
	   		  carta4Top=atrass[40].getTop();
	   		  carta4Down=atrass[40].getBottom();
	   		  carta4Right=atrass[40].getRight();
	   		  carta4Left=atrass[40].getLeft();
	   		  Log.d("Carta4 medidas", carta4Top+"    "+ carta4Down +"   "+  carta4Left +"     "+ carta4Right);
	   		  carta5Top=atrass[50].getTop();
	   		  carta5Down=atrass[50].getBottom();
	   		  carta5Right=atrass[50].getRight();
	   		  carta5Left=atrass[50].getLeft();
	   		  Log.d("Carta5 medidas", carta5Top+"    "+ carta5Down +"   "+  carta5Left +"     "+ carta5Right);
		}
			
		//PULSAMOS LA PANTALLA **************************************
	  if (event.getAction()==MotionEvent.ACTION_DOWN){ //SE PULSA
		  //mazo
		  if (event.getY()>cartasJ[0].getTop() && event.getY()<cartasJ[0].getBottom() && 
				  event.getX()>cartasJ[0].getLeft() && event.getX()<cartasJ[0].getRight()) //si pulsamos sobre la carta
				  { //zona sacar carta *********************************************
				  // Empty stock: calls reiniciaMazo, hides the discard view, and restores the full
				  // stock image at full opacity.
				  if (cartas.numeroEnMazo()==0){
						//reiniciamos mazo y no mostramos carta
					    cartas.reiniciaMazo();
					    cartasJ[1].setVisibility(View.GONE);
					    cartasJ[0].setImageDrawable(getResources().getDrawable(R.drawable.mazo1_0));
					    cartasJ[0].setAlpha(255);
				   
				  }
				  else { //sacamos la ultima carta del mazo
					  // Takes the last stock card. It is shown on the discard view, appended to
					  // the discard at index numeroEnDescartes(), and then blanked in the stock.
					  int pos=cartas.numeroEnMazo()-1;
					  Log.e("Sacando Carta", "Sacando Carta, cartas.numeroEnMazo-1:"+cartas.numeroEnMazo());
				    	 // getIdentifier looks the card string up as a drawable of this package; a
				    	 // name with no matching drawable yields 0, and getDrawable then throws.
				    	 cartasJ[1].setImageDrawable(getResources().getDrawable(getResources().getIdentifier(cartas.dameEnMazo(pos), "drawable", getPackageName())));   	 
				    	 cartasJ[1].setVisibility(View.VISIBLE);
				    	 // The append has to come before the blanking below, because both read
				    	 // dameEnMazo(pos).
				    	 cartas.setEnDescartes(cartas.numeroEnDescartes(), cartas.dameEnMazo(pos));
				    	 cartas.setEnMazo(pos, " "); //quito la carta del mazo
				    	 // The stock image follows the count read after the removal: above 10
				    	 // shows mazo1_0, 5 to 10 shows mazo1_1, 1 to 4 shows mazo1_2, and 0 dims
				    	 // the stock to alpha 100. A count of 7, for example, shows mazo1_1.
				    	 if (cartas.numeroEnMazo()>10){
				    		 cartasJ[0].setImageDrawable(getResources().getDrawable(R.drawable.mazo1_0));
				    	 }
				    	 else {
				    		 if (cartas.numeroEnMazo()>4)
				    			 cartasJ[0].setImageDrawable(getResources().getDrawable(R.drawable.mazo1_1));
				    		 else {
				    			if (cartas.numeroEnMazo()>0)
				    				 cartasJ[0].setImageDrawable(getResources().getDrawable(R.drawable.mazo1_2));
				    				 else
				    					 cartasJ[0].setAlpha(100);
				    		 }
				    	 }
				    } 
				  }
					  
				  
				  //Pulsamos la carta de descartes -> la izamos
				  if (event.getY()>cartasJ[1].getTop() && event.getY()<cartasJ[1].getBottom() && 
						  event.getX()>cartasJ[1].getLeft() && event.getX()<cartasJ[1].getRight()) //si pulsamos sobre la carta
				  {
				  //Si hay cartas en descartes
					  if (cartas.numeroEnDescartes()>0) { //hay cartas en descartes
						  // Lifting from the discard leaves the card in the model. The discard
						  // view switches to the card beneath it (index count-2), so the lifted
						  // card appears only in cartaMov, and ACTION_UP later redraws the real
						  // top from the model.
						  cartaMoviendo=-1; //izamos carta movida -> en descartes
						  cartaMov.setImageDrawable(getResources().getDrawable(getResources().getIdentifier(cartas.dameDescartes(cartas.numeroEnDescartes()-1), "drawable", getPackageName())));
						  // With only one discard card, the discard view is hidden while that card
						  // is lifted.
						  if (cartas.numeroEnDescartes()-1>0){ //si queda aun mas atras
							  cartasJ[1].setImageDrawable(getResources().getDrawable(getResources().getIdentifier(cartas.dameDescartes(cartas.numeroEnDescartes()-2), "drawable", getPackageName())));
							  cartasJ[1].setVisibility(View.VISIBLE);
						  }
						  else { //no habia mas y quito la carta superior, no la muestro
							  cartasJ[1].setVisibility(View.GONE);
						  }
					  }
				  }
				  
				  
				  
				  
				  // Only each column's top slot is hit-tested, and the empty check comes first so
				  // atrass is never indexed at the empty marker. On a lift the slot view is
				  // hidden, but the model keeps the card until a drop succeeds.
				  for (int i=0; i<6; i++) { //PULSAMOS CUALQUIER CARTA DE LA MESA PARA MOVERLA
		  			if ( (movColumna[i]!=i*10-1) &&  //no hay cartas
		  					event.getY()>atrass[movColumna[i]].getTop() && event.getY()<atrass[movColumna[i]].getBottom() && event.getX()>atrass[movColumna[i]].getLeft() && event.getX()<atrass[movColumna[i]].getRight()
		  					) {//encontrada la carta que hemos pulsado
		  					cartaMoviendo=movColumna[i]; //izamos carta movida
		  					colMoviendo=i; //columna de la carta que mueve la elegida por el usuario
		  					// traduceColumna turns the slot index into a position within
		  					// cartas.dameColumna(i), and the card string found there is also the
		  					// drawable name.
		  					String carta=cartas.dameColumna(i)[cartas.traduceColumna(movColumna[i],i)];
		  					cartaMov.setImageDrawable(getResources().getDrawable(getResources().getIdentifier(carta, "drawable", getPackageName())));
		  					atrass[movColumna[i]].setVisibility(View.GONE); //quito la carta y muestro la carta moviendose en posicion superior (cartaMov)
		  					}
		  			}
				  
	  
		//SOLTAMOS LA PANTALLA    *****************
	  } else if (event.getAction()==MotionEvent.ACTION_UP){
			 // Set once the card has been placed, so later placement tests are skipped; if it is
			 // still false for a column card, that card is shown again in its slot.
			 boolean enc=false; //encontrada casilla?
		  
		  Log.d("   Posición Carta 0  ", " yyyyy00000   "+movColumna[0] );
		  Log.d("   Posición Carta 1  ", " yyyyy11111   "+movColumna[1] );
		  Log.d("   Posición Carta 2  ", " yyyyy22222   "+movColumna[2] );
		  Log.d("   Posición Carta 3  ", " yyyyy33333   "+movColumna[3] );
		  Log.d("   Posición Carta 4  ", " yyyyy44444   "+movColumna[4] );
		  Log.d("   Posición Carta 5  ", " yyyyy55555   "+movColumna[5] );
		  
		  
		  //alguna columna vacía y movemos una carta de columna
		  if ((movColumna[0]==-1 || movColumna[1]==9 || movColumna[2]==19 || movColumna[3]==29 || movColumna[4]==39 || movColumna[5]==49) && cartaMoviendo>=0) {
			  // Column card onto an empty column: the drop must fall inside that column's cached
			  // first-slot bounds, and the final movColumna test keeps a non-empty column from
			  // matching. Moving slot 23 of column 2 onto an empty column 1, for example, sets
			  // movColumna[1] from 9 to 10 and movColumna[2] from 23 to 22.
			  if (event.getY()>carta0Top && event.getY()<carta0Down && event.getX()>carta0Left && event.getX()<carta0Right && movColumna[0]==-1) { //IMPORTANTE LA ÚLTIMA COMPROBACIÓN (-1)
				  enc=true;
				    movColumna[0]++;
				    movColumna[colMoviendo]--; //restamos una carta a la columna origen
					// The card is copied to the target before its source position is blanked,
					// since the reverse order would copy a blank. The reads use cartaMoviendo,
					// which still holds the original slot, and not the already decremented
					// movColumna[colMoviendo].
					cartas.setEnColumna(0, cartas.traduceColumna(movColumna[0], 0), cartas.dameColumna(colMoviendo)[cartas.traduceColumna(cartaMoviendo,colMoviendo)]);
					atrass[movColumna[0]].setImageDrawable(getResources().getDrawable(getResources().getIdentifier(cartas.dameColumna(colMoviendo)[cartas.traduceColumna(cartaMoviendo,colMoviendo)], "drawable", getPackageName())));
					cartas.setEnColumna(colMoviendo, cartas.traduceColumna(cartaMoviendo,colMoviendo), " ");
					atrass[movColumna[0]].setVisibility(View.VISIBLE); //hago visible la nueva carta, añado una columna
		  			atrass[cartaMoviendo].setVisibility(View.GONE); //oculto la carta en su posicion original
		  			// If the source column still holds a card, its new top slot gets its face
		  			// image from the model.
		  			if (movColumna[colMoviendo]!=colMoviendo*10-1)
		  				atrass[movColumna[colMoviendo]].setImageDrawable(getResources().getDrawable(getResources().getIdentifier(cartas.dameColumna(colMoviendo)[cartas.traduceColumna(movColumna[colMoviendo],colMoviendo)], "drawable", getPackageName())));
				  
			  }
			  // Same transfer for column 1, whose empty marker is 9; columns 2 to 5 below use 19,
			  // 29, 39 and 49.
			  if (event.getY()>carta1Top && event.getY()<carta1Down && event.getX()>carta1Left && event.getX()<carta1Right && movColumna[1]==9) {
				  enc=true;
				    movColumna[1]++;
				    movColumna[colMoviendo]--; //restamos una carta a la columna origen
					cartas.setEnColumna(1, cartas.traduceColumna(movColumna[1], 1), cartas.dameColumna(colMoviendo)[cartas.traduceColumna(cartaMoviendo,colMoviendo)]);
					atrass[movColumna[1]].setImageDrawable(getResources().getDrawable(getResources().getIdentifier(cartas.dameColumna(colMoviendo)[cartas.traduceColumna(cartaMoviendo,colMoviendo)], "drawable", getPackageName())));
					cartas.setEnColumna(colMoviendo, cartas.traduceColumna(cartaMoviendo,colMoviendo), " ");
					atrass[movColumna[1]].setVisibility(View.VISIBLE); //hago visible la nueva carta, añado una columna
		  			atrass[cartaMoviendo].setVisibility(View.GONE); //oculto la carta en su posicion original
		  			if (movColumna[colMoviendo]!=colMoviendo*10-1)
		  				atrass[movColumna[colMoviendo]].setImageDrawable(getResources().getDrawable(getResources().getIdentifier(cartas.dameColumna(colMoviendo)[cartas.traduceColumna(movColumna[colMoviendo],colMoviendo)], "drawable", getPackageName())));
					  
		  }
		  if (event.getY()>carta2Top && event.getY()<carta2Down && event.getX()>carta2Left && event.getX()<carta2Right && movColumna[2]==19) {
			  enc=true;
			    movColumna[2]++;
			    movColumna[colMoviendo]--; //restamos una carta a la columna origen
				cartas.setEnColumna(2, cartas.traduceColumna(movColumna[2], 2), cartas.dameColumna(colMoviendo)[cartas.traduceColumna(cartaMoviendo,colMoviendo)]);
				atrass[movColumna[2]].setImageDrawable(getResources().getDrawable(getResources().getIdentifier(cartas.dameColumna(colMoviendo)[cartas.traduceColumna(cartaMoviendo,colMoviendo)], "drawable", getPackageName())));
				cartas.setEnColumna(colMoviendo, cartas.traduceColumna(cartaMoviendo,colMoviendo), " ");
				atrass[movColumna[2]].setVisibility(View.VISIBLE); //hago visible la nueva carta, añado una columna
	  			atrass[cartaMoviendo].setVisibility(View.GONE); //oculto la carta en su posicion original
	  			if (movColumna[colMoviendo]!=colMoviendo*10-1)
	  				atrass[movColumna[colMoviendo]].setImageDrawable(getResources().getDrawable(getResources().getIdentifier(cartas.dameColumna(colMoviendo)[cartas.traduceColumna(movColumna[colMoviendo],colMoviendo)], "drawable", getPackageName())));
				  
	    }
		  if (event.getY()>carta3Top && event.getY()<carta3Down && event.getX()>carta3Left && event.getX()<carta3Right && movColumna[3]==29) {
			  enc=true;
			    movColumna[3]++;
			    movColumna[colMoviendo]--; //restamos una carta a la columna origen
				cartas.setEnColumna(3, cartas.traduceColumna(movColumna[3], 3), cartas.dameColumna(colMoviendo)[cartas.traduceColumna(cartaMoviendo,colMoviendo)]);
				atrass[movColumna[3]].setImageDrawable(getResources().getDrawable(getResources().getIdentifier(cartas.dameColumna(colMoviendo)[cartas.traduceColumna(cartaMoviendo,colMoviendo)], "drawable", getPackageName())));
				cartas.setEnColumna(colMoviendo, cartas.traduceColumna(cartaMoviendo,colMoviendo), " ");
				atrass[movColumna[3]].setVisibility(View.VISIBLE); //hago visible la nueva carta, añado una columna
	  			atrass[cartaMoviendo].setVisibility(View.GONE); //oculto la carta en su posicion original
	  			if (movColumna[colMoviendo]!=colMoviendo*10-1)
	  				atrass[movColumna[colMoviendo]].setImageDrawable(getResources().getDrawable(getResources().getIdentifier(cartas.dameColumna(colMoviendo)[cartas.traduceColumna(movColumna[colMoviendo],colMoviendo)], "drawable", getPackageName())));
				  
	    }
		  if (event.getY()>carta4Top && event.getY()<carta4Down && event.getX()>carta4Left && event.getX()<carta4Right && movColumna[4]==39) {
			  enc=true;
			    movColumna[4]++;
			    movColumna[colMoviendo]--; //restamos una carta a la columna origen
				cartas.setEnColumna(4, cartas.traduceColumna(movColumna[4], 4), cartas.dameColumna(colMoviendo)[cartas.traduceColumna(cartaMoviendo,colMoviendo)]);
				atrass[movColumna[4]].setImageDrawable(getResources().getDrawable(getResources().getIdentifier(cartas.dameColumna(colMoviendo)[cartas.traduceColumna(cartaMoviendo,colMoviendo)], "drawable", getPackageName())));
				cartas.setEnColumna(colMoviendo, cartas.traduceColumna(cartaMoviendo,colMoviendo), " ");
				atrass[movColumna[4]].setVisibility(View.VISIBLE); //hago visible la nueva carta, añado una columna
	  			atrass[cartaMoviendo].setVisibility(View.GONE); //oculto la carta en su posicion original
	  			if (movColumna[colMoviendo]!=colMoviendo*10-1)
	  				atrass[movColumna[colMoviendo]].setImageDrawable(getResources().getDrawable(getResources().getIdentifier(cartas.dameColumna(colMoviendo)[cartas.traduceColumna(movColumna[colMoviendo],colMoviendo)], "drawable", getPackageName())));
				  
	    }
		  if (event.getY()>carta5Top && event.getY()<carta5Down && event.getX()>carta5Left && event.getX()<carta5Right && movColumna[5]==49) {
			  enc=true;
				    movColumna[5]++;
				    movColumna[colMoviendo]--; //restamos una carta a la columna origen
					cartas.setEnColumna(5, cartas.traduceColumna(movColumna[5], 5), cartas.dameColumna(colMoviendo)[cartas.traduceColumna(cartaMoviendo,colMoviendo)]);
					atrass[movColumna[5]].setImageDrawable(getResources().getDrawable(getResources().getIdentifier(cartas.dameColumna(colMoviendo)[cartas.traduceColumna(cartaMoviendo,colMoviendo)], "drawable", getPackageName())));
					cartas.setEnColumna(colMoviendo, cartas.traduceColumna(cartaMoviendo,colMoviendo), " ");
					atrass[movColumna[5]].setVisibility(View.VISIBLE); //hago visible la nueva carta, añado una columna
		  			atrass[cartaMoviendo].setVisibility(View.GONE); //oculto la carta en su posicion original
		  			if (movColumna[colMoviendo]!=colMoviendo*10-1)
		  				atrass[movColumna[colMoviendo]].setImageDrawable(getResources().getDrawable(getResources().getIdentifier(cartas.dameColumna(colMoviendo)[cartas.traduceColumna(movColumna[colMoviendo],colMoviendo)], "drawable", getPackageName())));
					  
		    }
		}//fin columna vacia y IMPORTANTE cartaMoviendo>=0
	  
		
		  
		  
		  //cartas de descartes a columnas vacías
		  
		  if (cartaMoviendo==-1) { //miraremos las columnas, no la vuelta columna
			  // Discard card onto an empty column: the top discard string is written to the
			  // column's first slot and blanked in the discard. The discard view is redrawn later,
			  // in the -1 branch.
			  if (event.getY()>carta0Top && event.getY()<carta0Down && event.getX()>carta0Left && event.getX()<carta0Right && movColumna[0]==-1) {
					  enc=true;
					  movColumna[0]++;
						cartas.setEnColumna(0, cartas.traduceColumna(movColumna[0], 0), cartas.dameDescartes(cartas.numeroEnDescartes()-1));
						cartas.setEnDescartes(cartas.numeroEnDescartes()-1, " "); //quito de descartes
			  			atrass[movColumna[0]].setImageDrawable(getResources().getDrawable(getResources().getIdentifier(cartas.dameColumna(0)[cartas.traduceColumna(movColumna[0],0)], "drawable", getPackageName())));
			  			atrass[movColumna[0]].setVisibility(View.VISIBLE); //hacemos visible la carta en la columna vacía

				  
			  }
			  if (event.getY()>carta1Top && event.getY()<carta1Down && event.getX()>carta1Left && event.getX()<carta1Right && movColumna[1]==9) {
				  enc=true;
				     movColumna[1]++;
					cartas.setEnColumna(1, cartas.traduceColumna(movColumna[1], 1), cartas.dameDescartes(cartas.numeroEnDescartes()-1));
					cartas.setEnDescartes(cartas.numeroEnDescartes()-1, " "); //quito de descartes
					atrass[movColumna[1]].setImageDrawable(getResources().getDrawable(getResources().getIdentifier(cartas.dameColumna(1)[cartas.traduceColumna(movColumna[1],1)], "drawable", getPackageName())));
					atrass[movColumna[1]].setVisibility(View.VISIBLE); //hacemos visible la carta en la columna vacía
					  
			  }
			  if (event.getY()>carta2Top && event.getY()<carta2Down && event.getX()>carta2Left && event.getX()<carta2Right && movColumna[2]==19) {
				  enc=true;
				    movColumna[2]++;
					cartas.setEnColumna(2, cartas.traduceColumna(movColumna[2], 2), cartas.dameDescartes(cartas.numeroEnDescartes()-1));
					cartas.setEnDescartes(cartas.numeroEnDescartes()-1, " "); //quito de descartes
					atrass[movColumna[2]].setImageDrawable(getResources().getDrawable(getResources().getIdentifier(cartas.dameColumna(2)[cartas.traduceColumna(movColumna[2],2)], "drawable", getPackageName())));
					atrass[movColumna[2]].setVisibility(View.VISIBLE); //hacemos visible la carta en la columna vacía
					  
			  }
			  if (event.getY()>carta3Top && event.getY()<carta3Down && event.getX()>carta3Left && event.getX()<carta3Right && movColumna[3]==29) {
				  enc=true;
				   	movColumna[3]++;
					cartas.setEnColumna(3, cartas.traduceColumna(movColumna[3], 3), cartas.dameDescartes(cartas.numeroEnDescartes()-1));
					cartas.setEnDescartes(cartas.numeroEnDescartes()-1, " "); //quito de descartes
					atrass[movColumna[3]].setImageDrawable(getResources().getDrawable(getResources().getIdentifier(cartas.dameColumna(3)[cartas.traduceColumna(movColumna[3],3)], "drawable", getPackageName())));
					atrass[movColumna[3]].setVisibility(View.VISIBLE); //hacemos visible la carta en la columna vacía
					  
			  }
			  if (event.getY()>carta4Top && event.getY()<carta4Down && event.getX()>carta4Left && event.getX()<carta4Right && movColumna[4]==39) {
				  enc=true;
				    movColumna[4]++;
					cartas.setEnColumna(4, cartas.traduceColumna(movColumna[4], 4), cartas.dameDescartes(cartas.numeroEnDescartes()-1));
					cartas.setEnDescartes(cartas.numeroEnDescartes()-1, " "); //quito de descartes
					atrass[movColumna[4]].setImageDrawable(getResources().getDrawable(getResources().getIdentifier(cartas.dameColumna(4)[cartas.traduceColumna(movColumna[4],4)], "drawable", getPackageName())));
					atrass[movColumna[4]].setVisibility(View.VISIBLE); //hacemos visible la carta en la columna vacía
					  
			  }
			  if (event.getY()>carta5Top && event.getY()<carta5Down && event.getX()>carta5Left && event.getX()<carta5Right && movColumna[5]==49) {
				  	enc=true;
				    movColumna[5]++;
					cartas.setEnColumna(5, cartas.traduceColumna(movColumna[5], 5), cartas.dameDescartes(cartas.numeroEnDescartes()-1));
					cartas.setEnDescartes(cartas.numeroEnDescartes()-1, " "); //quito de descartes
					atrass[movColumna[5]].setImageDrawable(getResources().getDrawable(getResources().getIdentifier(cartas.dameColumna(5)[cartas.traduceColumna(movColumna[5],5)], "drawable", getPackageName())));
					atrass[movColumna[5]].setVisibility(View.VISIBLE); //hacemos visible la carta en la columna vacía
					  
			  }
		  } 
		  
		//carta a la que estamos izando -> comprar con todas para ver si mueve y colocarla en la casilla adecuada
		  if (cartaMoviendo!=-9) { //hemos izado una carta
			  
			  	
				  //cartas a columnas y a las pilas 
				  
				  if (cartaMoviendo==-1) { //de descartes
					  // enc2 marks a column placement made by the loop below; enc may already be
					  // true from an empty-column drop, which blocks both the loop and the
					  // foundation test.
					  boolean enc2=false;
					  // If traduceNumero2 gives 4 for the discard top and 5 for the column top
					  // under the finger, the card goes onto that column. Full columns are skipped
					  // because the next slot would belong to the following column.
					  for (int i=0; i<6; i++) { //si es menor (en pocos puntos) que la carta construida
						  // The discard top may go onto a column only when its traduceNumero2
						  // value is one less than the target's value. Only the top card of each
						  // column (movColumna[i]) is hit-tested, and empty and full columns are skipped.
						  if (movColumna[i]!=i*10-1 && movColumna[i]!=i*10+9 && !enc && event.getY()>atrass[movColumna[i]].getTop() && event.getY()<atrass[movColumna[i]].getBottom() && event.getX()>atrass[movColumna[i]].getLeft() && event.getX()<atrass[movColumna[i]].getRight() && 
								  cartas.traduceNumero2(cartas.dameNumero(cartas.dameDescartes(cartas.numeroEnDescartes()-1)))
								  ==(cartas.traduceNumero2(cartas.dameNumero(cartas.dameColumna(i)[cartas.traduceColumna(movColumna[i],i)]))-1) )
						   {
								  // Moves the column's top index up one slot, writes the discard
								  // card into the model at that slot, and blanks it in the
								  // discard.
								  movColumna[i]++;
								  										
									cartas.setEnColumna(i, cartas.traduceColumna(movColumna[i], i), cartas.dameDescartes(cartas.numeroEnDescartes()-1));
									cartas.setEnDescartes(cartas.numeroEnDescartes()-1, " "); //quito de descartes
									atrass[movColumna[i]].setImageDrawable(getResources().getDrawable(getResources().getIdentifier(cartas.dameColumna(i)[cartas.traduceColumna(movColumna[i],i)], "drawable", getPackageName())));
						  			atrass[movColumna[i]].setVisibility(View.VISIBLE); //hago visible la nueva carta, añado una columna
						  			enc2=true;
						  			}
						  		}
					  // A foundation drop is tried only when no column took the card. Pile k = i-2
					  // accepts a card whose traduceNumero2 value equals getPila(k), the count
					  // already stacked there, and whose damePalo equals k.
					  if (!enc2 && !enc) {
						  for (int i=2; i<6; i++) { //probemos si sube a sus casillas especiales
							  if (event.getY()>cartasJ[i].getTop() && event.getY()<cartasJ[i].getBottom() && event.getX()>cartasJ[i].getLeft() && event.getX()<cartasJ[i].getRight() && 
									  cartas.traduceNumero2(cartas.dameNumero(cartas.dameDescartes(cartas.numeroEnDescartes()-1)))
									  ==(cartas.getPila(i-2)) &&
									  cartas.damePalo(cartas.dameDescartes(cartas.numeroEnDescartes()-1))==i-2) //palo correcto
							   {
									cartas.setEnDescartes(cartas.numeroEnDescartes()-1, " "); //quito de descartes
									Log.e("+++++ ","peta  ATRAS["+"xxx"+"]"+movColumna[i]);
									// After the count rises, a pile of 1 only turns its existing
									// image opaque. A larger pile shows the image named carta_ +
									// traduceCarta2(count-1) + a suffix chosen by pile index: e
									// for 0, o for 1, b for 2 and c for 3. The third card on pile
									// 1, for example, gives traduceCarta2(2) with suffix o.
									cartas.setPila(i-2, cartas.getPila(i-2)+1); //aumentamos la pila
									if (cartas.getPila(i-2)==1)
										cartasJ[i].setAlpha(255);
									else {
									//Ponemos el número anterior
										String aux="carta_"+cartas.traduceCarta2(cartas.getPila(i-2)-1)+"e";
										if (i-2==1)
											aux="carta_"+cartas.traduceCarta2(cartas.getPila(i-2)-1)+"o";
										else if (i-2==2)
											aux="carta_"+cartas.traduceCarta2(cartas.getPila(i-2)-1)+"b";
										else if (i-2==3)
											aux="carta_"+cartas.traduceCarta2(cartas.getPila(i-2)-1)+"c";
										cartasJ[i].setImageDrawable(getResources().getDrawable(getResources().getIdentifier(aux, "drawable", getPackageName())));
									}
									}
							  } 
					  
						  
					  	}
					  // The discard view is redrawn from the model whatever the outcome, which
					  // also brings back the top card if the drop failed.
					  if (cartas.numeroEnDescartes()>0) { //si hay más cartas, lo mostramos
							  cartasJ[1].setImageDrawable(getResources().getDrawable(getResources().getIdentifier(cartas.dameDescartes(cartas.numeroEnDescartes()-1), "drawable", getPackageName())));
							  cartasJ[1].setVisibility(View.VISIBLE);
						  }
						  else { //no habia mas y quito la carta superior, no la muestro
							  cartasJ[1].setVisibility(View.GONE);
						  }
				  }
				  else if (cartaMoviendo>=0) { //de columnas
					  // Descending build: the lifted card's traduceNumero2 plus one must equal the
					  // target top's, so a 6 goes onto a 7. The !enc term stops a column from
					  // taking a card that an empty column already received.
					  for (int i=0; i<6; i++) { //si es menor (en pocos puntos) que la carta construida
						  if (movColumna[i]!=i*10-1 && movColumna[i]!=i*10+9 && !enc && event.getY()>atrass[movColumna[i]].getTop() && event.getY()<atrass[movColumna[i]].getBottom() && event.getX()>atrass[movColumna[i]].getLeft() && event.getX()<atrass[movColumna[i]].getRight() && 
								  cartas.traduceNumero2(cartas.dameNumero(cartas.dameColumna(colMoviendo)[cartas.traduceColumna(cartaMoviendo,colMoviendo)]))+1
								  ==(cartas.traduceNumero2(cartas.dameNumero(cartas.dameColumna(i)[cartas.traduceColumna(movColumna[i],i)])) ))
						   {
								  
								    // Same order as the empty-column transfer: the destination is
								    // written from the original slot, then the source is blanked
								    // and its new top revealed.
								    movColumna[i]++;
								    movColumna[colMoviendo]--; //restamos una carta a la columna origen
									cartas.setEnColumna(i, cartas.traduceColumna(movColumna[i], i), cartas.dameColumna(colMoviendo)[cartas.traduceColumna(cartaMoviendo,colMoviendo)]);
									atrass[movColumna[i]].setImageDrawable(getResources().getDrawable(getResources().getIdentifier(cartas.dameColumna(colMoviendo)[cartas.traduceColumna(cartaMoviendo,colMoviendo)], "drawable", getPackageName())));
									cartas.setEnColumna(colMoviendo, cartas.traduceColumna(cartaMoviendo,colMoviendo), " ");
									atrass[movColumna[i]].setVisibility(View.VISIBLE); //hago visible la nueva carta, añado una columna
						  			atrass[cartaMoviendo].setVisibility(View.GONE); //oculto la carta en su posicion original
						  			if (movColumna[colMoviendo]!=colMoviendo*10-1)
						  				atrass[movColumna[colMoviendo]].setImageDrawable(getResources().getDrawable(getResources().getIdentifier(cartas.dameColumna(colMoviendo)[cartas.traduceColumna(movColumna[colMoviendo],colMoviendo)], "drawable", getPackageName())));
						  			
						  			enc=true;
						  			}
						  	} //fin for
					  // Foundation rules match the discard case, using the lifted column card's
					  // value and suit.
					  if (!enc) { //nada anterior
						for (int i=2; i<6; i++) { //probemos si sube a sus casillas especiales, siendo mayor (en pocos puntos) que la carta construida
							  if (event.getY()>cartasJ[i].getTop() && event.getY()<cartasJ[i].getBottom() && event.getX()>cartasJ[i].getLeft() && event.getX()<cartasJ[i].getRight() && 
									  cartas.traduceNumero2(cartas.dameNumero(cartas.dameColumna(colMoviendo)[cartas.traduceColumna(cartaMoviendo,colMoviendo)]))
									  ==(cartas.getPila(i-2)) &&
									  cartas.damePalo(cartas.dameColumna(colMoviendo)[cartas.traduceColumna(cartaMoviendo,colMoviendo)])==i-2) //palo correcto
							   {
									// The pile image update mirrors the discard branch above.
									cartas.setPila(i-2, cartas.getPila(i-2)+1); //aumentamos la pila
										if (cartas.getPila(i-2)==1)
											cartasJ[i].setAlpha(255);
										else {
										//Ponemos el número anterior
											String aux="carta_"+cartas.traduceCarta2(cartas.getPila(i-2)-1)+"e";
											if (i-2==1)
												aux="carta_"+cartas.traduceCarta2(cartas.getPila(i-2)-1)+"o";
											else if (i-2==2)
												aux="carta_"+cartas.traduceCarta2(cartas.getPila(i-2)-1)+"b";
											else if (i-2==3)
												aux="carta_"+cartas.traduceCarta2(cartas.getPila(i-2)-1)+"c";
											cartasJ[i].setImageDrawable(getResources().getDrawable(getResources().getIdentifier(aux, "drawable", getPackageName())));
										}
										//ELIMINAMOS LA CARTA ORIGEN
										movColumna[colMoviendo]--; //restamos una carta a la columna origen
										// The source column's top index moves down and the card
										// now on top gets its face; the lifted slot view stays
										// hidden from ACTION_DOWN.
										if (movColumna[colMoviendo]!=colMoviendo*10-1)
											atrass[movColumna[colMoviendo]].setImageDrawable(getResources().getDrawable(getResources().getIdentifier(cartas.dameColumna(colMoviendo)[cartas.traduceColumna(movColumna[colMoviendo],colMoviendo)], "drawable", getPackageName())));
									enc=true;
									}
							  } 
					}
					  // A column card that found no place reappears in its slot; no move was
					  // recorded for it.
					  if (!enc) //si no ha entrado, devolvemos la carta al sitio
							atrass[cartaMoviendo].setVisibility(View.VISIBLE);
				  }
				  
			  // The drag ends whatever the outcome, and the floating copy stays hidden until the
			  // next ACTION_MOVE.
			  cartaMoviendo=-9;
			  // Then the win check: when every column is back at its empty marker, terminaPartida
			  // is called.
			  cartaMov.setVisibility(View.GONE);
			  
			  //miramos  si no queda ninguna carta vista
			  if (movColumna[0]==-1 && movColumna[1]==9 && movColumna[2]==19 && movColumna[3]==29 && movColumna[4]==39 && movColumna[5]==49)
				  terminaPartida();
			  } //fin if moviendo
	  }
	//ARRASTRAMOS  ******************************
	  else if (event.getAction()==MotionEvent.ACTION_MOVE){
			 // Only while a card is lifted: the floating copy is centred on the finger by setting
			 // its margins to the touch point minus half its size. A 154 px wide card at x=500,
			 // for example, gets leftMargin 423.
			 if (cartaMoviendo!=-9) { //si estamos izando una carta, la movemos a donde toque
				
				float x=event.getX();
				float y=event.getY();
				
				 RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)
	                     cartaMov.getLayoutParams();
	           
	 	         layoutParams.leftMargin =(int) (x-(cartaMov.getLayoutParams().width/2)) ;
	 	         layoutParams.topMargin = (int) (y-(cartaMov.getLayoutParams().height/2)) ;

	 	         cartaMov.setLayoutParams(layoutParams);
	 	        cartaMov.setVisibility(View.VISIBLE);
	             }
			  
			 }
	  
	  	  
	  
	  return false;}
	
		
	
	
	  
		
	       
   
	
	
	/**
	 * Returns true exactly when cartas.getEnMesa(pila) is 0; moviendo does not affect the result.
	 */
	public boolean puedeTirarHueco(int pila,int moviendo){
		boolean res=false;
		if (cartas.getEnMesa(pila)==0)
			res=true;
			
		
		return res;
		
	}
	
	/**
	 * Returns false only when every entry of pilas is 0, and true as soon as one entry is
	 * non-zero.
	 */
	public boolean quedanCartas(){
		int cont=0;
		for (int i=0; i<pilas.length; i++)
			if (pilas[i]==0) cont++;
		
		if (cont==pilas.length) return false;
		return true;
		
	}
	
	//Traduce un numero
	//10, 11 y 12 pasan a 8, 9 y 10
	//el resto no se cambia
	public int traduceNumero(int numero){
		int res=numero;
		if (numero>=10){
			if (numero==10)
				res=8;
			else if (numero==11)
				res=9;
			else //numero=12
				res=10;
		}
		
		
		return res;
	}

	public void actualizaEnJuego(int pos){
		
		
	}
	
	/**
	 * One frame of the opening victory move for stack pila. cartasJ[pila] is raised cont*(h/6) px
	 * above the bottom position and fades once cont passes 10, while animacion[pila][0] is placed
	 * at that bottom position. The method reposts itself every 30 ms until cont reaches 20, which
	 * makes 21 frames or about 630 ms, and then hides the card; animacion must already be filled
	 * by iniciaAnimacionPantalla.
	 */
	public void bucleAnimacionVictoriaInicial(final int pila,final int cont){
	    //AHORA LA CARTA ACTUAL
	    int w=myWidth/5;
	    int h=myHeight/6;
	    // Stack pila sits w/3 + pila*(w + w/8) from the left and H - H/3 + H/15 from the top; on a
	    // 1080x1920 display that gives left 558 and top 1408 for stack 2.
	    int left=w/3+pila*(w/8+w);
	    int top=myHeight-myHeight/3+myHeight/15;
	    
	    RelativeLayout.LayoutParams layoutParams =new RelativeLayout.LayoutParams(w, h);
	    layoutParams.leftMargin = left;
	       	    
	    
	    layoutParams.topMargin = top-cont*(h/6) ;
	    cartasJ[pila].setLayoutParams(layoutParams);
	    // Alpha falls by 10 per frame after frame 10: frame 11 gives 145 and frame 20 gives 55.
	    if (cont>10){
	    	cartasJ[pila].setAlpha(255-cont*10);
	    }
	    
	    layoutParams =new RelativeLayout.LayoutParams(w, h);
	    layoutParams.leftMargin = left;
	       	    
	    
	    layoutParams.topMargin = top ;
	    animacion[pila][0].setLayoutParams(layoutParams);
	    animacion[pila][0].setVisibility(View.VISIBLE);
	    
	    //SIGUIENTE
	    
	    Handler handler=new Handler();
	    handler.postDelayed(new Runnable(){
		    public void run(){
		        if (cont<20) { 
		        	
		        	bucleAnimacionVictoriaInicial(pila,cont+1);
		        }
		        else {
		        	cartasJ[pila].setVisibility(View.GONE);
		        }
		        
		    }
		}, 30);
	    
	    
	}
	
	/**
	 * Runs the victory animation through the nine views of one stack. View carta rises and fades
	 * like the card in bucleAnimacionVictoriaInicial while view carta+1 waits at the bottom. After
	 * frame 20 the view is hidden and the next one starts at frame 0, and after view 8 a new game
	 * begins, so a full stack takes 9 x 21 frames of 30 ms, about 5.7 s.
	 */
	public void bucleAnimacionVictoria(final int pila,final int cont,final int carta){
	    int w=myWidth/5;
	    int h=myHeight/6;
	    int left=w/3+pila*(w/8+w);
	    int top=myHeight-myHeight/3+myHeight/15;
	    
	    RelativeLayout.LayoutParams layoutParams =new RelativeLayout.LayoutParams(w, h);
	    layoutParams.leftMargin = left;
	       	    
	    
	    layoutParams.topMargin = top-cont*(h/6) ;
	    animacion[pila][carta].setLayoutParams(layoutParams);
	    if (cont>10){
	    	animacion[pila][carta].setAlpha(255-cont*10);
	    }
	    // The stack has indexes 0 to 8 only, so view 8 places no successor.
	    if (carta<8){
	    	layoutParams =new RelativeLayout.LayoutParams(w, h);
	    	layoutParams.leftMargin = left;    
	    	layoutParams.topMargin = top;
	    	animacion[pila][carta+1].setLayoutParams(layoutParams);
	    	animacion[pila][carta+1].setVisibility(View.VISIBLE);
	    }
	    
	    //SIGUIENTE
	    
	    Handler handler=new Handler();
	    handler.postDelayed(new Runnable(){
		    public void run(){
		        if (cont<20) { 
		        	
		        	bucleAnimacionVictoria(pila,cont+1,carta);
		        }
		        else {
		        	animacion[pila][carta].setVisibility(View.GONE);
		        	if (carta<8){
		        		bucleAnimacionVictoria(pila,0,carta+1);
		        	}
		        	else {
		        		// The last view of the stack ends the animation by starting a fresh game.
		        		nuevaPartida();
		        	}
		        }
		        
		    }
		}, 30);
	    
	    
	}
	
	public void animacionVictoria(){
		
	}

	
	
	
	/**
	 * Shows the opening deal. Column i displays its first i+1 slots, and only the top one, slot
	 * i*11, gets a face image from cartas.dameColumna(i)[i]; the lower slots keep the image the
	 * layout gave them. The discard view starts hidden because nothing has been drawn.
	 */
	public void cargaCartasInicial(){
		cartasJ[1].setVisibility(View.GONE);
	    
	    //Columnas iniciales: solo se muestra la ultima carta de cada una
	    atras0.setVisibility(View.VISIBLE);
	    atras0.setImageDrawable(getResources().getDrawable(getResources().getIdentifier(cartas.dameColumna(0)[0], "drawable", getPackageName())));
	    atras10.setVisibility(View.VISIBLE);	 
	    atras11.setVisibility(View.VISIBLE);	    
	    atras11.setImageDrawable(getResources().getDrawable(getResources().getIdentifier(cartas.dameColumna(1)[1], "drawable", getPackageName())));
	    atras20.setVisibility(View.VISIBLE);	 
	    atras21.setVisibility(View.VISIBLE);	    
	    atras22.setVisibility(View.VISIBLE);	    
	    atras22.setImageDrawable(getResources().getDrawable(getResources().getIdentifier(cartas.dameColumna(2)[2], "drawable", getPackageName())));
	    atras30.setVisibility(View.VISIBLE);	 
	    atras31.setVisibility(View.VISIBLE);	 
	    atras32.setVisibility(View.VISIBLE);	 
	    atras33.setVisibility(View.VISIBLE);	 
	    atras33.setImageDrawable(getResources().getDrawable(getResources().getIdentifier(cartas.dameColumna(3)[3], "drawable", getPackageName())));
	    atras40.setVisibility(View.VISIBLE);	 
	    atras41.setVisibility(View.VISIBLE);	 
	    atras42.setVisibility(View.VISIBLE);	 
	    atras43.setVisibility(View.VISIBLE);	 
	    atras44.setVisibility(View.VISIBLE);	 
	    atras44.setImageDrawable(getResources().getDrawable(getResources().getIdentifier(cartas.dameColumna(4)[4], "drawable", getPackageName())));
	    atras50.setVisibility(View.VISIBLE);	 
	    atras51.setVisibility(View.VISIBLE);	 
	    atras52.setVisibility(View.VISIBLE);	 
	    atras53.setVisibility(View.VISIBLE);	 
	    atras54.setVisibility(View.VISIBLE);	 
	    atras55.setVisibility(View.VISIBLE);	    
	    atras55.setImageDrawable(getResources().getDrawable(getResources().getIdentifier(cartas.dameColumna(5)[5], "drawable", getPackageName())));
	}
	
	/**
	 * Stops and scores the timer first, so the points text is on screen during the 3000 ms delay
	 * before GaleryActivity opens and this activity finishes.
	 */
	public void terminaPartida(){
		stopChronometer();
		Handler handler=new Handler();
	    handler.postDelayed(new Runnable(){
		    public void run(){
		        Intent i = new Intent(getApplicationContext(),GaleryActivity.class);
                startActivity(i);  
    		    finish();		    
		    }
		}, 3000);
	}

	/**
	 * Binds the six top-row views into cartasJ and hides cartaMov; this has to follow every
	 * setContentView, because that call replaces the views.
	 */
	public void iniciaCartasJuegoPantalla(){
		//Cartas Arriba
		cartaJ0=findViewById(R.id.cartaJ0);
		cartaJ1=findViewById(R.id.cartaJ1);
		cartaJ2=findViewById(R.id.cartaJ2);
		cartaJ3=findViewById(R.id.cartaJ3);
		cartaJ4=findViewById(R.id.cartaJ4);
		cartaJ5=findViewById(R.id.cartaJ5);
		cartasJ=new ImageView[6];
		cartasJ[0]=cartaJ0;
		cartasJ[1]=cartaJ1;
		cartasJ[2]=cartaJ2;
		cartasJ[3]=cartaJ3;
		cartasJ[4]=cartaJ4;
		cartasJ[5]=cartaJ5;
		
		cartaMov=findViewById(R.id.cartaMov);
		cartaMov.setVisibility(View.GONE);

	}
	
	
	/**
	 * Binds the 60 slot views. The position in atrass (column*10+row) is the index every move
	 * uses, so it has to match the layout's slot order.
	 */
	public void iniciaAtrasPantalla(){
		//Pila de atras
	    atras0=findViewById(R.id.atras0);
	    atras1=findViewById(R.id.atras1);
	    atras2=findViewById(R.id.atras2);
	    atras3=findViewById(R.id.atras3);
	    atras4=findViewById(R.id.atras4);
	    atras5=findViewById(R.id.atras5);
	    atras6=findViewById(R.id.atras6);
	    atras7=findViewById(R.id.atras7);
	    atras8=findViewById(R.id.atras8);
	    atras9=findViewById(R.id.atras9);
	    atras10=findViewById(R.id.atras10);
	    atras11=findViewById(R.id.atras11);
	    atras12=findViewById(R.id.atras12);
	    atras13=findViewById(R.id.atras13);
	    atras14=findViewById(R.id.atras14);
	    atras15=findViewById(R.id.atras15);
	    atras16=findViewById(R.id.atras16);
	    atras17=findViewById(R.id.atras17);
	    atras18=findViewById(R.id.atras18);
	    atras19=findViewById(R.id.atras19);
	    atras20=findViewById(R.id.atras20);
	    atras21=findViewById(R.id.atras21);
	    atras22=findViewById(R.id.atras22);
	    atras23=findViewById(R.id.atras23);
	    atras24=findViewById(R.id.atras24);
	    atras25=findViewById(R.id.atras25);
	    atras26=findViewById(R.id.atras26);
	    atras27=findViewById(R.id.atras27);
	    atras28=findViewById(R.id.atras28);
	    atras29=findViewById(R.id.atras29);
	    
	    atras30=findViewById(R.id.atras30);
	    atras31=findViewById(R.id.atras31);
	    atras32=findViewById(R.id.atras32);
	    atras33=findViewById(R.id.atras33);
	    atras34=findViewById(R.id.atras34);
	    atras35=findViewById(R.id.atras35);
	    atras36=findViewById(R.id.atras36);
	    atras37=findViewById(R.id.atras37);
	    atras38=findViewById(R.id.atras38);
	    atras39=findViewById(R.id.atras39);
	    
	    atras40=findViewById(R.id.atras40);
	    atras41=findViewById(R.id.atras41);
	    atras42=findViewById(R.id.atras42);
	    atras43=findViewById(R.id.atras43);
	    atras44=findViewById(R.id.atras44);
	    atras45=findViewById(R.id.atras45);
	    atras46=findViewById(R.id.atras46);
	    atras47=findViewById(R.id.atras47);
	    atras48=findViewById(R.id.atras48);
	    atras49=findViewById(R.id.atras49);
	    
	    atras50=findViewById(R.id.atras50);
	    atras51=findViewById(R.id.atras51);
	    atras52=findViewById(R.id.atras52);
	    atras53=findViewById(R.id.atras53);
	    atras54=findViewById(R.id.atras54);
	    atras55=findViewById(R.id.atras55);
	    atras56=findViewById(R.id.atras56);
	    atras57=findViewById(R.id.atras57);
	    atras58=findViewById(R.id.atras58);
	    atras59=findViewById(R.id.atras59);

	    
	    // A new array on each bind, so atrass always refers to the views of the current layout.
	    atrass=new ImageView[60];
	    atrass[0]=atras0;
	    atrass[1]=atras1;
	    atrass[2]=atras2;
	    atrass[3]=atras3;
	    atrass[4]=atras4;
	    atrass[5]=atras5;
	    atrass[6]=atras6;
	    atrass[7]=atras7;
	    atrass[8]=atras8;
	    atrass[9]=atras9;
	    atrass[10]=atras10;
	    atrass[11]=atras11;
	    atrass[12]=atras12;
	    atrass[13]=atras13;
	    atrass[14]=atras14;
	    atrass[15]=atras15;
	    atrass[16]=atras16;
	    atrass[17]=atras17;
	    atrass[18]=atras18;
	    atrass[19]=atras19;
	    atrass[20]=atras20;
	    atrass[21]=atras21;
	    atrass[22]=atras22;
	    atrass[23]=atras23;
	    atrass[24]=atras24;
	    atrass[25]=atras25;
	    atrass[26]=atras26;
	    atrass[27]=atras27;
	    atrass[28]=atras28;
	    atrass[29]=atras29;
	    atrass[30]=atras30;
	    atrass[31]=atras31;
	    atrass[32]=atras32;
	    atrass[33]=atras33;
	    atrass[34]=atras34;
	    atrass[35]=atras35;
	    atrass[36]=atras36;
	    atrass[37]=atras37;
	    atrass[38]=atras38;
	    atrass[39]=atras39;
	    atrass[40]=atras40;
	    atrass[41]=atras41;
	    atrass[42]=atras42;
	    atrass[43]=atras43;
	    atrass[44]=atras44;
	    atrass[45]=atras45;
	    atrass[46]=atras46;
	    atrass[47]=atras47;
	    atrass[48]=atras48;
	    atrass[49]=atras49;
	    atrass[50]=atras50;
	    atrass[51]=atras51;
	    atrass[52]=atras52;
	    atrass[53]=atras53;
	    atrass[54]=atras54;
	    atrass[55]=atras55;
	    atrass[56]=atras56;
	    atrass[57]=atras57;
	    atrass[58]=atras58;
	    atrass[59]=atras59;

		
	}
	
	/**
	 * Binds the timer and the points text; ajustaBotonesPantalla sizes both and starts the timer.
	 */
	public void iniciaBotonesPantalla(){
		crono=findViewById(R.id.chronometer1);
		tvPoints=findViewById(R.id.tvPoints);
	}
	
	/**
	 * Binds the 36 animation views into a 4x9 array; no other method in this class fills
	 * animacion, so the victory loops depend on this call.
	 */
	public void iniciaAnimacionPantalla(){
		animacion00=findViewById(R.id.animacion00);
		animacion01=findViewById(R.id.animacion01);
		animacion02=findViewById(R.id.animacion02);
		animacion03=findViewById(R.id.animacion03);
		animacion04=findViewById(R.id.animacion04);
		animacion05=findViewById(R.id.animacion05);
		animacion06=findViewById(R.id.animacion06);
		animacion07=findViewById(R.id.animacion07);
		animacion08=findViewById(R.id.animacion08);
		animacion10=findViewById(R.id.animacion10);
		animacion11=findViewById(R.id.animacion11);
		animacion12=findViewById(R.id.animacion12);
		animacion13=findViewById(R.id.animacion13);
		animacion14=findViewById(R.id.animacion14);
		animacion15=findViewById(R.id.animacion15);
		animacion16=findViewById(R.id.animacion16);
		animacion17=findViewById(R.id.animacion17);
		animacion18=findViewById(R.id.animacion18);
		animacion20=findViewById(R.id.animacion20);
		animacion21=findViewById(R.id.animacion21);
		animacion22=findViewById(R.id.animacion22);
		animacion23=findViewById(R.id.animacion23);
		animacion24=findViewById(R.id.animacion24);
		animacion25=findViewById(R.id.animacion25);
		animacion26=findViewById(R.id.animacion26);
		animacion27=findViewById(R.id.animacion27);
		animacion28=findViewById(R.id.animacion28);
		animacion30=findViewById(R.id.animacion30);
		animacion31=findViewById(R.id.animacion31);
		animacion32=findViewById(R.id.animacion32);
		animacion33=findViewById(R.id.animacion33);
		animacion34=findViewById(R.id.animacion34);
		animacion35=findViewById(R.id.animacion35);
		animacion36=findViewById(R.id.animacion36);
		animacion37=findViewById(R.id.animacion37);
		animacion38=findViewById(R.id.animacion38);
		
		// First index is the stack, 0 to 3, and the second is the step, 0 to 8.
		animacion=new ImageView[4][9];
		animacion[0][0]=animacion00;
		animacion[0][1]=animacion01;
		animacion[0][2]=animacion02;
		animacion[0][3]=animacion03;
		animacion[0][4]=animacion04;
		animacion[0][5]=animacion05;
		animacion[0][6]=animacion06;
		animacion[0][7]=animacion07;
		animacion[0][8]=animacion08;
		animacion[1][0]=animacion10;
		animacion[1][1]=animacion11;
		animacion[1][2]=animacion12;
		animacion[1][3]=animacion13;
		animacion[1][4]=animacion14;
		animacion[1][5]=animacion15;
		animacion[1][6]=animacion16;
		animacion[1][7]=animacion17;
		animacion[1][8]=animacion18;
		animacion[2][0]=animacion20;
		animacion[2][1]=animacion21;
		animacion[2][2]=animacion22;
		animacion[2][3]=animacion23;
		animacion[2][4]=animacion24;
		animacion[2][5]=animacion25;
		animacion[2][6]=animacion26;
		animacion[2][7]=animacion27;
		animacion[2][8]=animacion28;
		animacion[3][0]=animacion30;
		animacion[3][1]=animacion31;
		animacion[3][2]=animacion32;
		animacion[3][3]=animacion33;
		animacion[3][4]=animacion34;
		animacion[3][5]=animacion35;
		animacion[3][6]=animacion36;
		animacion[3][7]=animacion37;
		animacion[3][8]=animacion38;
		
	}
	
	/**
	 * Lays the 60 slots out as six columns of ten. Each card is W/7 by H/9, columns are w + w/12
	 * apart starting at w/3, and rows start at H/4 + h/4 and step down by h/2, so each card covers
	 * the lower half of the one above. On 1080x1920 that gives w 154, h 213, column 1 at left 217,
	 * row 0 at top 533 and row 9 at top 1487.
	 */
	public void ajustaAtrasPantalla(){
		int w=myWidth/7;
		int h=myHeight/9;
		int top=myHeight/4;
		int left=w/3;
		int i=0;
		
		
		top+=h/4;
		for (i=0; i<10; i++){
			
			RelativeLayout.LayoutParams layoutParams =new RelativeLayout.LayoutParams(w, h);
			layoutParams.topMargin = top ;
			layoutParams.leftMargin = left;
			
			atrass[i].setLayoutParams(layoutParams);
			
			
			top+=h/2;
		}
		// Each new column starts again at the first row's top and moves right by one column step.
		top=myHeight/4;
		top+=h/4;
		left+=w/12+w;
		for (i=10; i<20; i++){
			
			RelativeLayout.LayoutParams layoutParams =new RelativeLayout.LayoutParams(w, h);
			layoutParams.topMargin = top ;
			layoutParams.leftMargin = left;
			atrass[i].setLayoutParams(layoutParams);
			
			
			top+=h/2;
		}
		top=myHeight/4;
		top+=h/4;
		left+=w/12+w;
		for (i=20; i<30; i++){
			
			RelativeLayout.LayoutParams layoutParams =new RelativeLayout.LayoutParams(w, h);
			layoutParams.topMargin = top ;
			layoutParams.leftMargin = left;
			atrass[i].setLayoutParams(layoutParams);
		

			
			top+=h/2;
		}
		top=myHeight/4;
		top+=h/4;
		left+=w/12+w;
		for (i=30; i<40; i++){
			
			RelativeLayout.LayoutParams layoutParams =new RelativeLayout.LayoutParams(w, h);
			layoutParams.topMargin = top ;
			layoutParams.leftMargin = left;
			atrass[i].setLayoutParams(layoutParams);
			
			
			top+=h/2;
		}
		top=myHeight/4;
		top+=h/4;
		left+=w/12+w;
		for (i=40; i<50; i++){
			
			RelativeLayout.LayoutParams layoutParams =new RelativeLayout.LayoutParams(w, h);
			layoutParams.topMargin = top ;
			layoutParams.leftMargin = left;
			atrass[i].setLayoutParams(layoutParams);
			
			
			top+=h/2;
		}
		top=myHeight/4;
		top+=h/4;
		left+=w/12+w;
		for (i=50; i<60; i++){
			
			RelativeLayout.LayoutParams layoutParams =new RelativeLayout.LayoutParams(w, h);
			layoutParams.topMargin = top ;
			layoutParams.leftMargin = left;
			atrass[i].setLayoutParams(layoutParams);
			
			top+=h/2;
		}
		
		
		
	}
	
	/**
	 * Places the six top-row cards at H/10 + h/4, with the same width and column step as
	 * ajustaAtrasPantalla, so cartasJ[k] lines up over column k. cartaMov only gets its size here;
	 * its margins are set while dragging.
	 */
	public void ajustaCartasJuegoPantalla(){
		int w=myWidth/7;
		int h=myHeight/9;
		int top=myHeight/10;
		int left=w/3;
		
		
		int i=0;
		
		top+=h/4;
		for (i=0; i<6; i++){
		
			
			
			RelativeLayout.LayoutParams layoutParams =new RelativeLayout.LayoutParams(w, h);
			layoutParams.topMargin = top ;
			layoutParams.leftMargin = left;
			cartasJ[i].setLayoutParams(layoutParams);
			
			left=left+w/12+w;
		}
		//cartaMov
		RelativeLayout.LayoutParams layoutParams =new RelativeLayout.LayoutParams(w, h);
		cartaMov.setLayoutParams(layoutParams);
	}
	
	/**
	 * Hides the four animation stacks at the bottom position the victory loops use. The nine views
	 * of a stack share one LayoutParams object, so changing it would move all nine, and the loops
	 * give each view its own params instead.
	 */
	public void ajustaAnimacionPantalla(){
		int w=myWidth/5;
	    int h=myHeight/6;
	    int left=w/3;
	    int top=myHeight-myHeight/3+myHeight/15;
	    
	    RelativeLayout.LayoutParams layoutParams =new RelativeLayout.LayoutParams(w, h);
	    layoutParams.leftMargin = left;	
	    layoutParams.topMargin = top ;
	    for (int i=0; i<9; i++) {
	    	animacion[0][i].setLayoutParams(layoutParams);
	    	animacion[0][i].setVisibility(View.GONE);
	    }
	    left=left+w/8+w;
	    layoutParams =new RelativeLayout.LayoutParams(w, h);
	    layoutParams.topMargin = top ;
	    layoutParams.leftMargin = left;
	    for (int i=0; i<9; i++) {
	    	animacion[1][i].setLayoutParams(layoutParams);
	    	animacion[1][i].setVisibility(View.GONE);
	    }
	    left=left+w/8+w;
	    layoutParams =new RelativeLayout.LayoutParams(w, h);
	    layoutParams.topMargin = top ;
	    layoutParams.leftMargin = left;
	    for (int i=0; i<9; i++) {
	    	animacion[2][i].setLayoutParams(layoutParams);
	    	animacion[2][i].setVisibility(View.GONE);
	    }
	    left=left+w/8+w;
	    layoutParams =new RelativeLayout.LayoutParams(w, h);
	    layoutParams.topMargin = top ;
	    layoutParams.leftMargin = left;
	    for (int i=0; i<9; i++) {
	    	animacion[3][i].setLayoutParams(layoutParams);
	    	animacion[3][i].setVisibility(View.GONE);
	    }
	}

	
	/**
	 * Places the timer 10% from the left and 85% down, sized 40% by 10% of the screen with text at
	 * 10% of the width in pixels, and starts it counting from its current base. The points text
	 * goes 60% down, centred horizontally, with text at 15% of the width.
	 */
	public void ajustaBotonesPantalla(){
		RelativeLayout.LayoutParams layoutParams =new RelativeLayout.LayoutParams(myWidth*40/100, myHeight*10/100);
	    layoutParams.topMargin = myHeight*85/100;
	    layoutParams.leftMargin = myWidth*10/100;
	    crono.setLayoutParams(layoutParams);
	    crono.setTypeface(typeFaceTitulo);
	    crono.setTextSize(TypedValue.COMPLEX_UNIT_PX,((myWidth*10)/100));
	    startChronometer();
	    
	    layoutParams =new RelativeLayout.LayoutParams(myWidth*80/100, myHeight*30/100);
	    layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
	    layoutParams.topMargin = myHeight*60/100;
	    tvPoints.setLayoutParams(layoutParams);
	    tvPoints.setTypeface(typeFaceTitulo);
	    tvPoints.setTextSize(TypedValue.COMPLEX_UNIT_PX,((myWidth*15)/100));
	    
	}


	    public void startChronometer( ) {
	        crono.start();
	    }
	    

	    /**
	     * Freezes the timer, enlarges its text to 14% of the width, and turns the elapsed time
	     * into points. Under 60 s gives 100; under 80, 90, 100, 130, 160, 230, 300, 450 and 600 s
	     * give 90 down to 10; anything longer gives 0. A new band overwrites the stored best only
	     * when it is higher, except 100, which is always written. For example, 95000 ms misses the
	     * 90 s band and scores 70, and a stored 50 becomes 70 with a New Score toast.
	     */
	    public void stopChronometer() {
	    	crono.stop();
		    crono.setTextSize(TypedValue.COMPLEX_UNIT_PX,((myWidth*14)/100));
			// Measured against the base the Chronometer counts from, on the same elapsedRealtime
			// clock.
			elapsedMillis = SystemClock.elapsedRealtime() - crono.getBase();
			
		    if (elapsedMillis < 60000 ){ //1 minuto = 60000 ms.
		    	tvPoints.setText(" 100 points");
		    	puntuacion  = prefs.getInt("puntuacion", 0);
	    		// The 100 band writes without comparing, since no other band exceeds it.
	    		SharedPreferences.Editor editor = prefs.edit();
	    		editor.putInt("puntuacion", 100);
	    		editor.commit();
	    		Toast.makeText(getApplicationContext(), "You are the Fucking God", Toast.LENGTH_SHORT).show();
		    } else if (elapsedMillis < 80000 ){
		    	puntuacion  = prefs.getInt("puntuacion", 0);
		    	if (puntuacion < 90){
		    		SharedPreferences.Editor editor = prefs.edit();
		    		editor.putInt("puntuacion", 90);
		    		tvPoints.setText(" 90 points");
		    		editor.commit();
		    		Toast.makeText(getApplicationContext(), "New Score", Toast.LENGTH_SHORT).show();
		    	} else {
		    	tvPoints.setText(" 90 points");		
		    	}
		    } else if (elapsedMillis < 90000 ){
		    	puntuacion  = prefs.getInt("puntuacion", 0);
		    	if (puntuacion < 80){
		    		SharedPreferences.Editor editor = prefs.edit();
		    		editor.putInt("puntuacion", 80);
		    		tvPoints.setText(" 80 points");
		    		editor.commit();
		    		Toast.makeText(getApplicationContext(), "New Score", Toast.LENGTH_SHORT).show();
		    	} else {
		    	tvPoints.setText(" 80 points");		
		    	}
		    } else if (elapsedMillis < 100000 ){
		    	puntuacion  = prefs.getInt("puntuacion", 0);
		    	if (puntuacion < 70){
		    		SharedPreferences.Editor editor = prefs.edit();
		    		editor.putInt("puntuacion", 70);
		    		tvPoints.setText(" 70 points");
		    		editor.commit();
		    		Toast.makeText(getApplicationContext(), "New Score", Toast.LENGTH_SHORT).show();
		    	} else {
		    		tvPoints.setText(" 70 points");		
		    	}
		    } else if (elapsedMillis < 130000 ){
		    	puntuacion  = prefs.getInt("puntuacion", 0);
		    	if (puntuacion < 60){
		    		SharedPreferences.Editor editor = prefs.edit();
		    		editor.putInt("puntuacion", 60);
		    		tvPoints.setText(" 60 points");
		    		editor.commit();
		    		Toast.makeText(getApplicationContext(), "New Score", Toast.LENGTH_SHORT).show();
		    	} else {
		    	tvPoints.setText(" 60 points");		
		    	}
		    } else if (elapsedMillis < 160000 ){
		    	puntuacion  = prefs.getInt("puntuacion", 0);
		    	if (puntuacion < 50){
		    		SharedPreferences.Editor editor = prefs.edit();
		    		editor.putInt("puntuacion", 50);
		    		tvPoints.setText(" 50 points");
		    		editor.commit();
		    		Toast.makeText(getApplicationContext(), "New Score", Toast.LENGTH_SHORT).show();
		    	} else {
		    	tvPoints.setText(" 50 points");		
		    	}
	    	} else if (elapsedMillis < 230000 ){
		    	puntuacion  = prefs.getInt("puntuacion", 0);
		    	if (puntuacion < 40){
		    		SharedPreferences.Editor editor = prefs.edit();
		    		editor.putInt("puntuacion", 40);
		    		tvPoints.setText(" 40 points");
		    		editor.commit();
		    		Toast.makeText(getApplicationContext(), "New Score", Toast.LENGTH_SHORT).show();
		    	} else {
		    	tvPoints.setText(" 40 points");		
		    	}
		    } else if (elapsedMillis < 300000 ){
		    	puntuacion  = prefs.getInt("puntuacion", 0);
		    	// The 30-point band saves a higher score without a toast.
		    	if (puntuacion < 30){
		    		tvPoints.setText("30 points");
		    		SharedPreferences.Editor editor = prefs.edit();
		    		editor.putInt("puntuacion", 30);
		    		editor.commit();
		    	} else {
		    	tvPoints.setText(" 30 points");		
		    	}
		    } else if (elapsedMillis < 450000 ){
		    	puntuacion  = prefs.getInt("puntuacion", 0);
		    	if (puntuacion < 20){
		    		tvPoints.setText(":( 20 points");
		    		SharedPreferences.Editor editor = prefs.edit();
		    		editor.putInt("puntuacion", 20);
		    		editor.commit();
		    		Toast.makeText(getApplicationContext(), "New Score", Toast.LENGTH_SHORT).show();
		    	} else {
		    	tvPoints.setText(" 20 points");		
		    	}
		    } else if (elapsedMillis < 600000 ){
		    	puntuacion  = prefs.getInt("puntuacion", 0);
		    	if (puntuacion < 10){
		    		tvPoints.setText(";( 10 points");
		    		SharedPreferences.Editor editor = prefs.edit();
		    		editor.putInt("puntuacion", 10);
		    		editor.commit();
		    		Toast.makeText(getApplicationContext(), "New Score", Toast.LENGTH_SHORT).show();
		    	} else {
		    	tvPoints.setText(" 10 points");		
		    	}
		    } else {
		    	// Beyond ten minutes the text shows 00 and the stored score is left as it was.
		    	tvPoints.setText(" 00 points");
		    }
		    SharedPreferences.Editor editor = prefs.edit();
		    editor.commit();

	    }
	    
	    /**
	     * Back opens the leave-or-restart dialog instead of closing the activity.
	     */
	    @Override
	    public void onBackPressed() {
	        
	            cargaMenuSalir();
	        
	    }
	    
	    /**
	     * Builds a new dialog on each call. Its background is the full width and just under half
	     * the height, and its two buttons are each a third of the width, with reiniciar laid out
	     * to the right of abandonar.
	     */
	    public void cargaMenuSalir(){
	    	dialog=new Dialog(this, R.style.cust_dialog);
	        dialog.setContentView(R.layout.dialog_menu);
	        
	        final ImageView fondo = dialog.findViewById(R.id.fondo);
	        RelativeLayout.LayoutParams layoutParams =new RelativeLayout.LayoutParams(myWidth, (myHeight/2)-(myHeight/15));
	        fondo.setLayoutParams(layoutParams);

	        final Button abandonar=dialog.findViewById(R.id.abandonar);
	        layoutParams =new RelativeLayout.LayoutParams(myWidth/3, (myHeight/10));
	        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
	        layoutParams.leftMargin = myWidth/8;
	        layoutParams.topMargin = myHeight/40;
	        abandonar.setLayoutParams(layoutParams);
	        abandonar.setTypeface(typeFaceTitulo);
	        abandonar.setTextSize(TypedValue.COMPLEX_UNIT_PX,((myWidth*6)/100));
	        
	        final Button reiniciar=dialog.findViewById(R.id.reiniciar);
	        layoutParams =new RelativeLayout.LayoutParams(myWidth/3, (myHeight/10));
	        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
	        layoutParams.addRule(RelativeLayout.RIGHT_OF, abandonar.getId());
	        layoutParams.leftMargin = myWidth/25;
	        layoutParams.topMargin = myHeight/40;
	        reiniciar.setLayoutParams(layoutParams);
	        reiniciar.setTypeface(typeFaceTitulo);
	        reiniciar.setTextSize(TypedValue.COMPLEX_UNIT_PX,((myWidth*6)/100));
	        
	        
	        dialog.show();

	        // Acts only on ACTION_UP and returns false, so the button still gets the event through
	        // its own handling; the game restarts before the dialog closes.
	        reiniciar.setOnTouchListener(new View.OnTouchListener(){

	            public boolean onTouch(View v, MotionEvent event){

	            	if (event.getAction() == MotionEvent.ACTION_UP) {
	                    nuevaPartida();
	                	dialog.cancel();
	                }
	            	return false;}
	            });
	        
	        abandonar.setOnTouchListener(new View.OnTouchListener(){

	            public boolean onTouch(View v, MotionEvent event){

	            	if (event.getAction() == MotionEvent.ACTION_UP) {
	                   // finish is called first, yet InitialActivity still starts, and the fade
	                   // transition applies to this exit.
	                   finish();
	                   Intent i = new Intent(getApplicationContext(),InitialActivity.class);
	                   startActivity(i);
	                   overridePendingTransition(R.drawable.fadein,R.drawable.fadeout);
	                   dialog.cancel();
	                }
	            	return false;}
	            });

	    	
	    }


	}
