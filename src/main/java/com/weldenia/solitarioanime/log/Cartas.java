/*
 * Keeps the whole state of a card game built on a 40-card deck (ranks 1–7 and 10–12, suit letters
 * e, o, b, c). Hands, piles, columns and discards are mostly String arrays in which " " marks an
 * empty slot. inicializar must run first because the constructor allocates nothing; it builds the
 * name table mazo and blanks the other arrays. barajaCartas then fills cartas with a random order
 * of the indexes 0–39, and one of the reparteCartas methods maps those indexes through mazo into a
 * layout. The remaining methods select and sort cards in hand 0 and choose legal plays for any
 * hand, using a rank order in which 2 is lowest and 1 is highest.
 */
package com.weldenia.solitarioanime.log;

import android.util.Log;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Random;

/**
 * Implements Serializable and has no transient fields, so a serialized instance carries every
 * array, counter and selection flag below.
 */
public class Cartas implements Serializable {
    //muestra y oculta es la clase horizontal
    String cartas[];
    /**
     * Fixed table from index 0–39 to card name, built in inicializar; cartas stores indexes into
     * it as decimal strings.
     */
    String mazo[];
    /**
     * Four hands of ten slots each; getMano and setMano select them by 0–3, and any other value
     * falls through to mano3.
     */
    String mano0[];
    String mano1[];
    String mano2[];
    String mano3[];
    /**
     * The lado counters start at 10 and only go down through decrementaLado; the pila values start
     * at 0 and change through setPila.
     */
    int lado0, lado1, lado2, lado3;
    int pila0,pila1,pila2,pila3;
    /**
     * reparteCartas fills vistas from deal positions 0–19 and ocultas from positions 20–39; both
     * stay null until then.
     */
    String vistas[];
    String ocultas[];
    /**
     * A 10×4 grid that reparteCartas1 fills one column per block of ten dealt cards.
     */
    String ocultas1[][];
    /**
     * Both hold 40 slots; their card counts are the numbers of non-blank slots, whatever their
     * positions.
     */
    String enMazo[];
    String enDescartes[];
    /**
     * Six columns of up to ten cards; reparteCartas2 puts c+1 cards in column c.
     */
    String enColumna[][];
    /**
     * Twenty counters, each set to 2 by inicializar.
     */
    int enMesa[];
    /**
     * One flag per slot of hand 0; getJugadaSeleccionada reads mano0 at the flagged positions.
     */
    boolean cartaSeleccionada0, cartaSeleccionada1, cartaSeleccionada2, cartaSeleccionada3, cartaSeleccionada4,
            cartaSeleccionada5, cartaSeleccionada6, cartaSeleccionada7, cartaSeleccionada8, cartaSeleccionada9;

    public Cartas() {

    }

    /**
     * Must be called before any other method, since every later equals call on a slot would throw
     * on null; vistas, ocultas and ocultas1 are only allocated here and get their contents from a
     * reparte method.
     */
    public void inicializar() {
        cartas = new String[40];
        mazo = new String[40];
        mano0 = new String[10];
        mano1 = new String[10];
        mano2 = new String[10];
        mano3 = new String[10];
        vistas = new String[20];
        ocultas = new String[20];
        ocultas1 = new String[10][4];
        enMazo = new String[40];//si solo es un mazo
        enDescartes = new String[40]; //si el mazo es doble pasamos los descartes a enMazo
        enColumna = new String[6][10];
        cartaSeleccionada0 = false;
        cartaSeleccionada1 = false;
        cartaSeleccionada2 = false;
        cartaSeleccionada3 = false;
        cartaSeleccionada4 = false;
        cartaSeleccionada5 = false;
        cartaSeleccionada6 = false;
        cartaSeleccionada7 = false;
        cartaSeleccionada8 = false;
        cartaSeleccionada9 = false;
        // Cards are ordered by rank and then by suit e, o, b, c, so index = 4 × rank position +
        // suit; ranks 8 and 9 are absent, so index 28 is the first 10 and index 5 is carta_2o.
        mazo[0] = "carta_1e";
        mazo[1] = "carta_1o";
        mazo[2] = "carta_1b";
        mazo[3] = "carta_1c";
        mazo[4] = "carta_2e";
        mazo[5] = "carta_2o";
        mazo[6] = "carta_2b";
        mazo[7] = "carta_2c";
        mazo[8] = "carta_3e";
        mazo[9] = "carta_3o";
        mazo[10] = "carta_3b";
        mazo[11] = "carta_3c";
        mazo[12] = "carta_4e";
        mazo[13] = "carta_4o";
        mazo[14] = "carta_4b";
        mazo[15] = "carta_4c";
        mazo[16] = "carta_5e";
        mazo[17] = "carta_5o";
        mazo[18] = "carta_5b";
        mazo[19] = "carta_5c";
        mazo[20] = "carta_6e";
        mazo[21] = "carta_6o";
        mazo[22] = "carta_6b";
        mazo[23] = "carta_6c";
        mazo[24] = "carta_7e";
        mazo[25] = "carta_7o";
        mazo[26] = "carta_7b";
        mazo[27] = "carta_7c";
        mazo[28] = "carta_10e";
        mazo[29] = "carta_10o";
        mazo[30] = "carta_10b";
        mazo[31] = "carta_10c";
        mazo[32] = "carta_11e";
        mazo[33] = "carta_11o";
        mazo[34] = "carta_11b";
        mazo[35] = "carta_11c";
        mazo[36] = "carta_12e";
        mazo[37] = "carta_12o";
        mazo[38] = "carta_12b";
        mazo[39] = "carta_12c";
        // Blank slots are what insertaCarta fills and what quedanHuecos looks for, so shuffling
        // depends on cartas starting all blank.
        cartas[0] = " ";
        cartas[1] = " ";
        cartas[2] = " ";
        cartas[3] = " ";
        cartas[4] = " ";
        cartas[5] = " ";
        cartas[6] = " ";
        cartas[7] = " ";
        cartas[8] = " ";
        cartas[9] = " ";
        cartas[10] = " ";
        cartas[11] = " ";
        cartas[12] = " ";
        cartas[13] = " ";
        cartas[14] = " ";
        cartas[15] = " ";
        cartas[16] = " ";
        cartas[17] = " ";
        cartas[18] = " ";
        cartas[19] = " ";
        cartas[20] = " ";
        cartas[21] = " ";
        cartas[22] = " ";
        cartas[23] = " ";
        cartas[24] = " ";
        cartas[25] = " ";
        cartas[26] = " ";
        cartas[27] = " ";
        cartas[28] = " ";
        cartas[29] = " ";
        cartas[30] = " ";
        cartas[31] = " ";
        cartas[32] = " ";
        cartas[33] = " ";
        cartas[34] = " ";
        cartas[35] = " ";
        cartas[36] = " ";
        cartas[37] = " ";
        cartas[38] = " ";
        cartas[39] = " ";
        mano0[0] = " ";
        mano0[1] = " ";
        mano0[2] = " ";
        mano0[3] = " ";
        mano0[4] = " ";
        mano0[5] = " ";
        mano0[6] = " ";
        mano0[7] = " ";
        mano0[8] = " ";
        mano0[9] = " ";
        mano1[0] = " ";
        mano1[1] = " ";
        mano1[2] = " ";
        mano1[3] = " ";
        mano1[4] = " ";
        mano1[5] = " ";
        mano1[6] = " ";
        mano1[7] = " ";
        mano1[8] = " ";
        mano1[9] = " ";
        mano2[0] = " ";
        mano2[1] = " ";
        mano2[2] = " ";
        mano2[3] = " ";
        mano2[4] = " ";
        mano2[5] = " ";
        mano2[6] = " ";
        mano2[7] = " ";
        mano2[8] = " ";
        mano2[9] = " ";
        mano3[0] = " ";
        mano3[1] = " ";
        mano3[2] = " ";
        mano3[3] = " ";
        mano3[4] = " ";
        mano3[5] = " ";
        mano3[6] = " ";
        mano3[7] = " ";
        mano3[8] = " ";
        mano3[9] = " ";
        lado0=10;
        lado1=10;
        lado2=10;
        lado3=10;
        pila0=0;
        pila1=0;
        pila2=0;
        pila3=0;
        // Every table counter starts at 2.
        enMesa = new int[20];
        for (int i = 0; i < 20; i++) {
            enMesa[i] = 2;
        }

        for (int i = 0; i < 6; i++) {
            for (int a = 0; a < 10; a++) {
                enColumna[i][a] = " ";
            }
        }

        // Blanking both piles lets numeroEnMazo and numeroEnDescartes count from zero.
        for (int a = 0; a < 40; a++) {
            enMazo[a] = " ";
            enDescartes[a] = " ";
        }
    }

    /**
     * Writes into the first blank slot only; assigning 40 to i ends the loop right after the
     * write. If no slot is blank, nothing is stored.
     */
    public void insertaCarta(int carta) { // ponemos un numero del 0 al 39 en la primera posicion vacia del array
        for (int i = 0; i < 40; i++) {
            if (cartas[i].equals(" ")) {
                cartas[i] = carta + "";
                i = 40;
            }
        }
    }

    /**
     * Returns the live array, so writes through it change the hand without a call to setMano.
     */
    public String[] getMano(int cual) {
        return cual==0 ? mano0 : cual==1 ? mano1 : cual==2? mano2 : mano3;
    }

    public void setMano(int cual, String[] mano) {
        if(cual==0) mano0=mano; else if(cual==1) mano1=mano; else if(cual==2) mano2=mano; else mano3=mano;
    }

    /**
     * As with getMano, any index other than 0–2 reads or changes the fourth counter.
     */
    public int getLado(int cual) {
        return cual==0 ? lado0 : cual==1 ? lado1 : cual==2 ? lado2 : lado3;
    }

    public int getPila(int cual) {
        return cual==0 ? pila0 : cual==1? pila1 : cual==2? pila2 : pila3;
    }

    public void setPila(int cual, int pila) {
        if(cual==0) pila0=pila; else if(cual==1) pila1=pila; else if(cual==2) pila2=pila; else pila3=pila;
    }

    public void decrementaLado(int cual) {
        if(cual==0) lado0--; else if(cual==1) lado1--; else if(cual==2) lado2--; else lado3--;
    }

    /**
     * Compares the card's decimal string form, so 7 matches the entry "7".
     */
    public boolean yaEstaCarta(int carta) {//devolvemos true si dado numero de carta ya esta en el array
        boolean res = false;
        for (int i = 0; i < 40 && !res; i++) {
            if (cartas[i].equals(carta + "")) {
                res = true;
            }
        }
        return res;
    }

    public boolean quedanHuecos() {//devolvemos true si queda hueco en el array
        boolean res = false;
        for (int i = 0; i < 40 && !res; i++) {
            if (cartas[i].equals(" ")) {
                res = true;
            }
        }
        return res;
    }

    /**
     * Draws random indexes 0–39 and keeps only ones not yet stored, until no blank slot is left,
     * so cartas ends as a permutation of 0–39. Each pass rescans the array and creates a new
     * Random. If cartas is already full, the loop does not run and the order stays as it was.
     */
    public void barajaCartas() { //barajamos mediante numeros aleatorios llamando a insertaCarta si no ya esta dentro del array
        while (quedanHuecos()) {
            Random generator = new Random();
            int alea = generator.nextInt(40);
            if (!yaEstaCarta(alea)) {
                insertaCarta(alea);
            }
        }
    }

    /**
     * Needs all 40 entries of cartas filled by barajaCartas; a blank entry makes Integer.parseInt
     * throw NumberFormatException.
     */
    public void reparteCartas() {//repartimos las vistas y ocultas
        int x;
        for (int i = 0; i < 20; i++) {
            vistas[i] = mazo[Integer.parseInt(cartas[i])];
        }
        x = 0;
        for (int i = 20; i < 40; i++) {
            ocultas[x] = mazo[Integer.parseInt(cartas[i])];
            x++;
        }
    }

    /**
     * Card i of block b goes to ocultas1[i][b]; for example cartas[23] is in block 2 at offset 3,
     * so its name lands in ocultas1[3][2].
     */
    public void reparteCartas1() {//repartimos las vistas y ocultas en vertical
        int x;
        for (int i = 0; i < 10; i++) {//se llena solo la vista0
            ocultas1[i][0] = mazo[Integer.parseInt(cartas[i])];
        }
        x = 0;
        for (int i = 10; i < 20; i++) {
            ocultas1[x][1] = mazo[Integer.parseInt(cartas[i])];
            x++;
        }
        x = 0;
        for (int i = 20; i < 30; i++) {
            ocultas1[x][2] = mazo[Integer.parseInt(cartas[i])];
            x++;
        }
        x = 0;
        for (int i = 30; i < 40; i++) {
            ocultas1[x][3] = mazo[Integer.parseInt(cartas[i])];
            x++;
        }
    }

    /**
     * Deals a triangle of 1+2+3+4+5+6 = 21 cards from deal positions 0–20, then puts the other 19
     * cards in enMazo[0..18]; enMazo[19..39] keep their blanks.
     */
    public void reparteCartas2() {//repart las cartas en vertical
        enColumna[0][0] = mazo[Integer.parseInt(cartas[0])];
        enColumna[1][0] = mazo[Integer.parseInt(cartas[1])];
        enColumna[1][1] = mazo[Integer.parseInt(cartas[2])];
        enColumna[2][0] = mazo[Integer.parseInt(cartas[3])];
        enColumna[2][1] = mazo[Integer.parseInt(cartas[4])];
        enColumna[2][2] = mazo[Integer.parseInt(cartas[5])];
        enColumna[3][0] = mazo[Integer.parseInt(cartas[6])];
        enColumna[3][1] = mazo[Integer.parseInt(cartas[7])];
        enColumna[3][2] = mazo[Integer.parseInt(cartas[8])];
        enColumna[3][3] = mazo[Integer.parseInt(cartas[9])];
        enColumna[4][0] = mazo[Integer.parseInt(cartas[10])];
        enColumna[4][1] = mazo[Integer.parseInt(cartas[11])];
        enColumna[4][2] = mazo[Integer.parseInt(cartas[12])];
        enColumna[4][3] = mazo[Integer.parseInt(cartas[13])];
        enColumna[4][4] = mazo[Integer.parseInt(cartas[14])];
        enColumna[5][0] = mazo[Integer.parseInt(cartas[15])];
        enColumna[5][1] = mazo[Integer.parseInt(cartas[16])];
        enColumna[5][2] = mazo[Integer.parseInt(cartas[17])];
        enColumna[5][3] = mazo[Integer.parseInt(cartas[18])];
        enColumna[5][4] = mazo[Integer.parseInt(cartas[19])];
        enColumna[5][5] = mazo[Integer.parseInt(cartas[20])];
        int x = 0;
        for (int i = 21; i < 40; i++) {
            enMazo[x] = mazo[Integer.parseInt(cartas[i])];
            x++;
        }
    }

    /**
     * Assumes the discards fill slots 0 to total−1 with no gaps, then copies them into enMazo in
     * reverse; with total 3, enDescartes[2] goes to enMazo[0] and enDescartes[0] goes to
     * enMazo[2]. Writing starts at enMazo[0] and overwrites whatever is there.
     */
    public void reiniciaMazo() {//copiamos las cartas de descartes a enMazo de mayor a menor y vaciamos descartes
        int x = 0, total = numeroEnDescartes();
        for (int i = total - 1; i >= 0; i--) {
            enMazo[x] = enDescartes[i];
            enDescartes[i] = " ";
            x++;
        }
    }

    /**
     * Counts non-blank slots across all 40, so gaps inside the pile do not stop the count.
     */
    public int numeroEnMazo() { //devolvemos el numero de cartas del mazo
        int cont = 0;
        for (int i = 0; i < 40; i++) {
            if (!enMazo[i].equals(" ")) {
                cont++;
            }
        }
        return cont;
    }

    public int numeroEnDescartes() { //devolvemos el numero de descartes
        int cont = 0;
        for (int i = 0; i < 40; i++) {
            if (!enDescartes[i].equals(" ")) {
                cont++;
            }
        }
        return cont;
    }

    /**
     * Position 0 returns val unchanged; any other position keeps only its last decimal digit, so
     * (23, 1) gives 3 and (23, 0) gives 23.
     */
    public int traduceColumna(int val, int pos) {
        int res;
        if (pos == 0) {
            res = val;
        } else {
            res = val % 10;
        }
        return res;
    }

    /**
     * Returns the live row, so edits through it change the column.
     */
    public String[] dameColumna(int cual) {
        return enColumna[cual];
    }

    public String dameEnMazo(int pos) {
        return enMazo[pos];
    }

    public void setEnMazo(int pos,String val) {
        enMazo[pos]=val;
    }

    public String dameDescartes(int pos) {
        return enDescartes[pos];
    }

    public void setEnDescartes(int pos, String val) {
        enDescartes[pos] = val;
    }

    public void setEnColumna(int col, int pos, String val) {
        enColumna[col][pos] = val;
    }

    public String[] getVistas() {
        return vistas;
    }

    public String[] getOcultas() {
        return ocultas;
    }

    public String[][] getOcultas1() {
        return ocultas1;
    }

    public void setVistas(String[] vis) {
        vistas = vis;
    }

    public void setOcultas(String[] ocu) {
        ocultas = ocu;
    }

    /**
     * Reads the counter for one of the 20 table places; an index outside 0–19 throws.
     */
    public int getEnMesa(int pos){return enMesa[pos];}

    public void setEnMesa(int pos,int cuantas) {
        enMesa[pos] = cuantas;
    }

    /**
     * Returns the lowest flagged slot, or -1 when no flag is set.
     */
    public int dameCartaSeleccionada() { //devolvemos la primera carta seleccionada de la mano
        int res=-1;
        if(cartaSeleccionada0) res=0; else if(cartaSeleccionada1) res=1; else if(cartaSeleccionada2) res=2; else if(cartaSeleccionada3) res=3; else if(cartaSeleccionada4) res=4;
            else if(cartaSeleccionada5) res=5; else if(cartaSeleccionada6) res=6; else if(cartaSeleccionada7) res=7; else if(cartaSeleccionada8) res=8; else if(cartaSeleccionada9) res=9;
        return res;
    }
    /**
     * Gives the same count as cuantasCartasSeleccionadas.
     */
    public int numeroCartasSeleccionadas() {//devolvemos el numero de cartas seleccionadas de la mano
        int res=0;
        if(cartaSeleccionada0) res++;
        if(cartaSeleccionada1) res++;
        if(cartaSeleccionada2) res++;
        if(cartaSeleccionada3) res++;
        if(cartaSeleccionada4) res++;
        if(cartaSeleccionada5) res++;
        if(cartaSeleccionada6) res++;
        if(cartaSeleccionada7) res++;
        if(cartaSeleccionada8) res++;
        if(cartaSeleccionada9) res++;
            return res;
    }

    /**
     * Returns false for any index outside 0–9.
     */
    public boolean estaSeleccionada(int cual) { //miramos si la carta que pasamos esta seleccionada
        boolean res=false;
        if(cual==0 && cartaSeleccionada0) res=true; else if(cual==1 && cartaSeleccionada1) res=true; else if(cual==2 && cartaSeleccionada2) res=true; else
            if(cual==3 && cartaSeleccionada3) res=true; else if(cual==4 && cartaSeleccionada4) res=true; else if(cual==5 && cartaSeleccionada5) res=true;
                    else if(cual==6 && cartaSeleccionada6) res=true; else if(cual==7 && cartaSeleccionada7) res=true; else if(cual==8 && cartaSeleccionada8) res=true;
                        else if(cual==9 && cartaSeleccionada9) res=true;
        return res;
        }

    public boolean hayCartaSeleccionada() { //comprobamos si hay alguna carta seleccionada
        boolean res;
        if(cartaSeleccionada0 || cartaSeleccionada1 || cartaSeleccionada2 || cartaSeleccionada3 || cartaSeleccionada4 || cartaSeleccionada5
                || cartaSeleccionada6 || cartaSeleccionada7 || cartaSeleccionada8 || cartaSeleccionada9) res=true; else res=false;
        return res;
    }

    public int cuantasCartasSeleccionadas() { //devolvemos el numero de cartas que estan seleccionadas
        int cont=0;
        if(cartaSeleccionada0) cont++;
        if(cartaSeleccionada1) cont++;
        if(cartaSeleccionada2) cont++;
        if(cartaSeleccionada3) cont++;
        if(cartaSeleccionada4) cont++;
        if(cartaSeleccionada5) cont++;
        if(cartaSeleccionada6) cont++;
        if(cartaSeleccionada7) cont++;
        if(cartaSeleccionada8) cont++;
        if(cartaSeleccionada9) cont++;
        return cont;
    }

    /**
     * An index outside 0–9 changes nothing.
     */
    public void setCartaSeleccionada(int cual,boolean valor) {
        if(cual==0) cartaSeleccionada0=valor; else if(cual==1) cartaSeleccionada1=valor; else if(cual==2) cartaSeleccionada2=valor; else if(cual==3) cartaSeleccionada3=valor;
        else if(cual==4) cartaSeleccionada4=valor; else if(cual==5) cartaSeleccionada5=valor; else if(cual==6) cartaSeleccionada6=valor; else if(cual==7) cartaSeleccionada7=valor;
        else if(cual==8) cartaSeleccionada8=valor; else if(cual==9) cartaSeleccionada9=valor;
    }

    /**
     * Holds at most four positions; if a fifth flag is set, the write past index 3 throws
     * ArrayIndexOutOfBoundsException.
     */
    public int[] getCartasSeleccionada() { //posiciones de las cartas seleccionadas, -1 en los huecos
        int[] seleccionadas=new int[4];
        for(int i=0;i<4;i++) seleccionadas[i]=-1;
        int cont=0;
        if(cartaSeleccionada0) { seleccionadas[cont]=0; cont++; }
        if(cartaSeleccionada1) { seleccionadas[cont]=1; cont++; }
        if(cartaSeleccionada2) { seleccionadas[cont]=2; cont++; }
        if(cartaSeleccionada3) { seleccionadas[cont]=3; cont++; }
        if(cartaSeleccionada4) {seleccionadas[cont]=4; cont++; }
        if(cartaSeleccionada5) {seleccionadas[cont]=5; cont++; }
        if(cartaSeleccionada6) {seleccionadas[cont]=6; cont++; }
        if(cartaSeleccionada7) {seleccionadas[cont]=7; cont++; }
        if(cartaSeleccionada8) {seleccionadas[cont]=8; cont++; }
        if(cartaSeleccionada9) {seleccionadas[cont]=9; cont++; }
        return seleccionadas;
    }

    /**
     * Scans slots 0–8 of hand quien by traduceNumero strength. A blank slot reads as rank 0, which
     * has strength 9, and can never beat a minimum that starts at 9, so blanks are skipped. For
     * two cards, a new minimum pushes the old one into second place. Example: strengths 2 then 0
     * give sel = [1, 0]; entries of sel that are not set stay 0.
     */
    public int[] damePeores(int cuantas,int quien) {
        int res=0,res1=0,min1,min2;
        int[] sel=new int[4];
        if(cuantas==1) {
            min1=9;
            for(int i=0;i<9;i++) {
                if (traduceNumero(dameNumero(getMano(quien)[i])) < min1)  {
                    min1 = traduceNumero(dameNumero(getMano(quien)[i]));
                    res = i;
                }
            }
            sel[0]=res;
        }else {
            min1=9;
            min2=9;
            for(int i=0;i<9;i++) {
                if (traduceNumero(dameNumero(getMano(quien)[i])) < min1) {
                    if(min1<min2) { min2 = min1; res1=res; }
                    min1 = traduceNumero(dameNumero(getMano(quien)[i]));
                    res = i;
                } else if (traduceNumero(dameNumero(getMano(quien)[i])) < min2) {
                    min2 = traduceNumero(dameNumero(getMano(quien)[i]));
                    res1 = i;
                }
            }
            sel[0]=res;
            sel[1]=res1;
        }
        return sel;
    }

    /**
     * Works like damePeores with the comparisons reversed. Because the test is strict, the
     * earliest slot wins a tie, and res stays 0 when nothing exceeds the starting value of 0.
     */
    public int[] dameMejores(int cuantas,int quien) {
        int res=0,res1=0,max1,max2;
        int[] sel=new int[4];
        if(cuantas==1) {
            max1=0;
            for(int i=0;i<9;i++) {
                if (traduceNumero(dameNumero(getMano(quien)[i])) > max1) {
                        max1 = traduceNumero(dameNumero(getMano(quien)[i]));
                        res = i;
                    }
            }
            sel[0]=res;
        }else {
            max1=0;
            max2=0;
            for(int i=0;i<9;i++) {
                if (traduceNumero(dameNumero(getMano(quien)[i])) > max1) {
                    if (max1 > max2) { max2 = max1; res1=res; }
                        max1 = traduceNumero(dameNumero(getMano(quien)[i]));
                        res = i;
                    } else if (traduceNumero(dameNumero(getMano(quien)[i])) > max2) {
                    max2 = traduceNumero(dameNumero(getMano(quien)[i]));
                    res1 = i;
                    }
            }
            sel[0]=res;
            sel[1]=res1;
        }
        return sel;
    }

    /**
     * Has the same limit of four selected slots as getCartasSeleccionada; unfilled entries stay "
     * ".
     */
    public String[] getJugadaSeleccionada() { //array con las cartas que estan seleccionadas
        String[] jugada=new String[4];
        String[] mano=getMano(0);
        for(int i=0;i<4;i++) jugada[i]=" ";
        int cont=0;
        if(cartaSeleccionada0) { jugada[cont]=mano[0]; cont++; }
        if(cartaSeleccionada1) { jugada[cont]=mano[1]; cont++; }
        if(cartaSeleccionada2) { jugada[cont]=mano[2]; cont++; }
        if(cartaSeleccionada3) { jugada[cont]=mano[3]; cont++; }
        if(cartaSeleccionada4) { jugada[cont]=mano[4]; cont++; }
        if(cartaSeleccionada5) { jugada[cont]=mano[5]; cont++; }
        if(cartaSeleccionada6) { jugada[cont]=mano[6]; cont++; }
        if(cartaSeleccionada7) { jugada[cont]=mano[7]; cont++; }
        if(cartaSeleccionada8) { jugada[cont]=mano[8]; cont++; }
        if(cartaSeleccionada9) { jugada[cont]=mano[9]; cont++; }
        return jugada;
    }

    /**
     * Drops the six-character "carta_" prefix and the trailing suit letter: "carta_10e" gives
     * "10", which parses to 10. A blank slot gives 0.
     */
    public int dameNumero(String carta) {//devolvemos el numero de la carta que pasamos
        int res;
        if(carta.equals(" ")) res=0; else res = Integer.parseInt((String) carta.subSequence(6, carta.length()-1));
        return res;
    }

    /**
     * Reads only the last character, so any ending other than e, o or b, including a blank card,
     * gives suit 3.
     */
    public int damePalo(String carta) {//devolvemos el numero de palo de la carta que pasamos
        int res;
        if(carta.charAt(carta.length()-1)=='e') res=0; else
            if(carta.charAt(carta.length()-1)=='o') res=1; else
                if(carta.charAt(carta.length()-1)=='b') res=2; else
                    res=3;
        return res;
    }

    /**
     * Swaps mano0 positions numMenor and numMayor; cartaMenor is the value written to numMayor, so
     * callers must pass mano0[numMenor] as cartaMenor.
     */
    public void intercambiaCartas(String cartaMenor,String cartaMayor,int numMenor,int numMayor) {//intercambiamos las cartas que le pasamos
        String aux=cartaMenor;
        mano0[numMenor]=mano0[numMayor];
        mano0[numMayor]=aux;
    }

    /**
     * When hand 0 holds exactly two cards with a gap between them, moves them to slots 3 and 4 in
     * their original order and blanks every other slot. The clone is needed because Arrays.fill
     * blanks mano0 itself.
     */
    public void ajustaOrden() {//ajustamos el orden de la mano cuando solo quedan 2 cartas
        String[] mano=getMano(0);
        if(cuantasMano(0)==2 && hayHueco()) {
            String[] antes=mano.clone();
            Arrays.fill(mano, " ");
            boolean enc=false;
            for (int i = 0; i < 9; i++) {
                if (!antes[i].equals(" ") && !enc) {
                    enc=true;
                    mano[3] = antes[i];
                }else if (!antes[i].equals(" ") && enc) {
                    mano[4] = antes[i];
                }
            }
            setMano(0,mano);
        }
    }

    /**
     * Finds a card, then a blank, then another card within slots 0–8. For example, card, blank,
     * card returns true, while card, card, blank returns false.
     */
    public boolean hayHueco() { //devolvemos si hay alguna casilla vacia entre dos cartas
        boolean res=false;
        boolean enc1=false,enc2=false;
        for(int i=0;i<9;i++) {
            if(!getMano(0)[i].equals(" ") && !enc2) { enc1=true; enc2=false; }
                else if(getMano(0)[i].equals(" ") && enc1) enc2=true;
                    else if(!getMano(0)[i].equals(" ") && enc2) res=true;
                        else { enc1=false; enc2=false; }
            }
        return res;
    }
    
    /**
     * Exchange sort of hand 0 by traduceNumero strength, weakest first. Only non-blank cards are
     * swapped, so blanks stay where they are; a 3 (strength 8) before a 5 (strength 2) gets
     * swapped.
     */
    public void ordenaCartasNumero() { //ordenamos las cartas recibidas sin tener en cuenta el palo
     for(int i=0;i<9;i++) {
         int x=i+1;
         if(!mano0[i].equals(" ")) {
             for(;x<10;x++) {
                 if(!mano0[x].equals(" ")) {
                         if (traduceNumero(dameNumero(mano0[i])) > traduceNumero(dameNumero(mano0[x])))
                             intercambiaCartas(mano0[i], mano0[x], i, x);
                 }
             }
         }
     }
    }

    /**
     * Three passes move suit 0 cards, then suit 1, then suit 2 to slot ini, leaving suit 3 in
     * whatever slots remain. Meeting a blank also moves ini forward one slot.
     */
    public void ordenaCartasPalo() { //ordenamos las cartas recibidas teniendo en cuenta el palo
        int ini=0;
        for(int i=0;i<10;i++) {
            if(!mano0[i].equals(" ") && damePalo(mano0[i])==0) {
                if (ini != i) intercambiaCartas(mano0[i],mano0[ini],i,ini);
                ini++;
            }else if(mano0[i].equals(" ")) { ini++; }
        }
        for(int i=ini;i<10;i++) {
            if(!mano0[i].equals(" ") && damePalo(mano0[i])==1) {
                if (ini != i) intercambiaCartas(mano0[i],mano0[ini],i,ini);
                ini++;
            }else if(mano0[i].equals(" ")) { ini++; }
        }
        for(int i=ini;i<10;i++) {
            if(!mano0[i].equals(" ") && damePalo(mano0[i])==2) {
                if (ini != i) intercambiaCartas(mano0[i],mano0[ini],i,ini);
                ini++;
            }else if(mano0[i].equals(" ")) { ini++; }
        }
    }

    /**
     * Writes each slot of hand 0 and its suit number to the debug log under the tag "XXX".
     */
    public void imprimePalos() {
        for(int i=0;i<10;i++) {
            Log.d("XXX",mano0[i]+" palo ="+damePalo(mano0[i]));
        }
    }

    /**
     * Index of the first card of the suit in hand 0; returns 0 when the hand has none.
     */
    public int dameInicioPalo(int palo) {
        int res=0;
        boolean enc=false;
        for(int i=0;i<10 && !enc;i++) {
            if(!mano0[i].equals(" ") && damePalo(mano0[i])==palo && !enc) { enc=true; res=i; }
        }
        enc=false;
        if(enc) res=-1;
        return res;
    }

    /**
     * Index of the last card of the suit in hand 0, scanning down from slot 9; returns 0 when the
     * hand has none.
     */
    public int dameFinalPalo(int palo) {
        int res=0;
        boolean enc=false;
        for(int i=9;i>-1 && !enc;i--) {
            if(!mano0[i].equals(" ") && damePalo(mano0[i])==palo && !enc) { enc=true; res=i; }
        }
        return res;
    }

    /**
     * Assumes hand 0 is already grouped by suit, as ordenaCartasPalo leaves it, and sorts each
     * suit's span by raw card number, so 1 comes before 2 and 3 before 12. A suit with one card,
     * or none (both ends 0), is skipped because Xi equals Xf.
     */
    public void nuevoOrdenPalo() {
        int Xi=dameInicioPalo(0);
        int Xf=dameFinalPalo(0);
        int numeroI,numeroJ;
        if(Xi!=-1 && Xi!=Xf) {
            for(int i=Xi;i<Xf+1;i++) {
                for(int j=i+1;j<Xf+1;j++) {
                    numeroI=dameNumero(mano0[i]);
                    numeroJ=dameNumero(mano0[j]);
                    if(numeroI > numeroJ)
                        intercambiaCartas(mano0[i],mano0[j],i,j);
                }
            }
        }
        Xi=dameInicioPalo(1);
        Xf=dameFinalPalo(1);
        if(Xi!=-1 && Xi!=Xf) {
            for(int i=Xi;i<Xf+1;i++) {
                for(int j=i+1;j<Xf+1;j++) {
                    numeroI=dameNumero(mano0[i]);
                    numeroJ=dameNumero(mano0[j]);
                    if(numeroI > numeroJ)
                        intercambiaCartas(mano0[i],mano0[j],i,j);
                }
            }
        }
        Xi=dameInicioPalo(2);
        Xf=dameFinalPalo(2);
        if(Xi!=-1 && Xi!=Xf) {
            for(int i=Xi;i<Xf+1;i++) {
                for(int j=i+1;j<Xf+1;j++) {
                    numeroI=dameNumero(mano0[i]);
                    numeroJ=dameNumero(mano0[j]);
                    if(numeroI > numeroJ)
                        intercambiaCartas(mano0[i],mano0[j],i,j);
                }
            }
        }
        Xi=dameInicioPalo(3);
        Xf=dameFinalPalo(3);
        if(Xi!=-1 && Xi!=Xf) {
            for(int i=Xi;i<Xf+1;i++) {
                for(int j=i+1;j<Xf+1;j++) {
                    numeroI=dameNumero(mano0[i]);
                    numeroJ=dameNumero(mano0[j]);
                    if(numeroI > numeroJ)
                        intercambiaCartas(mano0[i],mano0[j],i,j);
                }
            }
        }
    }

    /**
     * Returns the hand that holds carta_2o, or 0 if none does; the outer loop stops after the hand
     * that matched.
     */
    public int quienEmpiezaInicial() { //de todas las manos... miramos quien tiene el 2 oros... para empezar
        int res=0;
        boolean enc=false;
        for(int i=0;i<4 && !enc;i++)
            for(int x=0;x<10;x++)
                if (getMano(i)[x].equals("carta_2o")) {
                    res=i;
                    enc=true;
                }
        return res;
    }

    /**
     * Moves one step up the order 2, 4, 5, 6, 7, 10, 11, 12, 3, 1. After 1, or for any other
     * value, it returns 0, which ends the loops in jugadaRonda and puedeIr.
     */
    public int siguiente(int carta) { //devolvemos la carta siguiente jerarquicamente a la que le pasamos
        int res;

        if(carta==2) {
            res=4;
        }else if(carta==4) {
            res=5;
        }else if(carta==5) {
            res=6;
        }else if(carta==6) {
            res=7;
        }else if(carta==7) {
            res=10;
        }else if(carta==10) {
            res=11;
        }else if(carta==11) {
            res=12;
        }else if(carta==12) {
            res=3;
        }else if(carta==3) {
            res=1;
        }else res=0;
        return res;
    }

    /**
     * True when the hand has at least cuantos cards of that number; cuantos 0 always gives true.
     */
    public boolean tienePar(String[] mano,int carta,int cuantos) {
        boolean res=false;
        int cont=0;
        for(int i=0;i<10;i++) {
            if(!mano[i].equals(" ") && carta==dameNumero(mano[i])) cont++;
        }
        if(cont>=cuantos) res=true;
        return res;
    }

    /**
     * Returns the first cuantos cards of that number scanning from slot 0, padded with blanks to
     * four entries.
     */
    public String[] damePar(String[] mano,int carta,int cuantos) {
        int cont=0;
        String[] jugada=new String[4];
        for(int i=0;i<4;i++) jugada[i]=" ";
        for(int x=0;x<10 && cont<cuantos;x++) {
            if(carta==dameNumero(mano[x])) {
                jugada[cont]=mano[x];
                cont++;
            }
        }
        return jugada;
    }

    /**
     * Prefers playing four, then three, then two 2s; otherwise only carta_2o is played, which
     * assumes the hand holds it.
     */
    public String[] jugadaInicial(int quien) { //damos la mejor jugada posible para empezar
        String[] cartas=new String[4];
        for(int i=0;i<4;i++) cartas[i]=" ";
        if(tienePar(getMano(quien),2,4)) {
            cartas=damePar(getMano(quien),2,4);
            }else if(tienePar(getMano(quien),2,3)) {
                cartas=damePar(getMano(quien),2,3);
                }else if(tienePar(getMano(quien),2,2)) {
                    cartas=damePar(getMano(quien),2,2);
                    }else cartas[0]="carta_2o";
        return cartas;
    }

    /**
     * Goes up the strength order from 2 to 1 and returns every copy of the first rank found in the
     * hand. Example: a hand of 4, 4, 7 plays both 4s. An empty hand returns four blanks.
     */
    public String[] jugadaEmpieza(int quien) {//elegimos el mejor jugada posible cuando empezamos la ronda (1,2,3,4... del mejor tipo)
        boolean enc=false;
        String[] cartas=new String[4];
        int numero;
        for(int i=0;i<4;i++) cartas[i]=" ";
        for(int i=0;i<10 && !enc;i++) {
            numero=traduceCarta(i);
            if(tienePar(getMano(quien),numero,4)) {
                cartas=damePar(getMano(quien),numero,4);
                enc=true;
            }else if(tienePar(getMano(quien),numero,3)) {
                cartas=damePar(getMano(quien),numero,3);
                enc=true;
            }else if(tienePar(getMano(quien),numero,2)) {
                cartas=damePar(getMano(quien),numero,2);
                enc=true;
            }else if(tienePar(getMano(quien),numero,1)) {
                cartas=damePar(getMano(quien),numero,1);
                enc=true;
            }
        }
        return cartas;
    }

    /**
     * Starts at rank cuales itself and climbs with siguiente until the hand has cuantos copies.
     * Example: cuales 12 checks 12, then 3, then 1. If no rank is found, or cuales is 0, all four
     * entries stay blank.
     */
    public String[] jugadaRonda(int quien,int cuantos,int cuales) { //elegimos la mejor opcion de la mano para responder
        String jugada[]=new String[4];
        for(int i=0;i<4;i++) jugada[i]=" ";
        boolean enc=false;
        int aux=cuales;
        String[] mano=getMano(quien);
        while(!enc && aux!=0) {
            if(tienePar(mano, aux, cuantos)) {
                jugada=damePar(mano, aux, cuantos);
                enc=true;
            }
            aux=siguiente(aux);
        }
        return jugada;
    }

    /**
     * Gives the last slot holding carta_2o, or 0 if it is absent.
     */
    public int posicionDosOros(int quien) {
        int res=0;
        for(int i=0;i<10;i++) {
            if(getMano(quien)[i].equals("carta_2o")) res=i;
        }
        return res;
    }

    /**
     * Gives the last slot equal to carta, or 0 when no slot matches, which cannot be told apart
     * from a match in slot 0.
     */
    public int damePosicion(int quien,String carta) {
        int res=0;
        for(int i=0;i<10;i++) {
            if(getMano(quien)[i].equals(carta)) res=i;
        }
        return res;
    }

    /**
     * Blanks every hand slot equal to any of the four play entries; a blank entry matches nothing
     * because blank slots are skipped. jugada must have at least four entries.
     */
    public void quitaCartasJugada(int quien,String[] jugada) { //eliminamos las cartas que usamos de la mano
        String[] mano = getMano(quien);
        for(int i=0;i<4;i++) {
            for (int j=0;j<10;j++) {
                if(!mano[j].equals(" ")) {
                    if (mano[j].equals(jugada[i])) {
                        mano[j] = " ";
                    }
                }
            }
        }
        setMano(quien,mano);
    }

    /**
     * Valid only when every non-blank card shares one number and one of them is carta_2o.
     */
    public boolean puedeTirarInicial(String[] jugada) { //comprobamos si la carta que queremos jugar es valida para empezar ronda
        boolean enc=false;
        if(mismoNumero(jugada)) {
           for(int i=0;i<4;i++) {
               if (jugada[i].equals("carta_2o")) enc=true;
           }
        }
        return enc;
    }

    /**
     * Needs one shared number, a strength at least that of cuales, and a count of selected flags
     * equal to cuantos. With igualar 0, a cuales of strength 9 (rank 1, or any unknown value)
     * rejects every play. Example: 10s against cuales 7 pass because 5 ≥ 4.
     */
    public boolean puedeTirar(String[] jugada,int cuantos,int cuales,int igualar) { //comprobamos si la carta que queramos tirar es valida
        boolean enc=false;

        if(!mismoNumero(jugada)) {
            enc=false;
        }else {
            if(igualar==0 && traduceNumero(cuales)==9) enc=false; else {
                if (traduceNumero(dameNumero(jugada[0])) >= traduceNumero(cuales) && cuantasCartasSeleccionadas() == cuantos)
                    enc = true;
            }
        }
        return enc;
    }

    /**
     * Blank entries are ignored, so an all-blank play counts as one number.
     */
    public boolean mismoNumero(String[] jugada) { //comprobamos si la jugada que queramos realizar se componen de mismo numero de carta
        boolean enc=true;
        int numero=-1;
        for(int i=0;i<4 && enc;i++) {
            if (!jugada[i].equals(" ")) {
                if (numero == -1) {
                    numero = dameNumero(jugada[i]);
                } else if (numero != dameNumero(jugada[i])) {
                    enc = false;
                }
            }
        }
        return enc;
    }

    /**
     * Uses the same climb as jugadaRonda and only reports whether some rank from cuales upward has
     * cuantos copies; igualar 0 with strength 9 gives false.
     */
    public boolean puedeIr(int quien,int cuantos,int cuales,int igualar) { //miramos si puede ir para responder
        boolean enc=false;
        int aux=cuales;
        String[] mano=getMano(quien);
        if(igualar==0 && traduceNumero(cuales)==9) { enc=false; }
        else {
            while (!enc && aux != 0) {
                if (tienePar(mano, aux, cuantos)) {
                    enc = true;
                }
                aux = siguiente(aux);
            }
        }
        return enc;
    }

    /**
     * Against 12, 3 or 1 with more than three cards in hand, an even draw from 0–7 (four of the
     * eight values) returns false; in every other case it returns true.
     */
    public boolean decideTirar(int quien,int cuantos,int cuales) {
        boolean res=true;
        Random generator = new Random();
        int alea=generator.nextInt(8);
        if(cuales==12 || cuales==3 || cuales==1) {
            if(cuantasMano(quien) > 3) {
                if(alea%2==0) res=false;
            }
        }
        return res;
    }

    /**
     * Counts the non-blank slots of hand quien.
     */
    public int cuantasMano(int quien) {
        int res=0;
        for(int i=0;i<10;i++) {
            if(!getMano(quien)[i].equals(" ")) res++;
        }
        return res;
    }

    /**
     * Swaps two slots of hand quien in place; the setMano call stores the same array back.
     */
    public void intercambiaCarta(int cual,int por,int quien) {
        String aux=getMano(quien)[cual];
        String[] mano=getMano(quien);
        mano[cual]=mano[por];
        mano[por]=aux;
        setMano(quien,mano);
    }

    /**
     * Blanks one slot of hand quien in place.
     */
    public void borraCarta(int cual,int quien) {
        String[] mano=getMano(quien);
        mano[cual]=" ";
        setMano(quien,mano);
    }

    /**
     * Maps a card number to its strength: 2→0, 4→1 … 12→7, 3→8. Any other value, including 1 and
     * the 0 that a blank card gives, maps to 9.
     */
    public int traduceNumero(int cual) {
        int i;

        if(cual==2) {i=0;}
        else if(cual==4) {i=1;}
        else if(cual==5) {i=2;}
        else if(cual==6) {i=3;}
        else if(cual==7) {i=4;}
        else if(cual==10) {i=5;}
        else if(cual==11) {i=6;}
        else if(cual==12) {i=7;}
        else if(cual==3) {i=8;}
        else i=9;
        return i;
    }

    /**
     * Maps numbers in natural order (1→0, 2→1, … 7→6, 10→7, 11→8); 12 and any other value map to
     * 9.
     */
    public int traduceNumero2(int cual) {
        int i;

        if(cual==1) {i=0;}
        else if(cual==2) {i=1;}
        else if(cual==3) {i=2;}
        else if(cual==4) {i=3;}
        else if(cual==5) {i=4;}
        else if(cual==6) {i=5;}
        else if(cual==7) {i=6;}
        else if(cual==10) {i=7;}
        else if(cual==11) {i=8;}
        else i=9;
        return i;
    }

    /**
     * Inverse of traduceNumero for 0–9: strength 5 gives 10, and 9 or any other value gives 1.
     */
    public int traduceCarta(int cual) {
        int i;
        if(cual==0) i=2;
        else if(cual==1) i=4;
        else if(cual==2) i=5;
        else if(cual==3) i=6;
        else if(cual==4) i=7;
        else if(cual==5) i=10;
        else if(cual==6) i=11;
        else if(cual==7) i=12;
        else if(cual==8) i=3;
        else i=1;
        return i;
    }

    /**
     * Inverse of traduceNumero2: index 7 gives 10, and 9 or any other value gives 12.
     */
    public int traduceCarta2(int cual) {
        int i;
        if(cual==0) i=1;
        else if(cual==1) i=2;
        else if(cual==2) i=3;
        else if(cual==3) i=4;
        else if(cual==4) i=5;
        else if(cual==5) i=6;
        else if(cual==6) i=7;
        else if(cual==7) i=10;
        else if(cual==8) i=11;
        else i=12;
        return i;
    }

    /**
     * For 0–9 this equals the absolute distance from 4, so 9 gives 5 and 1 gives 3; any other
     * value gives 4.
     */
    public int distanciaAlCinco(int cual) {
        int i;
        if(cual==9) i=5;
        else if(cual==8) i=4;
        else if(cual==7) i=3;
        else if(cual==6) i=2;
        else if(cual==5) i=1;
        else if(cual==4) i=0;
        else if(cual==3) i=1;
        else if(cual==2) i=2;
        else if(cual==1) i=3;
        else i=4;

        return i;
    }
}
