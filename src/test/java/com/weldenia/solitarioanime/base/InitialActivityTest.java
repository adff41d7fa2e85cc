/*
 * Saves a best score of 40 and checks that the start screen shows it as plain text. Then it checks
 * that Play starts MainActivity and Galery starts GaleryActivity, and that each button finishes
 * the start screen.
 */
package com.weldenia.solitarioanime.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.weldenia.solitarioanime.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InitialActivityTest {

	@Test
	public void muestraPuntuacionYAbreJuegoYGaleria() {
		// Committed before building, so the value is already in the preferences when the screen
		// reads it.
		RuntimeEnvironment.getApplication().getSharedPreferences("prefPuntuacion", Context.MODE_PRIVATE).edit().putInt("puntuacion", 40).commit();

		InitialActivity inicio = Robolectric.buildActivity(InitialActivity.class).setup().get();
		assertEquals("40", ((TextView) inicio.findViewById(R.id.txtPuntosUsuario)).getText().toString());
		inicio.findViewById(R.id.btnPlay).performClick();
		Intent juego = shadowOf(inicio).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), juego.getComponent().getClassName());
		assertTrue(inicio.isFinishing());

		// A second screen is built because the first is already finishing after Play, and its next
		// started intent has been consumed; the Galery button is checked on a fresh one.
		inicio = Robolectric.buildActivity(InitialActivity.class).setup().get();
		inicio.findViewById(R.id.btnGalery).performClick();
		Intent galeria = shadowOf(inicio).getNextStartedActivity();
		assertEquals(GaleryActivity.class.getName(), galeria.getComponent().getClassName());
		assertTrue(inicio.isFinishing());
	}
}
