package com.weldenia.solitarioanime;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as Android does, with Robolectric standing in for the device: the package's
 * launch intent opens its launcher activity, and what the start screen shows is printed.
 */
@RunWith(RobolectricTestRunner.class)
public class Lanzador {

	@Test
	public void arranca() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Class<?> clase = Class.forName(intent.getComponent().getClassName());
		Activity pantalla = Robolectric.buildActivity(clase.asSubclass(Activity.class), intent).setup().get();

		System.out.println("== " + pantalla.getClass().getSimpleName() + " ==");
		System.out.println(texto(pantalla, R.id.txtTitulo));
		System.out.println(texto(pantalla, R.id.txtPuntosUsuario) + " " + texto(pantalla, R.id.txtPuntos));
		System.out.println("[" + texto(pantalla, R.id.btnPlay) + "]  [" + texto(pantalla, R.id.btnGalery) + "]");
	}

	private static String texto(Activity pantalla, int id) {
		return ((TextView) pantalla.findViewById(id)).getText().toString();
	}
}
