/*
 * Drives the solitaire table through touch events aimed at view centres, then checks the Cartas
 * model and the resource each ImageView was drawn from. abre() builds the activity and drains the
 * main looper. Most tests then overwrite cards with setEnColumna or setEnDescartes so each move
 * has a known result. atrasN is slot f of column i with N = i*10+f. cartaJ0 is the deck, cartaJ1
 * the discard, and cartaJ2 to cartaJ5 the piles for model pile 0 to 3. Scores are timed with
 * ShadowSystemClock.
 */
package com.weldenia.solitarioanime.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldenia.solitarioanime.R;
import com.weldenia.solitarioanime.log.Cartas;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Set by each abre() call; all helpers read views and fields from it.
	 */
	private MainActivity mesa;

	@Test
	public void repartoInicial() {
		Cartas cartas = abre();
		// Column i gets i+1 cards. Slots 0 to i are visible and the rest gone; the lower ones show
		// atras1 and slot i shows dameColumna(i)[i]. That deals 1+2+...+6 = 21 cards and leaves 19
		// in the deck.
		for (int i = 0; i < 6; i++) {
			for (int f = 0; f < 10; f++)
				assertEquals(f <= i ? View.VISIBLE : View.GONE, atras(i * 10 + f).getVisibility());
			for (int f = 0; f < i; f++)
				assertEquals(R.drawable.atras1, dibujo(atras(i * 10 + f)));
			assertEquals(dibujo(cartas.dameColumna(i)[i]), dibujo(atras(i * 10 + i)));
		}
		assertEquals(19, cartas.numeroEnMazo());
		// la ventana se muestra, como en el dispositivo
		mesa.getWindow().getDecorView().getViewRootImpl().dispatchAppVisibility(true);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5500));
		assertEquals("00:05", ((TextView) mesa.findViewById(R.id.chronometer1)).getText().toString());
	}

	@Test
	public void mazoSacaCartasYSeDaLaVueltaEnElMismoOrden() {
		Cartas cartas = abre();
		ImageView mazo = carta(0), descarte = carta(1);
		String[] sacadas = new String[19];
		// Each deck touch moves dameEnMazo(quedan) to the discard, for quedan from 18 down to 0.
		// The deck image follows quedan: above 10 gives mazo1_0, 5 to 10 gives mazo1_1, 4 or less
		// gives mazo1_2. For example, quedan = 10 gives mazo1_1.
		for (int quedan = 18; quedan >= 0; quedan--) {
			sacadas[18 - quedan] = cartas.dameEnMazo(quedan);
			toca(MotionEvent.ACTION_DOWN, mazo);
			assertEquals(View.VISIBLE, descarte.getVisibility());
			assertEquals(dibujo(sacadas[18 - quedan]), dibujo(descarte));
			int esperado = quedan > 10 ? R.drawable.mazo1_0 : quedan > 4 ? R.drawable.mazo1_1 : R.drawable.mazo1_2;
			assertEquals(esperado, dibujo(mazo));
		}
		assertEquals(100, mazo.getImageAlpha());

		// A touch on the emptied deck hides the discard, restores mazo1_0 at alpha 255 and refills
		// 19 cards. The loop below shows they come out in the order of the first pass.
		toca(MotionEvent.ACTION_DOWN, mazo);
		assertEquals(View.GONE, descarte.getVisibility());
		assertEquals(R.drawable.mazo1_0, dibujo(mazo));
		assertEquals(255, mazo.getImageAlpha());
		assertEquals(19, cartas.numeroEnMazo());
		for (String carta : sacadas) {
			toca(MotionEvent.ACTION_DOWN, mazo);
			assertEquals(dibujo(carta), dibujo(descarte));
		}
	}

	@Test
	public void cartaDeColumnaAOtraColumnaYAColumnaVacia() {
		Cartas cartas = abre();
		// Forces carta_4e into column 0's only slot and carta_5o onto column 2's top, so the drag
		// from slot 0 to slot 22 is accepted and lands in slot 23.
		cartas.setEnColumna(0, 0, "carta_4e");
		cartas.setEnColumna(2, 2, "carta_5o");
		arrastra(atras(0), atras(22));
		assertEquals(View.GONE, atras(0).getVisibility());
		assertEquals(View.VISIBLE, atras(23).getVisibility());
		assertEquals(R.drawable.carta_4e, dibujo(atras(23)));

		arrastra(atras(23), atras(0));
		assertEquals(View.VISIBLE, atras(0).getVisibility());
		assertEquals(R.drawable.carta_4e, dibujo(atras(0)));
		assertEquals(View.GONE, atras(23).getVisibility());
		assertEquals(R.drawable.carta_5o, dibujo(atras(22)));

		// la carta boca abajo que queda arriba se da la vuelta
		cartas.setEnColumna(3, 3, "carta_3b");
		// carta_3b from column 3 lands on carta_4e in slot 1. Slot 32, until now face down, then
		// shows the model's dameColumna(3)[2].
		arrastra(atras(33), atras(0));
		assertEquals(R.drawable.carta_3b, dibujo(atras(1)));
		assertEquals(dibujo(cartas.dameColumna(3)[2]), dibujo(atras(32)));
	}

	@Test
	public void descartesYPalos() {
		Cartas cartas = abre();
		// Dropping carta_1c on cartaJ5 raises getPila(3) to 1, which ties view cartaJ(2+p) to pile
		// p.
		cartas.setEnColumna(0, 0, "carta_1c");
		arrastra(atras(0), carta(5));
		assertEquals(1, cartas.getPila(3));
		assertEquals(255, carta(5).getImageAlpha());
		assertEquals(View.GONE, atras(0).getVisibility());

		// Each deck touch draws one card, and the model's discard top is then overwritten. Three
		// draws feed three accepted moves, so numeroEnDescartes ends at 0.
		toca(MotionEvent.ACTION_DOWN, carta(0));
		cartas.setEnDescartes(0, "carta_2c");
		arrastra(carta(1), carta(5));
		assertEquals(2, cartas.getPila(3));
		assertEquals(R.drawable.carta_2c, dibujo(carta(5)));
		assertEquals(View.GONE, carta(1).getVisibility());

		toca(MotionEvent.ACTION_DOWN, carta(0));
		cartas.setEnDescartes(0, "carta_6o");
		cartas.setEnColumna(1, 1, "carta_7b");
		arrastra(carta(1), atras(11));
		assertEquals(View.VISIBLE, atras(12).getVisibility());
		assertEquals(R.drawable.carta_6o, dibujo(atras(12)));

		toca(MotionEvent.ACTION_DOWN, carta(0));
		cartas.setEnDescartes(0, "carta_12e");
		arrastra(carta(1), atras(0));
		assertEquals(View.VISIBLE, atras(0).getVisibility());
		assertEquals(R.drawable.carta_12e, dibujo(atras(0)));
		assertEquals(0, cartas.numeroEnDescartes());
	}

	@Test
	public void jugadaNoValidaDevuelveLaCarta() {
		Cartas cartas = abre();
		cartas.setEnColumna(1, 1, "carta_4b");
		// palo equivocado, palo sin el as, y columnas que no son una mas alta
		for (String[] jugada : new String[][] {{"carta_1e", "J3"}, {"carta_2o", "J3"}, {"carta_2o", "col1"}, {"carta_5c", "col1"}}) {
			cartas.setEnColumna(0, 0, jugada[0]);
			arrastra(atras(0), jugada[1].equals("J3") ? carta(3) : atras(11));
			assertEquals(jugada[0], View.VISIBLE, atras(0).getVisibility());
			assertEquals(jugada[0], View.GONE, atras(12).getVisibility());
		}
		// Pile 0 and pile 1 both stay at zero, so neither took a card.
		assertEquals(0, cartas.getPila(0) + cartas.getPila(1));

		toca(MotionEvent.ACTION_DOWN, carta(0));
		cartas.setEnDescartes(0, "carta_3e");
		// Dropping carta_3e from the discard on cartaJ2 (pile 0) is refused, so the card stays in
		// the discard, visible.
		arrastra(carta(1), carta(2));
		assertEquals(1, cartas.numeroEnDescartes());
		assertEquals(View.VISIBLE, carta(1).getVisibility());
		assertEquals(R.drawable.carta_3e, dibujo(carta(1)));
	}

	@Test
	public void columnaLlenaNoAdmiteMasCartas() {
		Cartas cartas = abre();
		// Column 5 holds slots 50 to 55. Math.min caps the target at slot 59, the column's last
		// slot. Four cards then fill slots 56 to 59, and the fifth drop onto slot 59 is refused.
		cartas.setEnColumna(5, 5, "carta_12e");
		String[] escalera = {"carta_11o", "carta_10b", "carta_7c", "carta_6e", "carta_5o"};
		for (int k = 0; k < escalera.length; k++) {
			toca(MotionEvent.ACTION_DOWN, carta(0));
			cartas.setEnDescartes(0, escalera[k]);
			arrastra(carta(1), atras(55 + Math.min(k, 4)));
		}
		// las diez casillas de la columna estan ocupadas: la quinta carta vuelve a descartes
		assertEquals(R.drawable.carta_6e, dibujo(atras(59)));
		assertEquals(1, cartas.numeroEnDescartes());
		assertEquals(View.VISIBLE, carta(1).getVisibility());

		// A drop from column 0 onto the full column leaves both the model and slot 0 unchanged.
		cartas.setEnColumna(0, 0, "carta_5b");
		arrastra(atras(0), atras(59));
		assertEquals(View.VISIBLE, atras(0).getVisibility());
		assertEquals("carta_5b", cartas.dameColumna(0)[0]);
	}

	@Test
	public void ganarGuardaLosPuntosYAbreLaGaleria() {
		SharedPreferences prefs = preferencias();
		Cartas cartas = abre();
		// movColumna is read by reflection. A column whose entry equals i*10-1 is skipped by the
		// loop, which picks the first other column. Each of the 21 passes presets that card's pile
		// through setPila and traduceNumero2, then drops it there.
		int[] columnas = campo("movColumna");
		// 95 s elapsed gives " 70 points", the same tier as the 95000 ms case in
		// tramosDePuntuacionGuardanLaMejor.
		ShadowSystemClock.advanceBy(Duration.ofSeconds(95));
		for (int n = 0; n < 21; n++) {
			int i = 0;
			while (columnas[i] == i * 10 - 1)
				i++;
			String arriba = cartas.dameColumna(i)[cartas.traduceColumna(columnas[i], i)];
			int palo = cartas.damePalo(arriba);
			cartas.setPila(palo, cartas.traduceNumero2(cartas.dameNumero(arriba)));
			arrastra(atras(columnas[i]), carta(2 + palo));
		}
		assertEquals(" 70 points", ((TextView) mesa.findViewById(R.id.tvPoints)).getText().toString());
		assertEquals(70, prefs.getInt("puntuacion", 0));

		// The gallery is started only after 3 s of looper time, and the table finishes.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertEquals(GaleryActivity.class.getName(), shadowOf(mesa).getNextStartedActivity().getComponent().getClassName());
		assertTrue(mesa.isFinishing());
	}

	@Test
	public void tramosDePuntuacionGuardanLaMejor() {
		SharedPreferences prefs = preferencias();
		abre();
		// 599999 ms scores 10 and 600000 scores 0, while 60000 scores 90 and 59999 scores 100. The
		// saved best never drops: 10, 10, 90, 90, 100.
		long[] tiempos = {599999, 600000, 60000, 95000, 59999};
		String[] textos = {";( 10 points", " 00 points", " 90 points", " 70 points", " 100 points"};
		int[] guardada = {10, 10, 90, 90, 100};
		for (int k = 0; k < tiempos.length; k++) {
			// Each case calls nuevaPartida, advances the clock, then calls stopChronometer; after
			// that the text and the saved best are checked.
			mesa.nuevaPartida();
			ShadowSystemClock.advanceBy(Duration.ofMillis(tiempos[k]));
			mesa.stopChronometer();
			assertEquals(textos[k], ((TextView) mesa.findViewById(R.id.tvPoints)).getText().toString());
			assertEquals(guardada[k], prefs.getInt("puntuacion", 0));
		}
	}

	@Test
	public void menuDeSalirReiniciaOAbandona() {
		Cartas antes = abre();
		mesa.onBackPressed();
		// Back opens a dialog. Its reiniciar button closes it and puts a different, freshly dealt
		// Cartas with 19 in the deck into the field.
		Dialog menu = ShadowDialog.getLatestDialog();
		assertTrue(menu.isShowing());
		suelta(menu.findViewById(R.id.reiniciar));
		assertFalse(menu.isShowing());
		assertNotSame(antes, campo("cartas"));
		assertEquals(19, ((Cartas) campo("cartas")).numeroEnMazo());

		mesa.onBackPressed();
		suelta(ShadowDialog.getLatestDialog().findViewById(R.id.abandonar));
		assertTrue(mesa.isFinishing());
		assertEquals(InitialActivity.class.getName(), shadowOf(mesa).getNextStartedActivity().getComponent().getClassName());
	}

	/**
	 * Builds the table and drains the main looper so work posted during setup runs before fields
	 * are read.
	 */
	private Cartas abre() {
		mesa = Robolectric.buildActivity(MainActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return campo("cartas");
	}

	private SharedPreferences preferencias() {
		// Cleared so a best score saved by an earlier test cannot hide the value written here.
		SharedPreferences prefs = org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("prefPuntuacion", Context.MODE_PRIVATE);
		prefs.edit().clear().commit();
		return prefs;
	}

	@SuppressWarnings("unchecked")
	private <T> T campo(String nombre) {
		try {
			java.lang.reflect.Field f = MainActivity.class.getDeclaredField(nombre);
			f.setAccessible(true);
			return (T) f.get(mesa);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	private void toca(int accion, View v) {
		long t = SystemClock.uptimeMillis();
		// getLeft and getTop are relative to the parent, and the event goes to the whole activity
		// at that point. The looper is drained afterwards so any work the touch posted runs before
		// the assertions.
		mesa.dispatchTouchEvent(MotionEvent.obtain(t, t, accion, v.getLeft() + v.getWidth() / 2f, v.getTop() + v.getHeight() / 2f, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Down on the source, then move and up over the target, in that order.
	 */
	private void arrastra(View desde, View hasta) {
		toca(MotionEvent.ACTION_DOWN, desde);
		toca(MotionEvent.ACTION_MOVE, hasta);
		toca(MotionEvent.ACTION_UP, hasta);
	}

	/**
	 * Sends only ACTION_UP at (0, 0) to the button itself, which is enough for the menu's
	 * reiniciar and abandonar buttons to act.
	 */
	private static void suelta(View boton) {
		long t = SystemClock.uptimeMillis();
		boton.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, 0, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	private ImageView atras(int k) {
		return mesa.findViewById(mesa.getResources().getIdentifier("atras" + k, "id", mesa.getPackageName()));
	}

	private ImageView carta(int k) {
		return mesa.findViewById(mesa.getResources().getIdentifier("cartaJ" + k, "id", mesa.getPackageName()));
	}

	/**
	 * Maps a model card name such as carta_4e to its drawable id, so model cards compare with view
	 * images.
	 */
	private int dibujo(String carta) {
		return mesa.getResources().getIdentifier(carta, "drawable", mesa.getPackageName());
	}

	private static int dibujo(ImageView v) {
		return shadowOf(v.getDrawable()).getCreatedFromResId();
	}
}
