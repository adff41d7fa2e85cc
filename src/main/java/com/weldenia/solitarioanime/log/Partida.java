package com.weldenia.solitarioanime.log;

import java.io.Serializable;

/**
 * En esta clase se almacenan los datos de una partida para su registro
 *
 */

public class Partida implements Serializable {

	// Atributos de instancia
	String nombre;
	/**
	 * resultadoPartida, posicionesPartida and enJuego are null until iniciaPosiciones or
	 * iniciaEnJuego runs; puntuacion and posiciones until iniciaPuntuaciones runs. Every method
	 * below that reads them needs that call first.
	 */
	public int[] puntuacion,posiciones;
	int dificultad,fase,pasan,puntos,puntos1,puntos2,puntos3;
	public int[] resultadoPartida,posicionesPartida;
	boolean primeraRonda;
	int habla, nuevoHabla;
	boolean salto;
	String[] enJuego;
	
	/**
	 * Coloca el nombre de la partida
	 *
	 * @param p_nombre  El nombre de la partida
	 */
	public void setNombre(String p_nombre) {
		nombre=p_nombre;
	}
	
	/**
	 * Devuelve el nombre de la partida
	 *
	 * 
	 * @return String El nombre de la partida
	 */
	public String getNombre() {
		return nombre;
	}
	
	/**
	 * Inicializa las posiciones de los jugadores en la partida
	 * @param void
	 * @return void
	 */
	public void iniciaPosiciones()
	{
		resultadoPartida= new int [4];
		posicionesPartida= new int [4];
		// -1 marks a free slot, so players must be numbered 0 to 3 and never -1.
		resultadoPartida[0]=-1;
		resultadoPartida[1]=-1;
		resultadoPartida[2]=-1;
		resultadoPartida[3]=-1;
		posicionesPartida[0]=-1;
		posicionesPartida[1]=-1;
		posicionesPartida[2]=-1;
		posicionesPartida[3]=-1;
	}
	
	/**
	 * Inserta el siguiente ganador de la partida
	 * @param quien Ganador
	 * @return void
	 */
	public void insertaResultadoPartida(int quien)
	{
		boolean enc=false;
		
		// Fills the first free slot in order, so slot 0 holds the first finisher. A fifth call
		// with all slots full is ignored, and a player already present is added again.
		for (int i=0;((i<4)&&(!enc));i++)
		{
			if (resultadoPartida[i]==-1)
			{
				resultadoPartida[i]=quien;
				enc=true;
			}
		}
	}
	
	/**
	 * Borra el array de resultado de la partida
	 * @param void
	 * @return void
	 */
	public void reiniciaResultadoPartida()
	{
		for (int i=0;i<4;i++)
			resultadoPartida[i]=-1;
	}
	
	/**
	 * Indica si solo queda un jugador sn resultado, indicando que se ha terminado
	 * @param void
	 * @return boolean true si solo queda un jugador sin resultado
	 */
	public boolean soloQuedaUnoPartida()
	{
		boolean res=true;
		int cont=0;
		
		for (int i=0;i<4;i++)
			if (resultadoPartida[i]==-1)
				cont++;
		
		// True only when exactly one slot is still -1, not when none or several are.
		if (cont==1)
			res=true;
		else
			res=false;
		
		return res;
	}
	
	/**
	 * Indica si el jugador que se pasa está en el array de resultados
	 * @param quien Jugador
	 * @return boolean true si está en el array de resultados
	 */
	public boolean estaEnResultadoPartida(int quien)
	{
		boolean res=false;
		
		for (int i=0;i<4;i++)
			if (resultadoPartida[i]==quien)
				res=true;

		return res;
	}
	
	/**
	 * Vuelca el array de resultados de la partida en el array de posiciones para mostaralos más adelante
	 * @param void
	 * @return void
	 */
	public void vuelcaResultadoPartida()
	{
		for (int i=0;i<4;i++)
		{
			// Copies the values, so a later reiniciaResultadoPartida leaves posicionesPartida
			// intact.
			posicionesPartida[i]=resultadoPartida[i];
		}
	}
	
	/**
	 * Devuelve el jugador que está en una posición determinada en el array de posiciones de la partida
	 * @param pos Índice del array
	 * @return int Jugador en esa posición
	 */
	public int jugadorEnPosicionPartida(int pos)
	{
		return posicionesPartida[pos];
	}
	
	/**
	 * Devuelve la posición de un jugador en el array de posiciones de la partida
	 * @param jug Jugador
	 * @return int Posición del jugador
	 */
	public int posicionPartidaJugador(int jug)
	{
		// A player not found also yields 0, the same as a player in position 0.
		int res=0;
		
		for (int i=0;i<4;i++)
			if (posicionesPartida[i]==jug)
				res=i;
		
		return res;
	}
	
	/**
	 * Asigna las posiciones a los jugadores en el array de posiciones de la partida
	 * @param posiciones Array de posiciones
	 * @return void
	 */
	public void setPosicionesPartida(int posiciones[])
	{
		for (int i=0;i<4;i++)
			posicionesPartida[i]=posiciones[i];
	}
	/**
	 * Devuelve el jugador que no está en el array de resultados de la partida, es decir, el que ha perdido
	 * @param void
	 * @return int  Jugador que aún no estaba clasificado
	 */
	public int quienFaltaResultado()
	{
		int res=-1;
		
		// Keeps the highest missing player, so with one left it returns that player; with all four
		// placed it returns -1.
		for (int i=0;i<4;i++)
		{
			if (!estaEnResultadoPartida(i))
			{
				res=i;
			}
		}
		
		return res;
	}	
	
	/**
	 * Devuelve el siguiente jugador, a partir del indicado, que aún no está en el array de resultados
	 * @param quien Jugador de partida
	 * @return int  Siguiente jugador en juego, -1 si no hay ninguno
	 */
	public int siguienteEnJuego(int quien)
	{
		int res=-1;
		// This local hides the habla field, which is left unchanged.
		int habla=quien;
		boolean enc=false;
		
		for (int i=0;((i<4)&&(!enc));i++)
		{
			// Starts at the next player and wraps modulo 4. For quien=3 it checks 0, 1, 2 and then
			// 3, so quien itself is returned if everyone else is placed.
			habla=(habla+1)%4;
			if (!estaEnResultadoPartida(habla))
			{
				res=habla;
				enc=true;
			}
		}
		
		return res;
	}
	
	/**
	 * Cuenta cuántos jugadores seguidos tras el indicado ya están en el array de resultados
	 * antes de llegar a uno que sigue en juego
	 * @param quien Jugador de partida
	 * @return int  Número de jugadores saltados
	 */
	public int cuantosSiguientesEnEJuego(int quien)
	{
		int cont=0;
		int habla=quien;
		boolean enc=false;
		
		for (int i=0;((i<4)&&(!enc));i++)
		{
			// Returns 4 when all four players are already placed.
			habla=(habla+1)%4;
			if (!estaEnResultadoPartida(habla))
				enc=true;
			else
				cont++;
		}
		
		return cont;
	}
	
	/**
	 * Devuelve la posición en el array de resultados de la partida del jugador que se indica
	 * @param quien Jugador
	 * @return int  Posición del jugador en el array
	 */
	public int posicionResultado(int quien)
	{
		int res=-1;
		
		for (int i=0;i<4;i++)
		{
			if (resultadoPartida[i]==quien)
			{
				res=i;
			}
		}
		
		return res;
	}	
	
	/**
	 * Inicializa los arrays de puntuación y posiciones de los jugadores y las puntuaciones individuales ed la partida a 0
	 * 
	 * @param void
	 * @return void
	 */
	public void iniciaPuntuaciones()
	{
		puntuacion= new int [4];
		posiciones= new int [4];
		
		puntuacion[0]=0;
		puntuacion[1]=0;
		puntuacion[2]=0;
		puntuacion[3]=0;

		// posiciones must stay a permutation of 0 to 3, because actualizaPosiciones uses its
		// values as indices into puntuacion.
		posiciones[0]=1;
		posiciones[1]=2;
		posiciones[2]=3;
		posiciones[3]=0;
		
		puntos=0;
		puntos1=0;
		puntos2=0;
		puntos3=0;
	}
	
	/**
	 * Inicializa las cartas en juego de una jugada
	 * 
	 * @param p_primeraRonda true si es primera ronda
	 * @return void
	 */
	public void iniciaEnJuego(boolean p_primeraRonda)
	{
		salto=false;
		primeraRonda=p_primeraRonda;
		enJuego=new String[4];
		// A single space marks an empty card slot here and in every method that tests enJuego.
		for (int i=0;i<4;i++)
			enJuego[i]=" ";
	}
	
	/**
	 * Devuelve si estamos en la primera ronda o no de la partida
	 * 
	 * @param void
	 * @return boolean true si es primera ronda
	 */
	public boolean getPrimeraRonda()
	{
		return (primeraRonda);
	}
	
	/**
	 * Devuelve el número de cartas en juego
	 * 
	 * @param void
	 * @return int Número de cartas en juego
	 */
	public int getNumeroCartasEnJuego()
	{
		int numero;
		// Only slot 0 is read. It must be at least seven characters long, and the characters from
		// index 6 up to, but not including, the last must be digits, or parseInt throws. A
		// nine-character value yields the number held in its characters 6 and 7.
		if (!enJuego[0].equals(" "))
			numero=Integer.parseInt((String)enJuego[0].subSequence(6,enJuego[0].length()-1));
		else
			numero=0;
		
		return numero;
	}
	
	/**
	 * Devuelve el número de jugadores que tiran en esta jugada
	 * 
	 * @param void
	 * @return int Número de jugadores que tiran
	 */
	public int getNumeroEnJuego()
	{
		int cont=0;
		
		for (int i=0;i<4;i++)
			if (!enJuego[i].equals(" "))
				cont++;
		
		return cont;
	}
	
	/**
	 * Cambia el atributo primeraRonda según el parámetro
	 * 
	 * @param que  El valor a registrar
	 * @return void
	 */
	public void setPrimeraRonda(boolean que)
	{
		primeraRonda=que;
	}
	
	/**
	 * Devuelve si hay cartas en juego o no en una jugada
	 * 
	 * @param void
	 * @return boolean true si hay cartas en juego
	 */
	public boolean hayCartasEnJuego()
	{
		boolean enc;
		
		enc=false;
		for (int i=0;i<4;i++)
			if (!enJuego[i].equals(" "))
				enc=true;
		
		return enc;
	}
	
	/**
	 * Coloca las cartas en juego
	 * 
	 * @param String[] cartas Carta a almacenar en juego
	 * @return void
	 */
	public void setEnJuego(String[] cartas)
	{
		// Needs at least four entries in cartas; the strings are shared, not copied.
		enJuego=new String [4];
		
		for (int i=0;i<4;i++)
			enJuego[i]=cartas[i];
	}
	
	/**
	 * Devuelve el array con las cartas en juego
	 * 
	 * @param void
	 * @return String[] Cartas en juego
	 */
	public String[] getEnJuego()
	{
		// Returns the stored array itself, so changes by the caller alter this state.
		return enJuego;
	}
	
	/**
	 * Devuelve el atributo salto
	 * 
	 * @param void
	 * @return boolean El atributo del objeto
	 */
	public boolean getSalto()
	{
		return salto;
	}
	
	/**
	 * Coloca el atributo salto
	 * 
	 * @param boolean salto El atributo del objeto
	 * @return void
	 */
	public void setSalto(boolean que)
	{
		salto=que;
	}
	
	/**
	* Devuelve quién habla actualmente en una jugada
	*
	* @param void
	* @return Qué jugador 
	*/
	public int getHabla()
	{
		return(habla);
	}
	
	/**
	* Registra el jugador que habla
	*
	* @param quien Jugador
	* @return void
	*/
	public void setHabla(int quien)
	{
		habla=quien;	
	}
	
	/**
	* Devuelve quién habla después
	*
	* @param void
	* @return El jugador que le toca tirar después
	*/
	public int getNuevoHabla()
	{
		return(nuevoHabla);
	}
	
	/**
	* Coloca quién es el jugador que habla después
	*
	* @param quien El jugador
	* @return void
	*/
	public void setNuevoHabla(int quien)
	{
		nuevoHabla=quien;	
	}
	
	/**
	 * Devuelve el atributo dificultad
	 * 
	 * @param void
	 * @return int El atributo
	 */
	public int getDificultad()
	{
		return(dificultad);
	}
	
	/**
	 * Obtiene el número de cartas de una jugada
	 * 
	 * @param String[] jugada Un array con las cartas elegidas
	 * @return int Número de cartas de la jugada
	 */
	public int getNumCartas(String[] jugada)
	{
		int cont=0;
		
		for (int i=0;i<4;i++)
		{
			// jugada needs four non-null entries.
			if (!jugada[i].equals(" "))
				cont++;
		}
		
		return (cont);
	}
	
	/**
	 * Coloca el atributo dificultad
	 * 
	 * @param que El valor del atributo
	 * @return void
	 */
	public void setDificultad(int que)
	{
		dificultad=que;
	}
	
	/**
	 * Obtiene la fase de una partida
	 * 
	 * @param void
	 * @return int Fase de la partida
	 */
	public int getFase()
	{
		return (fase);
	}
	
	/**
	 * Coloca el atributo fase
	 * 
	 * @param que Fase
	 * @return void
	 */
	public void setFase(int que)
	{
		fase=que;
	}
	
	/**
	 * Obtiene el atributo pasan
	 * 
	 * @param void
	 * @return int El atributo pasan
	 */
	public int getPasan()
	{
		return (pasan);
	}
	
	/**
	 * Rellena el atributo pasan con el dato indicado
	 * 
	 * @param que El atributo a almacenar
	 * @return void
	 */
	public void setPasan(int que)
	{
		pasan=que;
	}
	
	/**
	 * Obtiene las puntuaciones totales (en la partida)
	 * 
	 * @param quien Jugador
	 * @return int Puntos totales de ese jugador
	 */
	public int getPuntos(int quien)
	{
		// Any value other than 0, 1 or 2 reads puntos3; setPuntos writes the same way.
		return (quien==0)?puntos:(quien==1)?puntos1:(quien==2)?puntos2:puntos3;
	}
	
	/**
	 * Guarda las puntuaciones totales (de la partida)
	 * 
	 * @param quien Jugador
	 * @param cuantos Cuantos puntos se le asignan
	 * @return void
	 */
	public void setPuntos(int quien,int cuantos)
	{
		if (quien==0)
			puntos=cuantos;
		else if (quien==1)
	 		puntos1=cuantos;
		else if (quien==2)
			puntos2=cuantos;
		else
			puntos3=cuantos;
	}
	
	/**
	 * Obtiene las puntuaciones de cada jugador
	 * 
	 * @param int quien El jugador
	 * @return int Puntos del jugador
	 */
	public int getPuntuacion(int quien)
	{
		return (puntuacion[quien]);
	}
	
	/**
	 * Coloca las puntuaciones de cada jugador
	 * 
	 * @param int quien El jugador
	 * @param int Puntos del jugador
	 */
	public void setPuntuacion(int quien,int cuantos)
	{
		puntuacion[quien]=cuantos;
	}
	
	/**
	 * Obtiene la posición de un jugador
	 * 
	 * @param quien Índice de la posición
	 * @return int Jugador en esa posición
	 */
	public int getPosicion(int quien)
	{
		return (posiciones[quien]);
	}
	
	/**
	 * Coloca una posición
	 * 
	 * @param quien El índice de la posición
	 * @param cuantos El valor del jugador
	 * @return void
	 */
	public void setPosicion(int quien,int cuantos)
	{
		posiciones[quien]=cuantos;
	}
	

	/**
	 * Ordena el array de puntuaciones, para colocar los jugadores por puntos de mayor a menor
	 * 
	 * @param void
	 * @return void
	 */
	public void actualizaPosiciones()
	{
		int aux;
		
		// Sorts the player indices in posiciones by descending score. With puntuacion {5,9,2,7}
		// and posiciones {1,2,3,0}, the result is {1,3,0,2}. The order of tied players is not
		// preserved.
		for (int i=0;i<3;i++)
			for (int j=i;j<4;j++)
				if (puntuacion[posiciones[i]]<puntuacion[posiciones[j]])
				{
					aux=posiciones[i];
					posiciones[i]=posiciones[j];
					posiciones[j]=aux;
				}
	}
} // class
