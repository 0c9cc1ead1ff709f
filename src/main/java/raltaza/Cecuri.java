/*
 * Holds one shared list of Cec objects and calls adaugaCec on every listener in obs after each
 * add, remove, clear, set or index removal.
 */
package raltaza;

import beans.Cec;

import java.util.ArrayList;

import drarilor.CecListener;
import drarilor.SubiectCec;

public class Cecuri implements SubiectCec {
	
	private ArrayList<Cec> cecuri = new ArrayList<Cec>();
	private static Cecuri singelton = null;
	private Cecuri() {
		
	}
	
	public static Cecuri getInstance() {
		if(singelton == null)
			singelton = new Cecuri();
		return singelton;
	}
	
	public void adaugaCec(Cec cec) {
		cecuri.add(cec);
		notifica();
	}
	
	/**
	 * Returns the live list, so changes made through it bypass notifica.
	 */
	public ArrayList<Cec> getCec() {
		return cecuri;
	}
	
	/**
	 * Cec keeps Object equals, so this removes the same instance only; listeners are notified even
	 * if nothing matched.
	 */
	public void removeCec(Cec cec) {
		cecuri.remove(cec);
		notifica();
	}
	
	public void removeAllCec() {
		cecuri.clear();
		notifica();
	}
	
	public Cec preia_cec(int rd_cec) {
		return cecuri.get(rd_cec);
	}
	
	public void modifica_cec(int rd_cec, Cec cecm) {
		cecuri.set(rd_cec, cecm);
		notifica();
	}
	
	public void sterge_cec(int rd_cec) {
		cecuri.remove(rd_cec);
		notifica();
	}
	
	@Override
	public void addCecListener(CecListener o) {
		obs.add(o);
	}

	@Override
	public void notifica() {
		for(CecListener o : obs) {
			o.adaugaCec();
		}
	}	
}
