/*
 * Checks the gallery against a saved best score of 30. Entry k opens at 10*k points, so the first
 * three entries show pictures and the other seven show badges. Clicking an entry shows it large,
 * and Back finishes the screen and starts InitialActivity.
 */
package com.weldenia.solitarioanime.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.widget.Gallery;
import android.widget.ImageView;

import com.weldenia.solitarioanime.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GaleryActivityTest {

	@Test
	public void desbloqueaSegunPuntuacionMuestraLaElegidaYVuelveAlInicio() {
		// The score is committed before the activity is built because onCreate reads it only once.
		// With 30, entry k is open while 30 >= 10*k, so only for k = 1, 2 and 3.
		RuntimeEnvironment.getApplication().getSharedPreferences("prefPuntuacion", Context.MODE_PRIVATE).edit().putInt("puntuacion", 30).commit();
		GaleryActivity galeria = Robolectric.buildActivity(GaleryActivity.class).setup().get();
		Gallery lista = galeria.findViewById(R.id.gallery1);

		int[] esperadas = {R.drawable.foto1, R.drawable.foto2, R.drawable.foto3, R.drawable.points40, R.drawable.points50,
				R.drawable.points60, R.drawable.points70, R.drawable.points80, R.drawable.points90, R.drawable.points100};
		assertEquals(10, lista.getAdapter().getCount());
		for (int k = 0; k < 10; k++)
			assertEquals(esperadas[k], dibujo(lista.getAdapter().getView(k, null, lista)));

		// Position 1 is the second entry; since 30 >= 20, imageView1 gets foto2 rather than
		// points20.
		lista.performItemClick(lista.getAdapter().getView(1, null, lista), 1, 1);
		assertEquals(R.drawable.foto2, dibujo(galeria.findViewById(R.id.imageView1)));

		galeria.onBackPressed();
		assertTrue(galeria.isFinishing());
		assertEquals(InitialActivity.class.getName(), shadowOf(galeria).getNextStartedActivity().getComponent().getClassName());
	}

	/**
	 * Returns the resource id that Robolectric's shadow records for the drawable, so images are
	 * compared by id.
	 */
	private static int dibujo(View v) {
		return shadowOf(((ImageView) v).getDrawable()).getCreatedFromResId();
	}
}
