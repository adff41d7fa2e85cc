/*
 * Plain JUnit checks of the Cartas model, run without Android: a shuffled deal and ajustaOrden on
 * a hand.
 */
package com.weldenia.solitarioanime.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class CartasTest {

	@Test
	public void barajaCuarentaDistintasYReparteVeintiunaEnColumnas() {
		Cartas cartas = new Cartas();
		// The three calls run in this order: inicializar, then barajaCartas, then reparteCartas2.
		// A column slot holding " " counts as empty.
		cartas.inicializar();
		cartas.barajaCartas();
		cartas.reparteCartas2();
		Set<String> distintas = new HashSet<String>();
		int repartidas = 0;
		// Every filled slot has f <= i, 21 cards are dealt and 19 stay in the deck. Forty distinct
		// names across both means no card is duplicated or lost.
		for (int i = 0; i < 6; i++)
			for (int f = 0; f < 10; f++)
				if (!cartas.dameColumna(i)[f].equals(" ")) {
					assertTrue(f <= i);
					distintas.add(cartas.dameColumna(i)[f]);
					repartidas++;
				}
		assertEquals(21, repartidas);
		assertEquals(19, cartas.numeroEnMazo());
		for (int k = 0; k < 19; k++)
			distintas.add(cartas.dameEnMazo(k));
		assertEquals(40, distintas.size());
	}

	@Test
	public void ajustaOrdenLlevaLasDosCartasALasCasillasTresYCuatro() {
		Cartas cartas = new Cartas();
		cartas.inicializar();
		// Cards placed in slots 0 and 5 end in slots 3 and 4, keeping their order, and cuantasMano
		// counts 2.
		cartas.getMano(0)[0] = "carta_2e";
		cartas.getMano(0)[5] = "carta_7o";
		cartas.ajustaOrden();
		assertEquals(2, cartas.cuantasMano(0));
		assertEquals("carta_2e", cartas.getMano(0)[3]);
		assertEquals("carta_7o", cartas.getMano(0)[4]);
	}
}
